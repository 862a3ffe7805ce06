/*
 * Wraps a callback Store invokes when its reducer's processAction returns true.
 */
package com.solvidor.clientcore.redux

class StoredSubscription(
    val callback: () -> Unit
)
