/*
 * Lists the message types, serialized under lowercase names.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import kotlinx.serialization.SerialName

@Serializable
enum class CSMessageType {
    /**
     * Each constant name must equal its serial name uppercased, because the body serializer finds
     * it with valueOf.
     */
    @SerialName("text") TEXT,
    @SerialName("image") IMAGE,
    @SerialName("video") VIDEO,
    @SerialName("audio") AUDIO,
    @SerialName("file") FILE,
    @SerialName("vcard") VCARD,
    @SerialName("custom") CUSTOM,
    @SerialName("template") TEMPLATE,
    @SerialName("location") LOCATION
}
