/*
 * Serializable payload identifying a member by id, with optional name fields.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class FromMember(
    val id: String,
    val name: String? = null,
    val display_name: String? = null,
)
