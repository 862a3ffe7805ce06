/*
 * Serializable pair of optional next and previous page links, each holding only an href.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class PageNavigationLinks(
    val next: PageNavigationLink? = null,
    val prev: PageNavigationLink? = null
) {
    /**
     * A link, when present, must carry its href.
     */
    @Serializable
    data class PageNavigationLink(
        val href: String
    )
}
