/*
 * Builds one shared ComposableLambda at class load that wraps the star subscribe icon under a
 * fixed key.
 */
package app.callerid.contact;

import composable.ComposableLambda;

public abstract class DialogComposables {
    public static final ComposableLambda subscribeLambda;

    static {
        subscribeLambda = new ComposableLambda(ToolbarIcons.subscribeIcon, false, -2098278024);
    }
}
