/*
 * Items keyed by string, plus a mutable, optional last-modified string.
 */
package com.solvidor.clientcore.core.reducers

interface IResourceMapReducer<T> {
    val items: Map<String, T>
    var lastModified: String?
}
