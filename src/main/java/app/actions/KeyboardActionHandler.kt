/*
 * Handles a keyboard action by reading the current values of the number, user, sending-text and
 * four int states. It passes them, together with the messages, the context and coroutineState
 * itself, to SmsScreens.handleKeyboardAction. Whatever that call returns is written to
 * loadingState. A new SmsResetAction over the same states is built on every invocation and handed
 * over as the last argument.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.callerid.ui.SmsScreens
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.Number
import unnamed.UserResponse

class KeyboardActionHandler(
    private val viewModel: SecondNumberViewModel,
    private val targetNumber: a0.X_2<Any?>,
    private val coroutineState: a0.X_2<Any?>,
    private val userSession: a0.X_2<Any?>,
    private val isSending: a0.X_2<Any?>,
    private val scrollState: a0.X_2<Any?>,
    private val loadingState: a0.X_2<Any?>,
    private val destinationState: a0.b0_2,
    private val subScreenState: a0.b0_2,
    private val focusTarget: a0.b0_2,
    private val navController: a0.b0_2,
    private val context: Context,
    private val statusMessage: String,
    private val keyboardMessage: String,
    private val sharedPrefsName: String,
    private val focusRequester: SnapshotStateList<Any?>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as KeyboardActionScope
        // The values are read before the call, so handleKeyboardAction gets them as they were when
        // the action fired, while coroutineState is passed as the state object.
        val tn = targetNumber.value as Number?
        val uId = userSession.value as UserResponse?
        val tState = destinationState.intValue
        val mState = isSending.value as String?
        val gest = subScreenState.intValue
        val call = focusTarget.intValue
        val callState = navController.intValue
        loadingState.value = (
            SmsScreens.handleKeyboardAction(
                context, tn, statusMessage, coroutineState,
                uId, viewModel, keyboardMessage, sharedPrefsName, tState, mState, gest, call, callState,
                SmsResetAction(focusRequester, coroutineState, destinationState, isSending, subScreenState, focusTarget, navController, scrollState, 0)
            )
        )
        return Unit
    }
}
