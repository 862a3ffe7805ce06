/*
 * Client API endpoints; Metrics with the default version gives "/v2/rtc/metrics".
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class CapiEndpoints : HttpEndpoints {
    data class Metrics(val version: String = "v2") : CapiEndpoints() {
        override fun url(): String {
            return "/$version/rtc/metrics"
        }
    }
}
