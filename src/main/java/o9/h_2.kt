/*
 * Forwards nineteen held values into SearchFields whenever the animated section composes its
 * content. invoke wraps that call in a composable body and runs the body straight away with the
 * composer it was given. Two values are narrowed on the way: the settings State is used as a
 * MutableState, and the NavController is used as a NavHostController.
 */
package o9

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions.SearchFields
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import unnamed.UserResponse
import java.util.Locale

/** ContentScreen's form section (shown until the code is saved): the first commit's SearchFields with the screen's states, in order. */
@Suppress("UNCHECKED_CAST")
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
    /**
     * The incoming changed flags are not forwarded; the body always runs with 0.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            with(scope) {
                // Both casts need the caller to pass a real MutableState and NavHostController, or
                // composition fails with ClassCastException. Argument order must match
                // SearchFields' parameters exactly, since many of them share the type
                // MutableState<Boolean> and a swap would still compile.
                SearchFields(
                    securityCode, isDarkTheme, imageLoader, confirmCodeError, confirmCodeVisible, codeVisible, codeDigits,
                    newCodeVisible, newCodeDigits, confirmCodeDigits, codeError, isSaving, newCodeError, preferences,
                    settingsState as MutableState<UserResponse?>, viewModel, locale, isCodeSaved, navController as NavHostController
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
