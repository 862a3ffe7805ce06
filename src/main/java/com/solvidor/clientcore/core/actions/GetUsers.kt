/*
 * Deserializable response holding one page of users under _embedded, plus links for navigating
 * between pages.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetUsers internal constructor(
    val _embedded: UsersEmbedded,
    val _links: PageNavigationLinks
): ApiResponse {

    @Serializable
    data class UsersEmbedded internal constructor(
        val users: List<GetUser>
    )
}
