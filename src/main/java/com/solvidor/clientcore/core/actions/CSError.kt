package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * The Serializable error body returned by the CS API.
 *
 * @param title The title of the error.
 * @param type The type of the error.
 * @param code The specific code of the error.
 * @param detail The details of the error.
 * @param instance The instance of the error.
 * @param invalid_parameters The list of invalid parameters in the error, or `null` if none are present.
 */
@Serializable
internal data class CSError(
    val title: String = "",
    val type: String = "",
    val code: String = "",
    val detail: String = "",
    val instance: String = "",
    val invalid_parameters: List<InvalidParameter>? = null
) : Exception() {

    // Serialized as well, but kept out of the constructor, equals, hashCode and toString.
    override val message: String =
        detail + (invalid_parameters?.let { " - invalid_parameters: $it" } ?: "")

    /**
     * A class that holds and parses an invalid parameter from the CS API response error.
     *
     * @param name The name of the invalid parameter.
     * @param reason The reason why the parameter is invalid.
     */
    @Serializable
    internal data class InvalidParameter(
        val name: String,
        val reason: String
    )
}
