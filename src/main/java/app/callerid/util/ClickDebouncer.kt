package app.callerid.util

/** The time of the last click a debounced click saw (ClickActionLambda kind 19 reads and stamps it). */
class ClickDebouncer {
    var lastClickTime: Long = 0L
}
