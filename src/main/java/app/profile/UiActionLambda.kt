/*
 * Packs many small UI callbacks into one no-argument function object: three untyped captured
 * values plus an integer kind. On invoke, the values are cast to whatever that kind needs and one
 * action runs, such as logging a purchase event, clearing dialog flags, requesting a permission,
 * copying text, navigating or starting view model work. Callers must pass values of the exact
 * types, in the exact slot order each kind expects, because a mismatch only fails at the cast when
 * the action fires.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import analytics.EventLogger as Analytics
import app.billing.SubscriptionViewModel
import app.callerid.coroutines.CountryLookupAction
import app.callerid.coroutines.SettingToggleAction
import callerid.verification.CheckUserViewModel
import callerid.verification.emitEmptyResult
import callerid.verification.CallerIdVerifier as VerificationViewModel
import androidx.activity.result.ActivityResultLauncher
import app.navigation.NavigationBuilder
import app.review.ReviewHandler
import app.secondnumber.SecondNumberViewModel
import app.bellalia.ConvertRewardsCoroutine
import app.bellalia.UiState as RewardsViewModel
import com.zendador.menoma3ay.application.services.OverlayPermission as StatusChecks
import app.ui.numbers.UserViewModel
import app.update.UpdatePrompt
import app.ui.copyTextToClipboard
import app.ui.downloadAudio
import app.ui.screens.ComposeHelpers
import androidx.navigation.NavController
import com.gartenia.callerid.R
import com.gartenia.callerid.data.CombinedPackage
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.SmsConversationsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessage
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.UserResponse
import java.util.Locale

/**
 * The meaning of first, second and third changes with kind; only the casts in invoke fix their
 * types.
 */
class UiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : () -> Unit {
    /**
     * Builds a kind 1 action and reorders its arguments so the permission flag becomes first and
     * the callback second.
     */
    constructor(
        param: () -> Unit,
        perm: MutableState<Boolean>,
        show: MutableState<Boolean>
    ) : this(perm, param, show, 1)

