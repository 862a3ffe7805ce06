package app.call

/**
 * A voice client's completion callback by kind; written from its caller (the sign-out in
 * PermissionResultHandler, kind 7): an error ends in the view model's error state.
 */
class VoiceCallback(val model: VoiceViewModel, val kind: Int) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        if (error != null) model.initError.value = error.message
    }
}
