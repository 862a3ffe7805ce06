package com.solvidor.clientcore.core.api

/**
 * The region picks the servers. A "solvidor.<region>.host" system property (e.g. a test's local
 * stand-in) overrides the host of that region.
 */
enum class ClientConfigRegion(private val host: String) {
    US("api-us.solvidor.example"),
    EU("api-eu.solvidor.example"),
    AP("api-ap.solvidor.example");

    private val baseUrl: String
        get() = System.getProperty("solvidor.${name.lowercase()}.host") ?: "https://$host"

    val apiUrl: String get() = baseUrl
    val websocketUrl: String get() = baseUrl.replaceFirst("http", "ws")
}
