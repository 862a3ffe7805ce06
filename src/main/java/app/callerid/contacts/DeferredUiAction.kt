/*
 * Packs one of three deferred UI actions into a zero-argument callback, picked by the mode that
 * each constructor sets. The fields are shared across modes with different types, and invoke casts
 * them back. Mode 0 submits call feedback and then clears the voice view model's client config.
 * Mode 1 opens premium or else shows a dialog or dials a number. Mode 2 opens premium or else
 * copies text to the clipboard. Where each constructor stores an argument must match the cast in
 * invoke, or the cast throws ClassCastException.
 */
package app.callerid.contacts

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.callerid.ui.ScreenUtils
import app.callerid.ui.navigateToPremium
import app.ui.copyTextToClipboard
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as NavigationHost
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.CallFeedbackContinuation as SubmitFeedbackContinuation
import app.secondnumber.setValue
import androidx.compose.runtime.MutableState as WritableState
import app.ui.screens.ComposeHelpers as ToastHelper
import unnamed.UserResponse
import app.call.VoiceViewModel

class DeferredUiAction : () -> Unit {
    /**
     * Only 0, 1 and 2 are set by the constructors; invoke sends every value other than 0 and 1 to
     * the mode-2 branch.
     */
    val mode: Int
    /**
     * Holds the VoiceViewModel in mode 0 and the nullable navigation controller in modes 1 and 2.
     */
    val primaryArg: Any?
    val secondaryArg: Any?
    val granted: Boolean
    /**
     * Holds the feedback text state in mode 0, the completion callback in mode 1 and the text to
     * copy in mode 2.
     */
    val fallbackArg: Any?
    val extraArg: Any?
    val callback: Any?

    constructor(viewModel: VoiceViewModel, feedbackState: WritableState<String?>, repository: SecondNumberViewModel, userState: WritableState<UserResponse?>, granted: Boolean, feedbackText: WritableState<String>) {
        this.mode = 0
        this.primaryArg = viewModel
        this.secondaryArg = feedbackState
        this.extraArg = repository
        this.callback = userState
        this.granted = granted
        this.fallbackArg = feedbackText
    }

    /**
     * The context goes into callback and the completion callback into fallbackArg, which is what
     * the mode-1 branch of invoke reads back.
     */
    constructor(granted: Boolean, navController: NavigationHost?, context: Context, callback: () -> Unit, premiumDialogVisible: WritableState<Boolean>?, phoneNumber: String?) {
        this.mode = 1
        this.granted = granted
        this.primaryArg = navController
        this.callback = context
        this.fallbackArg = callback
        this.secondaryArg = premiumDialogVisible
        this.extraArg = phoneNumber
    }

    /**
     * Unlike mode 1, the completion callback goes into callback and the context into secondaryArg.
     */
    constructor(granted: Boolean, navController: NavigationHost?, context: Context, callback: () -> Unit, normalizedTrim: String?, copyLabel: String?) {
        this.mode = 2
        this.granted = granted
        this.primaryArg = navController
        this.secondaryArg = context
        this.callback = callback
        this.fallbackArg = normalizedTrim
        this.extraArg = copyLabel
    }

    /**
     * Every cast below is unchecked and relies on the field layout chosen by the matching
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (this.mode == 0) {
            val selection = (this.secondaryArg as WritableState<String?>).value
            // Feedback is sent only when a selection exists, but the client config is cleared in
            // both cases.
            if (selection != null) {
                val readableState = this.callback as WritableState<UserResponse?>
                val accountId = readableState.value?.user_id ?: 0
                val apiKey = readableState.value?.api_key ?: ""
                val deviceId = readableState.value?.device_id ?: ""
                val language = if (this.granted) "ar" else "en"
                val deviceId2 = readableState.value?.device_id ?: ""
                val feedback = (this.fallbackArg as WritableState<String>).value
                val repository = this.extraArg as SecondNumberViewModel
                // launch returns at once, so the config is cleared before the feedback request
                // finishes.
                repository.viewModelScope.launch(block = SubmitFeedbackContinuation(accountId, repository, apiKey, deviceId, language, deviceId2, feedback, selection))
            }
            (this.primaryArg as VoiceViewModel).clientConfig.setValue(null)
        } else if (this.mode != 1) {
            if (this.granted) {
                // With no navigation controller, the services website is opened instead of the
                // premium screen.
                val navController = this.primaryArg as NavigationHost?
                if (navController != null) {
                    navigateToPremium(navController)
                } else {
                    ScreenUtils.openServicesWebsite(this.secondaryArg as Context)
                }
                (this.callback as () -> Unit).invoke()
            } else {
                val context = this.secondaryArg as Context
                // A null text is copied as an empty string, and extraArg is passed as the
                // clipboard label.
                val text = this.fallbackArg as String?
                copyTextToClipboard(context, text ?: "", this.extraArg as String?)
                (this.callback as () -> Unit).invoke()
            }
        } else {
            val context2 = this.callback as Context
            val function0 = this.fallbackArg as () -> Unit
            if (this.granted) {
                val navController2 = this.primaryArg as NavigationHost?
                if (navController2 != null) {
                    navigateToPremium(navController2)
                } else {
                    ScreenUtils.openServicesWebsite(context2)
                }
                function0.invoke()
            } else {
                // When not granted, a supplied dialog state is shown; otherwise the stored number
                // is dialed, with null treated as an empty string.
                val dialogVisible = this.secondaryArg as WritableState<Boolean>?
                if (dialogVisible != null) {
                    dialogVisible.value = true
                } else {
                    val number = this.extraArg as String?
                    ToastHelper.dialNumber(context2, number ?: "")
                }
                // The completion callback runs after either path, just as in mode 2.
                function0.invoke()
            }
        }
    }
}
