/*
 * The confirm action for a repeated security code. It compares the first entry, then the retry
 * entry, against the stored code. On the first match it saves the joined code locally, sends it to
 * the server with the current second-number settings and marks completion. With no match it only
 * changes the loading and error flags, which SearchFields uses to show its status message and hide
 * the confirm container. All state is read at invoke time from the shared MutableState holders.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.secondnumber.SecondNumberViewModel
import app.ui.components.toAsciiDigits
import app.ui.numbers.UserViewModel
import unnamed.UserResponse
import java.util.Locale

class PurchaseConfirmAction(
    private val pendingCodeState: MutableState<List<String>>,
    private val storedCodeState: MutableState<List<String>>,
    private val repository: UserViewModel,
    private val retryCodeState: MutableState<List<String>>,
    private val loadingState: MutableState<Boolean>,
    private val userResponseState: MutableState<UserResponse?>,
    private val billingService: SecondNumberViewModel,
    private val locale: Locale?,
    private val completedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke(): Unit {
        // List equality compares element by element, so ["1","2","3","4"] matches only the same
        // digits in the same order. The retry branch below is the fallback and runs the same save
        // path with the retry entry.
        if (pendingCodeState.value == storedCodeState.value) {
            loadingState.value = false
            // The digits are joined before conversion, so ["1","2","3","4"] becomes "1234". The
            // same string is stored locally and sent as the backup code.
            val joinedCode = pendingCodeState.value.joinToString("").toAsciiDigits()

            repository.saveSecurityCode(joinedCode)

            val ownerId = userResponseState.value?.user_id ?: 0
            val apiKey = userResponseState.value?.api_key ?: ""
            val deviceUuid = userResponseState.value?.device_id ?: ""
            // This uses the whole locale string, so a locale of ar with country EG gives "ar_EG"
            // rather than just the language.
            val langCode = locale.toString()
            val deviceUuidAlt = userResponseState.value?.device_id ?: ""
            val numberId = billingService.getNumberById(repository.userRepository.getDefaultSecondNumberId())?.id ?: 0
            // Comparing with true turns a null setting into false, which then becomes 0 in the
            // request.
            val secondNumAutoRec = repository.getSecondNumberAutoRecording() == true
            val assignToContacts = repository.userRepository.getSecondNumberNotDistributeMode() == true

            billingService.updateSettings(
                ownerId = ownerId,
                apiKey = apiKey,
                deviceUuid = deviceUuid,
                language = langCode,
                deviceUuid2 = deviceUuidAlt,
                numberId = numberId,
                secondNumAutoRec = if (secondNumAutoRec) 1 else 0,
                assignToContacts = if (assignToContacts) 1 else 0,
                backupSecCode = joinedCode
            )

            completedState.value = true
        } else if (retryCodeState.value == storedCodeState.value) {
            loadingState.value = false
            val joinedCode = retryCodeState.value.joinToString("").toAsciiDigits()

            repository.saveSecurityCode(joinedCode)

            val ownerId = userResponseState.value?.user_id ?: 0
            val apiKey = userResponseState.value?.api_key ?: ""
            val deviceUuid = userResponseState.value?.device_id ?: ""
            val langCode = locale.toString()
            val deviceUuidAlt = userResponseState.value?.device_id ?: ""
            val numberId = billingService.getNumberById(repository.userRepository.getDefaultSecondNumberId())?.id ?: 0
            val secondNumAutoRec = repository.getSecondNumberAutoRecording() == true
            val assignToContacts = repository.userRepository.getSecondNumberNotDistributeMode() == true

            billingService.updateSettings(
                ownerId = ownerId,
                apiKey = apiKey,
                deviceUuid = deviceUuid,
                language = langCode,
                deviceUuid2 = deviceUuidAlt,
                numberId = numberId,
                secondNumAutoRec = if (secondNumAutoRec) 1 else 0,
                assignToContacts = if (assignToContacts) 1 else 0,
                backupSecCode = joinedCode
            )

            completedState.value = true
        } else {
            loadingState.value = true
            errorState.value = false
        }
    }

}
