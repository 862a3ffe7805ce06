/*
 * Finds a display name for the number shown in the call overlay and writes it into `callerName`.
 * First it requests the call restrictions, whose result reaches the two restriction states only
 * through a callback. Then it tries device contacts, then the remote contact list, then a number
 * search, and stops at the first match. The region and E.164 form worked out at the start feed
 * both the contact load and the search.
 */
package app.overlay

import androidx.compose.runtime.MutableState
import app.actions.FilterCallsLambda
import app.callerid.setup.ContactSearchLoader
import app.callerid.ui.CallerIdStateLambda
import app.keypad.getSimCountryCode
import app.keypad.formatE164
import app.keypad.getCountryCodeOrDefault
import app.phone.PhoneNumberHelper.getRegionCode
import app.search.SearchRepository
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.gartenia.callerid.model.search.SearchByNumberResponse
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gartenia.callerid.data.ResourceSuccess
import unnamed.UserResponse
import app.util.CoroutineUtils.hasContactsPermission

class CallerLookupCoroutine(
    val userResponse: UserResponse?,
    val service: CallingOverlayService,
    val phoneNumber: String,
    val searchRepository: SearchRepository,
    val restrictionState: MutableState<Any?>,
    val restrictionResult: MutableState<Any?>,
    val callerName: MutableState<String>,
    val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is unused; invocation just runs the lookup.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Needs a user with user_id, api_key and solvidor_username; otherwise it only clears isLoading.
     * Every path that completes ends with isLoading false.
     */
    suspend fun run() {
        val user = userResponse
        if (user != null && user.user_id != null && user.api_key != null && user.solvidor_username != null) {
            // Without a call session or its repository the restriction request is skipped, but the
            // name lookup still runs.
            val manager = service.callSession
            if (manager != null) {
                val pushManager = manager.secondNumberRepository
                if (pushManager != null) {
                    val uid = user.user_id
                    val key = user.api_key
                    val did = user.device_id ?: ""
                    val did2 = user.device_id ?: ""
                    val scope0 = service.callSession?.userRepository
                    // -1 is sent when there is no user repository to supply a default second
                    // number.
                    val scid =
                        if (scope0 != null) {
                            scope0.getDefaultSecondNumberId()
                        } else {
                            -1
                        }
                    val cb0 =
                        CallerIdStateLambda(restrictionState, restrictionResult, 6)
                    pushManager.getCallRestrictions(
                        uid,
                        key,
                        did,
                        "en",
                        did2,
                        phoneNumber,
                        scid,
                        cb0 as (Any?) -> Unit,
                    )
                }
            }
            val localContext = service.applicationContext
            val context = localContext
            val simCountry = getSimCountryCode(context)
            var contacts: List<ContactInfo?> = emptyList<ContactInfo>()
            val ref = Ref.ObjectRef<List<ContactInfo?>?>()
            // `phoneNumber` is prefixed with "+" for parsing, so a value like "14155550100" is
            // read as "+14155550100". The default region is the SIM country, else the user's
            // country, else "US".
            val regionCode = getRegionCode("+$phoneNumber", simCountry ?: (user.country ?: "US"))
            val e164Initial = formatE164("+$phoneNumber", regionCode ?: "")
            // The same fallback chain applies when no region was found for the number.
            val country =
                getCountryCodeOrDefault(1, "+$phoneNumber", regionCode ?: (simCountry ?: (user.country ?: "US")))
            // Without contacts permission the list stays empty, and the lookup moves on to the
            // remote list.
            if (hasContactsPermission(service.applicationContext)) {
                contacts =
                    try {
                        val cc = service.applicationContext
                        withContext(Dispatchers.IO) {
                            ContactSearchLoader(
                                cc,
                                e164Initial,
                                simCountry ?: (user.country ?: "US"),
                            ).load()
                        }
                    } catch (e: Exception) {
                        // Any load failure is treated as no contacts rather than aborting the
                        // lookup.
                        emptyList()
                    }
            }
            // Look in the device contacts first, then in the remote contact list
            var match =
                contacts.firstOrNull { contact ->
                    val n = contact?.number ?: return@firstOrNull false
                    // This is a case-sensitive suffix match. A stored "+14155550100" matches
                    // "14155550100", and the first matching contact wins.
                    n.endsWith(phoneNumber, false)
                }
            if (match == null) {
                val cm = service.callSession
                // `ref.element` is read straight after this call, so the remote list is only used
                // if it was set by then. If it is still null, `match` stays null and the search
                // below runs.
                cm?.secondNumberRepository?.getContactList(
                    user.user_id,
                    user.api_key,
                    user.device_id ?: "",
                    "en",
                    user.device_id ?: "",
                    FilterCallsLambda(3, ref) as (List<*>) -> Unit,
                )
                match =
                    ref.element?.firstOrNull { contact ->
                        val n = contact?.number ?: return@firstOrNull false
                        n.endsWith(phoneNumber, false)
                    }
            }
            if (match != null) {
                // A matched contact with no name still ends the lookup, and it leaves an empty
                // name.
                callerName.value = match.name ?: ""
                isLoading.value = false
                return
            }
            val r =
                searchRepository.searchByNumber(
                    user.user_id,
                    e164Initial,
                    country.toString(),
                    user.api_key,
                    user.device_id ?: "",
                    "en",
                )
            // A non-success result leaves `callerName` unchanged; a success with a null body or
            // name sets it to "".
            if (r is ResourceSuccess) {
                val body = (r as ResourceSuccess).data as SearchByNumberResponse?
                callerName.value = body?.primary_name ?: ""
            }
            isLoading.value = false
        } else {
            isLoading.value = false
        }
    }
}
