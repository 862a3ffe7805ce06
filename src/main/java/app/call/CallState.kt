package app.call

/** Where a second-number call stands, as the voice view model and its callbacks report it. */
enum class CallState {
    IDLE,
    PLACING_CALL,
    RINGING,
    ANSWERED,
    CALL_IN_PROGRESS,
    ENDED,
    CALL_COMPLETE,
}

typealias CallState2 = CallState
