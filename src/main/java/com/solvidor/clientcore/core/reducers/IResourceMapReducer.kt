/*
 * Extension helpers that change a resource map by id, record lastModified and return the receiver
 * for chaining.
 */
package com.solvidor.clientcore.core.reducers

fun <T, U : IResourceMapReducer<T>> U.modify(id: String, fn: T.() -> Unit): U {
    items[id]?.let(fn)
    // Set even when the id has no item.
    lastModified = id
    return this
}

fun <T, U : IResourceMapReducer<T>> U.new(id: String, fn: (U) -> T?): U {
    fn(this)?.let { item ->
        (items as MutableMap<String, T>)[id] = item
        lastModified = id
    }
    return this
}
