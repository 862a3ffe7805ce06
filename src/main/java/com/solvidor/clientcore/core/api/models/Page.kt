/*
 * A page's previous and next cursors, either of which may be null.
 */
package com.solvidor.clientcore.core.api.models

interface Page {
    val previousCursor: String?
    val nextCursor: String?
}
