/*
 * Supplies a list of g_2 rebuild operations for an account email and access token.
 */
package app.sync;

import U9.g_2;

import java.util.List;

public interface RebuildOperationsSource {
    List<g_2> getRebuildOperationsIfCurrentUser(String accountEmail, String accessToken);
}
