package c9

import androidx.compose.runtime.MutableState
import callerid.verification.CheckUserViewModel

/** VerifyNumberScreen's error dialog button (kind 9): the dialog closes and its message is cleared. */
class l_2(
    private val verifyModel: CheckUserViewModel,
    private val showError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        showError.value = false
        errorMessage.value = ""
    }
}
