/*
 * Looks up, at most once per lookupState, the most recent call log entry whose number matches a
 * given phone number, and publishes it to Compose state after starting a remote search for the
 * caller. The class is itself a suspend lambda over a coroutine scope, so it can be handed
 * straight to a coroutine launcher. Its invoke starts loading the call-log state, refreshes the
 * user, sends one of two search requests and then scans the device call log. resultState is
 * written before lookupState becomes true.
 */
package app.overlay

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.provider.CallLog
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.calllog.CallLogResult
import app.calllog.ElapsedTime
import app.lookup.CallLookupViewModel as CallLogViewModel
import app.keypad.loadCallLogState
import app.ui.numbers.UserViewModel
import app.phone.PhoneNumberHelper
import app.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil

class CallLogLookup(
    private val viewModel: CallLogViewModel,
    private val context: Context,
    private val resources: Resources,
    private val userViewModel: UserViewModel,
    private val useUserLimit: Boolean,
    private val prefix: String?,
    private val lookupState: MutableState<Boolean>,
    private val callLogRepository: SearchViewModel,
    private val callerName: String?,
    private val limit: Int?,
    private val isArabic: Boolean,
    private val number: String,
    private val resultState: MutableState<CallLogResult?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the caller's coroutine, and the one launch
     * inside uses the view model scope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The lookup runs only once because lookupState is set true only at the very end; if any
        // step throws, the flag stays false and a later call repeats the whole lookup.
        if (!lookupState.value) {
            // This is launched but not awaited, so the call-log state load runs alongside the rest
            // of this method and may finish after it.
            viewModel.viewModelScope.launch {
                loadCallLogState(viewModel, context, resources)
            }
            val userResponse = userViewModel.refreshUser()
            // A null limit is passed on as the literal text "null", not as an absent value.
            val limitStr = limit?.toString() ?: "null"
            // With no refreshed user, neither search request is sent, but the call log scan below
            // still runs.
            if (useUserLimit) {
                if (userResponse != null) {
                    val name = callerName.orEmpty()
                    val userId = userResponse.user_id ?: 0
                    val apiKey = userResponse.api_key.orEmpty()
                    val deviceId = userResponse.device_id.orEmpty()
                    val lang = if (isArabic) "ar" else "en"
                    callLogRepository.searchNumber(userId, name, limitStr, apiKey, deviceId, lang)
                }
            } else if (userResponse != null) {
                val name = callerName.orEmpty()
                val userId = userResponse.user_id ?: 0
                val apiKey = userResponse.api_key.orEmpty()
                val deviceId = userResponse.device_id.orEmpty()
                val lang = if (isArabic) "ar" else "en"
                // This is true only for a positive request_limit; both null and 0 give false.
                val userLimit = (userResponse.request_limit ?: 0) > 0
                callLogRepository.searchWithFilters(
                    name, limitStr, 1, 0,
                    userId, apiKey, deviceId, lang,
                    userViewModel, userLimit
                )
            }
            var callLogResult: CallLogResult? = null
            // Without a prefix or without READ_CALL_LOG permission, callLogResult stays null and
            // null is published.
            if (prefix != null) {
                val permissionGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    // The target and every log number go through the same isValid and normalize
                    // pair with the same prefix, so they match only in that normalized form.
                    val normalizedNumber = if (PhoneNumberHelper.isValid(number, prefix)) {
                        PhoneNumberHelper.normalize(number, prefix)
                    } else null

                    if (normalizedNumber != null) {
                        // The query reads every call, newest first, so the first match found is
                        // the most recent call with this number.
                        val cursor = context.contentResolver.query(
                            CallLog.Calls.CONTENT_URI,
                            null,
                            null,
                            null,
                            CallLog.Calls.DATE + " DESC"
                        )
                        // use closes the cursor even when the loop breaks early; a null cursor
                        // gives a null result.
                        callLogResult = cursor?.use { c ->
                            val numberIdx = c.getColumnIndex(CallLog.Calls.NUMBER)
                            val dateIdx = c.getColumnIndex(CallLog.Calls.DATE)
                            var found: CallLogResult? = null
                            while (c.moveToNext()) {
                                val logNumber = c.getString(numberIdx)
                                val callDate = c.getLong(dateIdx)
                                val logNormalized = if (PhoneNumberHelper.isValid(logNumber, prefix)) {
                                    PhoneNumberHelper.normalize(logNumber, prefix)
                                } else null

                                if (logNormalized == null) {
                                    Log.d("CallLog", "Invalid call log number: $logNumber")
                                    continue
                                }
                                if (normalizedNumber == logNormalized) {
                                    val dateObj = Date(callDate)
                                    val now = Calendar.getInstance().time
                                    val diff = abs(now.time - dateObj.time)
                                    // Days round up while hours and minutes are remainders. For a
                                    // diff of 90,000,000 ms (25 h), days is ceil(1.04) = 2, hours
                                    // is 1 and minutes is 0; a 30-minute diff gives days 1, hours
                                    // 0 and minutes 30.
                                    val days = ceil(diff.toDouble() / 86400000).toLong()
                                    val hours = (diff % 86400000) / 3600000
                                    val minutes = (diff % 3600000) / 60000
                                    val elapsed = ElapsedTime(days, hours, minutes)
                                    found = CallLogResult(logNumber, dateObj, elapsed)
                                    break
                                }
                            }
                            found
                        }
                    } else {
                        Log.d("CallLog", "Invalid phone number: $number")
                    }
                }
            }
            resultState.value = callLogResult
            lookupState.value = true
        }
    }
}
