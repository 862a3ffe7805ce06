package app.secondnumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartenia.callerid.model.secondnumber.AvailableNumbersResponse
import com.gartenia.callerid.model.secondnumber.BlockedNumbersResponse
import com.gartenia.callerid.model.secondnumber.CallRestrictionsResponse
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Country2ndNumResponse
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse
import com.gartenia.callerid.model.secondnumber.NumberSettingsResponse
import com.gartenia.callerid.model.secondnumber.PointsPlansResponse
import com.gartenia.callerid.model.secondnumber.SmsConversationsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessagesResponse
import com.gartenia.callerid.model.secondnumber.TransactionsResponse
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import app.callerid.coroutines.SecondNumberSettingsSaver
import app.ui.numbers.UserViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the second-number screens. The loaders in this package (Load*, *Continuation,
 * Delete*) call the repository and write their results here.
 */
class SecondNumberViewModel(val repository: SecondNumberRepository) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val successMessage = MutableStateFlow<String?>(null)

    val isSaving = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val isLinking = MutableStateFlow(false)
    val isVerifying = MutableStateFlow(false)
    val isPurchasing = MutableStateFlow(false)
    val isCanceling = MutableStateFlow(false)
    val isRenewing = MutableStateFlow(false)
    val isBlocked = MutableStateFlow(false)

    val numberError = MutableStateFlow<String?>(null)
    val settingsError = MutableStateFlow<String?>(null)

    /** Contacts of the number. */
    val conversation = MutableStateFlow<List<ContactInfo>?>(null)
    /** One contact's details. */
    val messageError = MutableStateFlow<ContactInfo?>(null)
    /** SMS conversations. */
    val dialogMessage = MutableStateFlow<SmsConversationsResponse?>(null)
    /** Messages of a conversation, and its scheduled messages. */
    val dialogError = MutableStateFlow<SmsMessagesResponse?>(null)
    val purchaseResult = MutableStateFlow<SmsMessagesResponse?>(null)
    /** Countries numbers can be bought in. */
    val selectedNumber = MutableStateFlow<Country2ndNumResponse?>(null)
    /** The user's numbers. */
    val pendingNumber = MutableStateFlow<MyNumbersResponse?>(null)
    val pendingNumberState = MutableStateFlow<MyNumbersResponse?>(null)
    val numberDetails = MutableStateFlow<NumberCostsResponse?>(null)
    val settingsResult = MutableStateFlow<NumberSettingsResponse?>(null)
    val numberSettings = MutableStateFlow<PointsPlansResponse?>(null)
    val deleteResult = MutableStateFlow<TransactionsResponse?>(null)
    val paymentResult = MutableStateFlow<BlockedNumbersResponse?>(null)
    val renameResult = MutableStateFlow<CallRestrictionsResponse?>(null)
    /** The calls log, and the copy calls are removed from. */
    val contactSaveResult = MutableStateFlow<CallsLogResponse?>(null)
    val verifyResult = MutableStateFlow<CallsLogResponse?>(null)
    /** Numbers available to buy. */
    val contactResult = MutableStateFlow<AvailableNumbersResponse?>(null)
    /** The second number's calling token (JWT). */
    val callForwardResult = MutableStateFlow<String?>(null)

    @JvmOverloads
    fun fetchPricing(userId: Int, token: String, deviceId: String, version: String, os: String, country: String = "") {
        viewModelScope.launch {
            LoadNumberCostsAction(this@SecondNumberViewModel, userId, token, deviceId, version, os, country)()
        }
    }

    /** The conversations load that runs; a newer one ends it, so an earlier number's list can't land last. */
    private var conversationsLoad: Job? = null

    @JvmOverloads
    fun fetchConversations(userId: Int, token: String, deviceId: String, version: String, os: String, numberId: String = "") {
        conversationsLoad?.cancel()
        conversationsLoad = viewModelScope.launch {
            LoadConversationsAction(this@SecondNumberViewModel, userId, token, deviceId, version, os, numberId)()
        }
    }

    /** The countries where a second number can be had, into selectedNumber; onDone runs once they are stored. */
    @JvmOverloads
    fun loadCountries(userId: Int, token: String, deviceId: String, version: String?, os: String, onDone: () -> Any? = {}) {
        viewModelScope.launch {
            isLoading.value = true
            val resource = repository.getCountries(userId, token, deviceId, version, os)
            if (resource is ResourceSuccess) {
                selectedNumber.value = resource.data
                onDone()
            } else {
                errorMessage.value = resource.message
            }
            isLoading.value = false
        }
    }

    fun fetchPointsPlans(userId: Int, token: String, deviceId: String, version: String, os: String) {
        viewModelScope.launch {
            LoadPointsPlansAction(this@SecondNumberViewModel, userId, token, deviceId, version, os)()
        }
    }

    /** Messages of one conversation; "scheduled" loads the scheduled ones instead. */
    fun sendReply(userId: Int, token: String, deviceId: String, version: String, os: String, conversation: String?, status: String?) {
        viewModelScope.launch {
            loadMessages(this@SecondNumberViewModel, userId, token, deviceId, version, os, conversation, status)
        }
    }

    /** Sends a coin purchase to the server; [callbackContext] runs once it is credited. */
    fun verifyProductPurchase(
        userId: Int, apiKey: String, deviceId: String, lang: String, os: String,
        purchaseToken: String, productId: String, callbackContext: () -> Any?
    ) {
        viewModelScope.launch {
            BuyPointsContinuation(this@SecondNumberViewModel, userId, apiKey, deviceId, lang, os, purchaseToken, productId) { callbackContext() }()
        }
    }

    fun verifyPurchase(
        accountId: Int, authToken: String, deviceId: String, region: String, line: String,
        version: String, planId: String, price: Boolean?, onPurchased: () -> Any?
    ) {
        viewModelScope.launch {
            BuyNumberContinuation(this@SecondNumberViewModel, accountId, authToken, deviceId, region, line, version, planId, price) { onPurchased() }()
        }
    }

    /** Sends the number's settings: auto recording, do-not-disturb ("silent") and the security pin. */
    fun updateSettings(
        ownerId: Int, apiKey: String, deviceUuid: String, language: String, deviceUuid2: String,
        numberId: Int, secondNumAutoRec: Int, assignToContacts: Int, backupSecCode: String
    ) {
        viewModelScope.launch {
            isSaving.value = true
            settingsError.value = null
            when (val result = repository.updateNumberSettings(
                ownerId, apiKey, deviceUuid, language, deviceUuid2, numberId, secondNumAutoRec, assignToContacts, backupSecCode
            )) {
                is ResourceSuccess ->
                    if (result.data?.response == 0) successMessage.value = "Settings updated"
                    else settingsError.value = result.data?.message ?: "Failed to update settings"
                is ResourceError -> settingsError.value = result.message
            }
            isSaving.value = false
        }
    }

    fun getNumberById(id: Int): Number? = pendingNumber.value?.numbers?.firstOrNull { it.id == id }

    /** The default number: the stored one, else the first of the user's numbers, stored as the default from then on. */
    fun getDefaultNumber(userViewModel: UserViewModel): Number? =
        getNumberById(userViewModel.userRepository.getDefaultSecondNumberId())
            ?: pendingNumber.value?.numbers?.firstOrNull()?.also { SecondNumberSettingsSaver(userViewModel, 1)(it) }

    /** Drops the shown conversations and messages (no number that can message is selected). */
    fun clearDialogs() {
        dialogMessage.value = null
        dialogError.value = null
    }

    /** Reloads the calls log (deleteCall's fallback). */
    suspend fun sendMessage(
        userId: Int, token: String, deviceId: String, version: String?, os: String,
        fromNumber: String?, numberId: String?, toNumber: String?
    ) = loadCallsLog(this, userId, token, deviceId, version, os, fromNumber, numberId, toNumber)

    /** Reloads the wallet transactions (after deleteTransaction). */
    suspend fun updateCallForwarding(
        userId: Int, token: String, deviceId: String, version: String, os: String, page: Int?, pageSize: Int?
    ) = LoadTransactionsAction(this, userId, token, deviceId, version, os, page, pageSize)()

    /** Renames one of the user's numbers; [onDone] runs once the server has taken the new name. */
    fun updateNumber(
        userId: Int, token: String, deviceId: String, version: String, os: String,
        numberId: Int, numberName: String?, onDone: () -> Unit
    ) {
        viewModelScope.launch {
            isSaving.value = true
            numberError.value = null
            when (val result = repository.updateNumber(userId, token, deviceId, version, os, numberId, numberName ?: "")) {
                is ResourceSuccess ->
                    if (result.data?.response == 0) onDone()
                    else numberError.value = result.data?.message ?: "Failed to update number"
                is ResourceError -> numberError.value = result.message
            }
            isSaving.value = false
        }
    }

    /**
     * Saves names (name, country: the first and last name fields), number and photo (country0) of the contact
     * [id] (the contact form's update; fromPage 1 deletes its photo, as SignupStep kind 2 does), in the view
     * model's scope; with id 0 it creates the contact instead.
     */
    fun createContact(
        token: Int, secretKey: String, device_id: String, lang: String?, deviceToken: String, id: Int,
        name: String, phone: String, country: String, country0: android.graphics.Bitmap?, fromPage: Int
    ) {
        viewModelScope.launch {
            isLoading.value = true
            errorMessage.value = null
            settingsError.value = null
            val result = if (id == 0) repository.createContact(token, secretKey, device_id, lang, deviceToken, name, phone, country, country0)
            else repository.updateContact(token, secretKey, device_id, lang, deviceToken, id, name, phone, country, country0, fromPage)
            when (result) {
                is ResourceSuccess -> result.data?.let {
                    if (it.response == 0) settingsError.value = "Contact updated" else errorMessage.value = "Failed to update contact"
                }
                is ResourceError -> errorMessage.value = result.message
            }
            isLoading.value = false
        }
    }

    /** Fetches the Solvidor token for the user in the view model's scope (Java callers). */
    fun loadNumbersOnce(
        userId: Int, token: String, deviceId: String, version: String, os: String, solvidorUsername: String,
        onTokenReady: (String) -> Any?
    ) {
        viewModelScope.launch { generateToken(userId, token, deviceId, version, os, solvidorUsername) { onTokenReady(it) } }
    }

    /** Runs [onAvailable] once the general number is free to call from (checkGeneralNumberAvailable), in the view model's scope. */
    fun checkNumberAvailability(userId: Int, token: String, deviceId: String, os: String, onAvailable: () -> Any?) {
        viewModelScope.launch { checkGeneralNumberAvailable(this@SecondNumberViewModel, userId, token, deviceId, os) { onAvailable() } }
    }

    /**
     * Checks that the number [numberId] is still free to buy (CheckBuyContinuation), in the view model's scope: [onAvailable]
     * runs when it is, [onTaken] when the server says it is not.
     */
    fun releaseNumber(
        userId: Int, token: String, deviceId: String, lang: String, os: String, numberId: String,
        onAvailable: () -> Any?, onTaken: () -> Any?
    ) {
        viewModelScope.launch { CheckBuyContinuation(this@SecondNumberViewModel, userId, token, deviceId, lang, os, numberId, { onAvailable() }, { onTaken() })() }
    }

    /** Deletes a call of the number (all its calls when [callLogId] is null) in the view model's scope (Java callers). */
    fun setCallForwarding(userId: Int, token: String, deviceId: String, os: String, numberId: Int, callLogId: Int?) {
        viewModelScope.launch { deleteCall(userId, token, deviceId, os, numberId, callLogId) }
    }

    /** Deletes one message of the open conversation in the view model's scope (Java callers). */
    fun requestVerificationCode(userId: Int, token: String, deviceId: String, version: String, os: String, messageId: Int) {
        viewModelScope.launch { deleteMessage(userId, token, deviceId, version, os, messageId) }
    }
}
