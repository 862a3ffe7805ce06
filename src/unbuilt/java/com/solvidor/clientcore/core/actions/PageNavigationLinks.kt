package com.solvidor.clientcore.core.actions

import Fd.Serializable

/**
 * Links default to null, so a page lacking next or prev still decodes.
 */
@Serializable
internal data class PageNavigationLinks(
    val next: PageNavigationLink? = null,
    val prev: PageNavigationLink? = null
) {
    @Serializable
    data class PageNavigationLink(
        val href: String
    )
}
