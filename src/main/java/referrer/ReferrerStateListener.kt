package referrer

/** Told the install referrer setup's response code: 0 ok, 1 blocked, 2 unavailable, 3 busy or closed, 4 no permission. */
fun interface ReferrerStateListener {
    fun onSetupFinished(responseCode: Int)
}
