/*
 * Runs one of two click actions, chosen by which constructor built the object. One dials a number
 * through the call view model. The other opens a second-number conversation, or shows a toast when
 * the default number cannot message. The three Any? fields hold different types depending on the
 * variant, and invoke casts them back by variant. A value stored by one constructor is therefore
 * read only by the matching branch.
 */
package app.callerid.ui2

import a0.X_2

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.W

import app.call.VoiceViewModel as CallViewModel

import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.Number

import app.secondnumber.SecondNumberViewModel

import app.ui.numbers.UserViewModel as SessionManager

import unnamed.UserResponse

// Two click actions share this class; variant selects which one runs.
class MessageClickAction : () -> Unit {
    /**
     * Set once by a constructor: 1 for messaging and 0 for dialing. invoke treats every non-zero
     * value as messaging.
     */
    val variant: Int
    val session: SessionManager
    val viewModel: W
    /**
     * When dialing, this holds the selected number to read. When messaging, it is overwritten with
     * the looked-up default number.
     */
    val numberState: X_2<Number?>
    val targetOrNavigator: Any?
    val countryCodeOrCallLog: Any?
    val userStateOrContext: Any?

    constructor(
        session: SessionManager,
        numberList: SecondNumberViewModel,
        numberState: X_2<Number?>,
        navigator: H3.u_2,
        callLog: CallLog?,
        context: Context
    ) {
        variant = 1
        this.session = session
        this.viewModel = numberList
        this.numberState = numberState
        this.targetOrNavigator = navigator
        this.countryCodeOrCallLog = callLog
        this.userStateOrContext = context
    }

    constructor(
        callViewModel: CallViewModel,
        target: String,
        numberState: X_2<Number?>,
        session: SessionManager,
        countryCode: String?,
        userState: X_2<UserResponse?>
    ) {
        variant = 0
        this.viewModel = callViewModel
        this.targetOrNavigator = target
        this.numberState = numberState
        this.session = session
        this.countryCodeOrCallLog = countryCode
        this.userStateOrContext = userState
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val selected = this.numberState.value
                val number = selected?.number ?: ""
                // Only an explicit true enables auto recording; a null or false result both give
                // false.
                val enabled = this.session.getSecondNumberAutoRecording() == true
                // The country code defaults to "US". The user id defaults to 0 when the state
                // holds no user, and it is sent as text.
                val countryCode = this.countryCodeOrCallLog as String? ?: "US"
                val user = (this.userStateOrContext as X_2<*>).value as UserResponse?
                val userId = user?.user_id ?: 0
                (this.viewModel as CallViewModel).dialNumber(this.targetOrNavigator as String, number, enabled, countryCode, userId.toString())
            }
            else -> {
                val selectedIndex = this.session.userRepository.getDefaultSecondNumberId()
                val phoneNumber = (this.viewModel as SecondNumberViewModel).getNumberById(selectedIndex)
                // numberState is updated before the check, so it is set even when the lookup
                // returns null.
                this.numberState.value = phoneNumber
                Log.d("my debug", "onMessageClicked: $phoneNumber")
                if (phoneNumber != null && phoneNumber.supportsMessaging()) {
                    val callLog = this.countryCodeOrCallLog as CallLog?
                    val contactName = if (callLog != null && !callLog.contact_name.isNullOrEmpty()) {
                        callLog.contact_name
                    } else {
                        "null"
                    }
                    val contactNumber = callLog?.contact_number ?: "000"
                    val route = "SecondNumConversationScreen/null/$contactName/+$contactNumber"
                    (this.targetOrNavigator as H3.u_2).navigate(route)
                } else {
                    val context = this.userStateOrContext as Context
                    // A Toast duration of 1 is the long duration.
                    Toast.makeText(context, context.getString(R.string.error_number_not_have_messaging), 1).show()
                }
            }
        }
    }
}
