package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

/**
 * Object that represents a user's timestamps.
 *
 * @property created The date and time the user was created.
 * @property updated The date and time the user was last updated.
 * @property destroyed The date and time the user was deleted.
 */
@Serializable
data class UserTimestamp(
    val created: String? = null,
    val updated: String? = null,
    val destroyed: String? = null
)
