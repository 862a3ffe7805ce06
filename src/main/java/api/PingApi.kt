/*
 * Checks server reachability with one GET to the host root.
 */
package api

import retrofit2.http.GET

interface PingApi {

    /**
     * Returning Any rather than Response makes a non-2xx status throw.
     */
    @GET("/")
    suspend fun ping(): Any
}
