package H8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.OtpCodeInput
import callerid.verification.CheckUserViewModel

/** VerifyNumberScreen's code entry, laid out left to right. */
class t_2(
    private val codeDigits: MutableState<List<String>>,
    private val isDarkTheme: Boolean,
    private val verificationId: String?,
    private val phoneNumber: String?,
    private val verifyModel: CheckUserViewModel
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { OtpCodeInput(codeDigits, verificationId, phoneNumber, verifyModel) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
