/*
 * Bundles twenty no-argument actions into one function object whose branch is picked by kind, with
 * each action's inputs carried in arg and extra. Every invoke call casts those two fields to the
 * types its branch expects and returns Unit. Any kind outside 0 to 19 falls to the share-chooser
 * branch. Several branches write to objects passed in from outside, such as preferences,
 * navigation, view-model state or a state holder. Some run two steps in a fixed order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.calllog.widget

import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import androidx.compose.material3.TooltipState as H2_2
import a0.X_2
import a0.b0_2
import android.content.Context
import android.content.Intent
import androidx.lifecycle.P_2
import app.callerid.contacts.MultiCaseLambda as VoiceCallbackLambda
import app.billing.ListLoadCoroutine as ContactsUpdateLambda
import app.billing.SubscriptionViewModel as ContactsViewModel
import app.review.ReviewHandler as ReviewDialogs
import app.callerid.numbers.NumbersLoadLambda
import app.callerid.numbers.NumbersViewModel
import app.ui.numbers.UserRepository as AppPreferences
import app.ui.numbers.UserViewModel as AppSettings
import app.callerid.coroutines.CountryLookupAction as ReviewLambda
import app.callerid.settings.MainViewModel
import app.callerid.tooltip.TooltipShowLambda
import app.callerid.util.ClickDebouncer
import app.call.VoiceViewModel as VoiceManager
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.solvidor.voice.api.VoiceClient

/**
 * Click and callback actions without arguments, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ClickActionLambda : () -> Any? {
    /**
     * Selects the branch in invoke: 0 to 19 each have their own branch, and any other value,
     * negative ones included, reaches the share chooser.
     */
    val kind: Int
    val extra: Any?
    val arg: Any?

    constructor(state: X_2<*>, arg: Any?, kind: Int) {
        this.kind = kind
        // This constructor always puts the state object in extra, so it fits the branches that
        // cast extra to X_2 (0, 6, 7, 8, 12, 17).
        this.extra = state
        this.arg = arg
    }

    /**
     * Fills the same three fields as the first constructor but takes them in a different order;
     * extra may be any object or null.
     */
    constructor(arg: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.arg = arg
        this.extra = extra
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val enabledState = extra as X_2<Any?>
                // Flips the stored Boolean and then reads it back, so the saved preference always
                // equals the new value; a non-Boolean value fails the cast.
                enabledState.value = !(enabledState.value as Boolean)
                val enabled = enabledState.value as Boolean
                val editor = (arg as AppPreferences).preferences.edit()
                editor.putBoolean("caller_id_enabled", enabled)
                // apply commits the preference change in the background instead of blocking the
                // click.
                editor.apply()
                return Unit
            }
            1 -> {
                val voiceManager = arg as VoiceManager
                val token = extra as String
                // When the manager has no client yet, the token is not registered and the click
                // has no effect.
                val client = voiceManager.clientSource.value as VoiceClient?
                if (client != null) {
                    // The callback is built with kind 1, the same manager and the same token
                    // string.
                    client.registerDevicePushToken(token, VoiceCallbackLambda(voiceManager, 1, token) as (Exception?, String?) -> Unit)
                }
                return Unit
            }
            2 -> {
                val permissions = extra as Array<String>
                (arg as g.i_2<Any?>).launch(permissions)
                return Unit
            }
            3 -> {
                (arg as Function1<Any?, Any?>).invoke(extra as com.gartenia.callerid.model.secondnumber.Number?)
                return Unit
            }
            4 -> {
                (arg as Function0<Any?>).invoke()
                (extra as Function0<Any?>).invoke()
                return Unit
            }
            5 -> {
                val viewModel = arg as NumbersViewModel
                // Passes NumbersLoadLambda for this view model to E_2.x, then hides the keyboard;
                // a null keyboard controller is simply skipped.
                app.coroutines.E_2.x(P_2.i(viewModel), null, null, NumbersLoadLambda(viewModel, null), 3)
                val keyboard = extra as d1_2?
                if (keyboard != null) {
                    keyboard.hide()
                }
                return Unit
            }
            6 -> {
                (extra as X_2<Any?>).value = false
                (arg as b0_2).intValue = 2131821164
                return Unit
            }
            7 -> {
                (extra as X_2<Any?>).value = null
                val keyboard = arg as d1_2?
                if (keyboard != null) {
                    keyboard.hide()
                }
                return Unit
            }
            8 -> {
                (extra as X_2<Any?>).value = arg as Contact?
                return Unit
            }
            9 -> {
                val viewModel = arg as ContactsViewModel
                app.coroutines.E_2.x(P_2.i(viewModel), null, null, ContactsUpdateLambda(viewModel, extra as List<String>), 3)
                return Unit
            }
            10 -> {
                val showTooltip = TooltipShowLambda(extra as H2_2, null)
                app.coroutines.E_2.x(arg as app.coroutines.C_2, null, null, showTooltip, 3)
                return Unit
            }
            11 -> {
                // Runs extra only when block_id is null and status is not "no points". A null log
                // passes both tests, so it also runs. A log with a null block_id and status "no
                // points" is skipped.
                val callLog = arg as CallLog?
                if (callLog?.block_id == null && callLog?.status != "no points") {
                    (extra as Function0<Any?>).invoke()
                }
                return Unit
            }
            12 -> {
                (arg as g.i_2<Any?>).launch("image/*")
                (extra as X_2<Any?>).value = false
                return Unit
            }
            // Pops the back stack first and only then sets resultState to null.
            13 -> {
                (arg as H3.u_2).popBackStack()
                (extra as MainViewModel).resultState.value = null
                return Unit
            }
            14 -> {
                val contactInfo = extra as ContactInfo
                // The path segment is number, used only when id is not null. With id 7 and number
                // "555" the route is "ProfileCallLogScreen/555"; with a null id it is
                // "ProfileCallLogScreen/null".
                val route = "ProfileCallLogScreen" +
                        if (contactInfo.id != null) "/" + contactInfo.number else "/null"
                (arg as H3.u_2).navigate(route)
                return Unit
            }
            15 -> {
                (arg as Function1<Any?, Any?>).invoke(extra as CallLog?)
                return Unit
            }
            16 -> {
                val settings = arg as AppSettings
                // A missing flag reads as false, so a first run takes handleNotReviewed. The two
                // paths hand over ReviewLambda with kinds 3 and 4.
                val reviewed = settings.userRepository.preferences.getBoolean("does_user_reviewed", false)
                val context = extra as Context
                if (!reviewed) {
                    ReviewDialogs.handleNotReviewed(context, ReviewLambda(settings, 3))
                } else {
                    ReviewDialogs.handleReviewed(context, ReviewLambda(settings, 4))
                }
                return Unit
            }
            17 -> {
                val value = (extra as X_2<Any?>).value
                (arg as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            18 -> {
                (arg as Function1<Any?, Any?>).invoke(extra as H3.u_2?)
                return Unit
            }
            19 -> {
                // Ignores clicks that follow the previous one within 700 ms
                val debouncer = arg as ClickDebouncer
                // The time is stored after every click, ignored ones included. Taps at 0, 500 and
                // 1000 ms therefore run at most the first, because each gap is 500, under 700.
                if (System.currentTimeMillis() - debouncer.lastClickTime >= 700L) {
                    (extra as Function0<Any?>).invoke()
                }
                debouncer.lastClickTime = System.currentTimeMillis()
                return Unit
            }
            else -> {
                // With a null launcher nothing is shared; otherwise the intent in extra is wrapped
                // in a chooser titled "Share via".
                val host = arg as g.i_2<Intent>?
                if (host != null) {
                    host.launch(Intent.createChooser(extra as Intent?, "Share via"))
                }
                return Unit
            }
        }
    }
}
