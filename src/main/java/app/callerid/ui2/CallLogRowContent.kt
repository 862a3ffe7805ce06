/*
 * Renders one row of a lazy call-log list. It takes the item scope and an index, reads the call
 * log at that index and fills its missing name and number fields from the first matching contact.
 * It then builds remembered click handlers and passes them, together with the merged log, to
 * CallLogItem. Each row gets its own showDropdown flag from remember. The selected number,
 * selected call log and user state are shared MutableState holders that the handlers read or write
 * when clicked.
 */
package app.callerid.ui2

import app.ui.screens.SmsSendAction
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.secondnumber.SecondNumberViewModel as UserApi
import callbacks.ClickCallback
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import app.callerid.ui.CallerIdComposablesKt
import app.call.VoiceViewModel as CallDialer
import app.ui.numbers.UserViewModel as AppPreferences
import app.actions.SwitchableAction
import unnamed.UserResponse

class CallLogRowContent(
    val callLogs: List<CallLog?>,
    val contacts: List<ContactInfo?>?,
    val isSelected: Boolean,
    val numbersState: MutableState<MyNumbersResponse?>,
    val userStateFlow: MutableState<UserResponse?>,
    val context: Context,
    val navigator: H3.u_2,
    val autoDial: MutableState<Boolean>,
    val regionCode: String?,
    val country: Country?,
    val userApi: UserApi,
    val callDialer: CallDialer,
    val settings: AppPreferences,
    val callLogState: MutableState<CallLog?>,
    val selectedNumber: MutableState<Number?>,
    val selectedCallLog:MutableState<CallLog?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // List.get throws if the index is outside callLogs. The entry itself may be null, and then
        // finalCallLog below is null too.
        val callLog = callLogs.get(index)
        val showDropdown = remember { mutableStateOf(false) }

        // Try to find a matching contact based on phone number (if available)
        val contact = contacts?.firstOrNull { contact ->
            contact?.number?.let { sd.f_2.b0(it, callLog?.contact_number ?: "", false) } == true
        }

        // Create an updated call log if the contact number or name is missing
        val updatedCallLog = callLog?.copy(
            contact_name = if (callLog?.contact_name.isNullOrEmpty()) contact?.name else callLog?.contact_name,
            contact_number = if (callLog?.contact_number.isNullOrEmpty()) contact?.number else callLog?.contact_number,
            contact_f_name = if (callLog?.contact_f_name.isNullOrEmpty()) contact?.name else callLog?.contact_f_name
        )

        // Use the updated call log in rendering if it exists, otherwise the original
        val finalCallLog = updatedCallLog ?: callLog

        // The voice action is offered only for a non-null, non-empty recording_url, so a null log
        // gives false.
        val availableForCallerRecording =
            (finalCallLog?.recording_url.isNullOrEmpty()) == false

        // The handler is rebuilt when any listed key changes. It reads selectedNumber and
        // selectedCallLog through their holders when clicked, so it sees their current values.
        val onMessageClick = remember(
            numbersState, userStateFlow, context, navigator, autoDial,
            finalCallLog, regionCode, country, userApi, callDialer, settings
        ) {
            DialCallAction(
                context = context,
                navigator = navigator,
                callLog = finalCallLog,
                regionCode = regionCode,
                country = country,
                selectedNumber = selectedNumber,
                userApi = userApi,
                callDialer = callDialer,
                settings = settings,
                numbersResponse = numbersState,
                userState = userStateFlow,
                autoDial = autoDial,
                selectedCallLog = selectedCallLog,

            )
        }
        val onSendMessageClick = remember(settings, userApi, navigator, finalCallLog, context) {
            MessageClickAction(
                session = settings,
                numberList = userApi,
                numberState = selectedNumber,
                navigator = navigator,
                callLog = finalCallLog,
                context = context
            )
        }

        val onRecord = remember(callLogState, finalCallLog) {
            ClickCallback(7, callLogState, finalCallLog, false)
        }
        val onBlock = remember(context, finalCallLog) {
            ClickCallback(8, context, finalCallLog, false)
        }
        val onSendSms = remember( settings, userApi, userStateFlow, finalCallLog) {
            SmsSendAction(
                settings,
                userApi,
                selectedNumber,
                finalCallLog,
                userStateFlow
            )
        }

        val onAddContact = remember(navigator, finalCallLog) {
            ClickCallback(9, navigator, finalCallLog, false)
        }

        // remember with no keys keeps one instance for the row's lifetime, bound to this row's
        // showDropdown holder.
        val onToggleDropdown = remember() {
            SwitchableAction(1, showDropdown)
        }



        // isSelected is passed as isDarkTheme. The dial handler goes to the phone slot and the
        // message handler to the message slot. The remaining handlers fill the voice, share,
        // delete, contact and row-click slots in that order.
        CallerIdComposablesKt.CallLogItem(
            log = finalCallLog,
            isDarkTheme = isSelected,
            isExpanded = showDropdown.value,
            showVoiceAction = availableForCallerRecording,
            onPhoneClicked = onMessageClick,
            onMessageClicked = onSendMessageClick,
            onVoiceClicked = onRecord as () -> Unit,
            onShareClicked = onBlock as () -> Unit,
            onDeleteClicked = onSendSms as () -> Unit,
            onContactClicked = onAddContact as () -> Unit,
            onClick = onToggleDropdown as () -> Unit
        )
    }

}
