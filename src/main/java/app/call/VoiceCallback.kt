package app.call

/** The voice client's completion callbacks; kind 7 keeps a failure's message as the view model's initError. */
class VoiceCallback(val viewModel: VoiceViewModel, val kind: Int) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        if (error != null) viewModel.initError.value = error.message
    }
}
