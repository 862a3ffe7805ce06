package calling

/**
 * Result of a mute request: [kind] 1 follows unmute, 2 follows mute; the manager's paused flag
 * changes only when the SDK reports success.
 */
class MuteCallback(val manager: CallManager, val kind: Int) : (Exception?) -> Unit {

    override fun invoke(error: Exception?) {
        if (error == null) {
            manager.paused = kind == 2
        }
    }
}
