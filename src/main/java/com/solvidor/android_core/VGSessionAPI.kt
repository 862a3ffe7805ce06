package com.solvidor.android_core

/**
 * Session interface for RTC clients
 */
interface VGSessionAPI {

    /**
     * Overload of [createSession]
     */
    fun createSession(
        token: String,
        callback: (Exception?, String?) -> Unit
    ) {
        // Passes a null session ID, so implementers only need the three-argument overload.
        createSession(token, null, callback)
    }
    /**
     * @param callback Callback where an [Exception] or the LAPI generated session ID is returned
     */
    fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit
    )

    /**
     * @param token User's LAPI JWT to create a session
     * @return LAPI generated session ID
     * @throws Exception If raised
     */
    @Throws(Exception::class)
    suspend fun createSession(token: String): String

    /**
     * @param sessionId Optional session ID to try to create a session with
     * @param token User's LAPI JWT to create the session with
     * @return LAPI generated session ID
     * @throws Exception If raised
     */
    @Throws(Exception::class)
    suspend fun createSession(token: String, sessionId: String?): String

    /**
     * Deletes ongoing session
     * @param callback Callback where an [Exception] is returned if raised
     */
    fun deleteSession(callback: (Exception?) -> Unit)

    /**
     * Deletes ongoing session
     * @throws Exception If raised
     */
    @Throws(Exception::class)
    suspend fun deleteSession()

    /**
     * Used to refresh nearly-expired session
     * @param callback Callback where an [Exception] is returned if raised
     */
    fun refreshSession(token: String, callback: (Exception?) -> Unit)

    /**
     * Used to refresh nearly-expired session
     * @throws Exception If raised
     */
    @Throws(Exception::class)
    suspend fun refreshSession(token: String)
}
