package o9

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.secondnumber.SecondNumberViewModel
import app.ui.SecurityCodeForm
import app.ui.numbers.UserViewModel
import unnamed.UserResponse
import java.util.Locale

/** ContentScreen's form section (shown until the code is saved): SecurityCodeForm with the screen's states. */
class h_2(
    val securityCode: MutableState<String>,
    val isDarkTheme: Boolean,
    val imageLoader: coil.ImageLoader,
    val confirmCodeError: MutableState<Boolean>,
    val confirmCodeVisible: MutableState<Boolean>,
    val codeVisible: MutableState<Boolean>,
    val codeDigits: MutableState<List<String>>,
    val newCodeVisible: MutableState<Boolean>,
    val newCodeDigits: MutableState<List<String>>,
    val confirmCodeDigits: MutableState<List<String>>,
    val codeError: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val newCodeError: MutableState<Boolean>,
    val preferences: UserViewModel,
    val settingsState: State<UserResponse?>,
    val viewModel: SecondNumberViewModel,
    val locale: Locale?,
    val isCodeSaved: MutableState<Boolean>,
    val navController: NavController
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        SecurityCodeForm(
            securityCode, codeError, codeVisible, codeDigits, newCodeError, newCodeVisible, newCodeDigits,
            confirmCodeError, confirmCodeVisible, confirmCodeDigits, isSaving, isCodeSaved, preferences,
            settingsState, viewModel, locale
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