    // Each kind runs a different UI action on the captured values.
    override operator fun invoke() {
        // Kinds 0 to 17 each have a branch; any other value passes the language in second to the
        // callback in first and then sets the flag in third to false.
        when (kind) {
            // Logs a purchase event for the package at the selected index, then runs the callback
            // in second even when the list was empty.
            0 -> {
                val packList = first as ArrayList<CombinedPackage>
                if (!packList.isEmpty()) {
                    // The index held in third must lie inside the list, or the lookup throws.
                    val selected = packList[(third as MutableIntState).intValue]
                    // Only the first offer's first pricing phase is read; if any level is missing,
                    // currency and amount are logged as null.
                    val pricingPhase = selected.productDetails.subscriptionOfferDetails?.get(0)
                        ?.pricingPhases?.pricingPhaseList?.get(0)
                    // The amount converts micros to currency units, so 4990000 micros is logged as
                    // 4.99.
                    val eventData = mapOf(
                        "purchase_product_id" to selected.service.product_id,
                        "cur" to pricingPhase?.priceCurrencyCode,
                        "amt" to if (pricingPhase != null) pricingPhase.priceAmountMicros / 1E06f else null,
                        "is_revenue_event" to true
                    )
                    Analytics.logEvent("Purchase", JSONObject(eventData))
                }
                (second as () -> Unit).invoke()
            }

            // Passes the first and third states with false to the two helpers, then runs the
            // callback in second.
            1 -> {
                com.bumptech.glide.c_2.e(first as MutableState<Boolean>, false)
                com.bumptech.glide.c_2.f(third as MutableState<Boolean>, false)
                (second as () -> Unit).invoke()
            }

            // While the flag in third is false, the record-audio permission is requested through
            // the launcher; once it is true, the callback in second runs instead.
            2 -> {
                if (!(third as MutableState<Boolean>).value) {
                    (first as ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                } else {
                    (second as () -> Unit).invoke()
                }
            }

            3 -> {
                val callLog = first as CallLog
                val recordingUrl = callLog.recording_url
                val name = callLog.contact_name ?: ""
                val number = callLog.contact_number ?: ""
                // The name joins contact name, number and current time, with missing parts left
                // empty, so Ann, 555 at time 1700 gives Ann_555_1700.mp3.
                val fileName = "${name}_${number}_${System.currentTimeMillis()}.mp3"
                val name2 = callLog.contact_name ?: ""
                val number2 = callLog.contact_number ?: ""
                // A second name is built the same way with its own clock reading, so the two names
                // can differ in the timestamp.
                val fileName2 = "${name2}_${number2}_${System.currentTimeMillis()}.mp3"
                // A missing recording URL is passed on as an empty string.
                downloadAudio(recordingUrl ?: "", second as Context, fileName, third as String, fileName2)
            }

            // Hides the dialog in second, then stores the result of the overlay permission check
            // for the context into third.
            4 -> {
                (second as MutableState<Boolean>).value = false
                val status = StatusChecks.isGranted(first as Context)
                (third as MutableState<Boolean>).value = status
            }

            5 -> {
                val handle = first as UserViewModel
                // A missing preference counts as not reviewed.
                val reviewed = handle.userRepository.preferences.getBoolean("does_user_reviewed", false)
                val context = second as Context
                // Each review path gets the context and a follow-up action built from the same
                // user view model.
                if (!reviewed) {
                    ReviewHandler.handleNotReviewed(
                        context,
                        SettingToggleAction(handle, third as MutableState<Boolean>, 1)
                    )
                } else {
                    ReviewHandler.handleReviewed(context, CountryLookupAction(handle, 0))
                }
            }

            // Logs the same purchase event as kind 0, but then pops the back stack instead of
            // running a callback.
            6 -> {
                val packList = first as ArrayList<CombinedPackage>
                if (!packList.isEmpty()) {
                    val selected = packList[(third as MutableIntState).intValue]
                    val pricingPhase = selected.productDetails.subscriptionOfferDetails?.get(0)
                        ?.pricingPhases?.pricingPhaseList?.get(0)
                    val eventData = mapOf(
                        "purchase_product_id" to selected.service.product_id,
                        "cur" to pricingPhase?.priceCurrencyCode,
                        "amt" to if (pricingPhase != null) pricingPhase.priceAmountMicros / 1E06f else null,
                        "is_revenue_event" to true
                    )
                    Analytics.logEvent("Purchase", JSONObject(eventData))
                }
                (second as NavController).popBackStack()
            }

            // Does nothing while no user is loaded; otherwise it launches the rewards conversion
            // in the rewards view model's scope.
            7 -> {
                val note = (first as MutableState<UserResponse?>).value
                if (note != null) {
                    val userId = note.user_id ?: 0
                    val deviceId = note.device_id ?: ""
                    val apiKeyVal = note.api_key ?: ""
                    // A null locale becomes the text "null" here, because toString is called on
                    // the nullable value.
                    val locStr = (second as Locale?).toString()
                    val viewModel = third as RewardsViewModel
                    viewModel.viewModelScope.launch { ConvertRewardsCoroutine(viewModel, userId, apiKeyVal, deviceId, locStr).invokeSuspend() }
                }
            }

            // Hides the dialog, clears the entered text and resets the verification view model.
            8 -> {
                (second as MutableState<Boolean>).value = false
                (third as MutableState<String>).value = ""
                (first as VerificationViewModel).resetState()
            }

            // Does the same reset as kind 8, except that it clears the result by launching
            // emitEmptyResult in the view model scope.
            9 -> {
                (second as MutableState<Boolean>).value = false
                (third as MutableState<String>).value = ""
                val vm = first as CheckUserViewModel
                vm.viewModelScope.launch { vm.emitEmptyResult() }
            }

            10 -> {
                val content = (second as MutableState<SmsConversationsResponse?>).value
                // Matches a conversation whose id, turned into text, equals the id string in
                // third.
                val target = content?.conversations?.firstOrNull { conversation ->
                    (third as String?) == conversation?.id.toString()
                }
                val contactId = target?.contact_id
                // With no match, the route becomes ContactProfileScreen/null/000/null, because a
                // null contact id is interpolated as null.
                val contactNumber = target?.contact_number ?: "000"
                val route = "ContactProfileScreen/$contactId/$contactNumber/null"
                (first as NavController).navigate(route)
            }

            // Copies the message text, or an empty string, labelled with a resource string, and
            // then hides the dialog in third.
            11 -> {
                val text = (second as SmsMessage).content ?: ""
                val context = first as Context
                copyTextToClipboard(context, text, context.getString(R.string.caller_id_mobile))
                (third as MutableState<Boolean>).value = false
            }

            // Sets the flag in third to true before the load starts; missing user fields fall back
            // to 0 or empty strings, and the language is always sent as en.
            12 -> {
                (third as MutableState<Boolean>).value = true
                val user = second as UserResponse?
                val userId = user?.user_id ?: 0
                val apiKey = user?.api_key ?: ""
                val deviceId = user?.device_id ?: ""
                // The same device id is read twice and passed in two argument positions.
                val deviceId2 = user?.device_id ?: ""
                val solvidorUsername = user?.solvidor_username ?: ""
                val callback = NavigationBuilder(8)
                (first as SecondNumberViewModel).loadNumbersOnce(
                    userId,
                    apiKey,
                    deviceId,
                    "en",
                    deviceId2,
                    solvidorUsername,
                    callback as (String) -> Any?
                )
            }

            13 -> {
                // Prefixes the number with a plus sign, so 15551234 is copied as +15551234,
                // together with the string in third.
                val item = "+" + (second as ContactInfo).number
                copyTextToClipboard(first as Context, item, third as String)
            }

            // Hides the prompt, stores the refusal time in preferences and then continues
            // navigation; apply writes the value asynchronously.
            14 -> {
                (first as MutableState<Boolean>).value = false
                val handle = second as UserViewModel
                val editor = handle.userRepository.preferences.edit()
                editor.putLong("refuse_update_date", System.currentTimeMillis())
                editor.apply()
                UpdatePrompt.continueAfterRefusal(third as NavController, handle)
            }

            // Kinds 15 and 16 both add a contact; they differ in which slot holds the number, the
            // name and the context.
            15 -> {
                val contactNumber = first as String
                val newName = second as String
                ComposeHelpers.addToContacts(third as Context, newName, contactNumber)
            }

            16 -> {
                // Here the number comes from a mutable state, so its value at the moment of the
                // call is used.
                val contactNumber = (third as MutableState<String>).value
                val newName = first as String
                ComposeHelpers.addToContacts(second as Context, newName, contactNumber)
            }

            17 -> {
                // The seek position is the fraction in second times the length in third,
                // truncated, so 0.25 of 200000 seeks to 50000; ExoPlayer reads this as
                // milliseconds.
                val position = ((second as MutableState<Float>).value * (third as MutableState<Long>).value).toLong()
                (first as ExoPlayer).seekTo(position)
            }

            else -> {
                (first as (Language) -> Unit).invoke(second as Language)
                (third as MutableState<Boolean>).value = false
            }
        }
    }
}
