package H8

import app.secondnumber.SecondNumberViewModel

/** The error dialog's button (kind 3): the view model's error is cleared, which closes the dialog. */
class j(private val viewModel: SecondNumberViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.errorMessage.value = null
    }
}
