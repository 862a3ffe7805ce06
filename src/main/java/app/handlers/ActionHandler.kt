/*
 * Bundles unrelated callbacks into one function object. The kind value picks the branch, and
 * first, second and third hold whatever that branch casts them to. A caller must therefore pass
 * values of the exact types its kind expects, or the cast throws a ClassCastException. The
 * secondary constructors fix kind and reorder their arguments into those slots. invoke takes the
 * callback's single argument, such as a Boolean, an index, a LazyListScope or a
 * DisposableEffectScope; most branches write MutableState values, navigate or launch view-model
 * work and return Unit, while kind 7 returns a state value.
 */
package app.handlers

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.handlers.ConversationRowContent as SectionItemContent
import app.handlers.ScheduledMessagesHeader as EntityFormContent
import app.callerid.ui4.CountryListItems
import app.callerid.ui4.KeyboardVisibilityListener
import calling.CallConnection
import calling.CallManager
import app.calllog.widget.ListItemAccessor
import app.calllog.widget.ListItemAccessor as IndexedKeyFactory
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import callerid.verification.CheckUserViewModel
import callerid.verification.saveVerifiedUser
import com.gartenia.callerid.R
import com.gartenia.callerid.model.lorviTec.Category
import com.gartenia.callerid.model.secondnumber.SmsConversationsResponse
import com.gartenia.callerid.model.secondnumber.SmsMessage
import com.gartenia.callerid.widgets.MenoWidgetReceiver
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.UserResponse

class ActionHandler(val kind: Int, val first: Any?, val second: Any?, val third: Any?) :
    (Any?) -> Any? {

    /**
     * The arguments are reordered: first becomes openLanguageListDialog, second becomes
     * navigateToLanguageScreen and third becomes languageStatus.
     */
    constructor(navigateToLanguageScreen: () -> Any?, openLanguageListDialog: () -> Any?, languageStatus: MutableState<Boolean>) : this(1, openLanguageListDialog, navigateToLanguageScreen, languageStatus)
    /**
     * Builds kind 8 with first as the view model, second as the state and third as the context.
     */
    constructor(checkUserViewModel: UserViewModel, context: Context, blockedNumber: MutableState<Boolean>) : this(8, checkUserViewModel, blockedNumber, context)
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val myRole = first as RoleManager?
            val ctx = third as Context
            // RoleManager exists only from API 29, so on older devices, or without a manager, the
            // callback runs with no role check.
            if (Build.VERSION.SDK_INT < 29 || myRole == null) {
                (second as () -> Any?)()
            } else if (myRole.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                (second as () -> Any?)()
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT; when the call-screening role is not held,
                // only the message is shown and the callback is skipped.
                Toast.makeText(ctx, ctx.getString(R.string.role_txt), 0).show()
            }
            Unit
        }

        1 -> {
            // The new value is stored before either callback runs, so both callbacks read it;
            // navigation runs before the list dialog opens.
            val savePhoto = value as Boolean
            (third as MutableState<Boolean>).value = savePhoto
            (second as () -> Any?).invoke()
            (first as () -> Any?).invoke()
            Unit
        }
        2 -> {
            val onItemClick = value as Int
            val categories = third as MutableState<List<Category>>

            // âœ… Ø¬Ù„Ø¨ Ø§Ù„Ø§Ø³Ù… ÙˆØ§Ù„Ù€ ID Ù…Ø¹ Ø­Ù…Ø§ÙŠØ© Ù…Ù† IndexOutOfBounds
            val subCategoryName = if (onItemClick < categories.value.size) categories.value[onItemClick].name ?: "" else ""
            val subCategoryId = if (onItemClick < categories.value.size) categories.value[onItemClick].id ?: 0 else 0

            val navController = first as NavController
            val selectedLanguage = second as String?

            try {
                // The name, language and id are pasted unescaped as path segments, so a name
                // containing a slash changes the route.
                val route = "GuideSubcategoriesScreen/$subCategoryName/$selectedLanguage/$subCategoryId"

                // âœ… Ø§Ù„ØªÙ†Ù‚Ù„ Ù…Ø¹ Ø­Ù…Ø§ÙŠØ©
                navController.navigate(route)
            } catch (e: Exception) {
            }

            Unit
        }

        3 -> {
            val cursor = value as String
            // The save is launched only when both phone and token are non-null; otherwise the
            // click does nothing.
            val phone = first as String?
            if (phone != null) {
                val token = second as String?
                if (token != null) {
                    val viewModel = third as CheckUserViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.saveVerifiedUser(
                            phone,
                            token,
                            cursor
                        )
                    }
                }
            }
            Unit
        }

        4 -> {
            // Missing user fields fall back to 0 or an empty string, and the language falls back
            // to "ar". device_id is passed in two argument positions.
            val smsMessage = value as SmsMessage?
            if (smsMessage != null && smsMessage.id != null) {
                val userResponse = (third as MutableState<UserResponse?>).value
                (first as SecondNumberViewModel).requestVerificationCode(
                    userResponse?.user_id ?: 0,
                    userResponse?.api_key ?: "",
                    userResponse?.device_id ?: "",
                    second as String? ?: "ar",
                    userResponse?.device_id ?: "",
                    smsMessage.id
                )
            }
            Unit
        }

        5 -> {
            // Stores the chosen date, clears the second flag and sets the third flag in one call.
            val savedDate = value as String
            (first as MutableState<String>).value = savedDate
            (second as MutableState<Boolean>).value = false
            (third as MutableState<Boolean>).value = true
            Unit
        }

        6 -> {
            val conversations = value as LazyListScope
            val scheduledCount = (second as MutableState<SmsConversationsResponse?>).value?.conversations
                ?.count { it?.has_scheduled_messages == true } ?: 0
            // The header item is added only if at least one conversation has
            // has_scheduled_messages true; for example, 2 of 5 gives a count of 2 and one header.
            if (scheduledCount > 0) {
                conversations.item(content = i0.a_2(
                    EntityFormContent(1, third as MutableState<Any?>),
                    true,
                    -385339483
                ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            }
            val countries = first as List<Any?>
            // One row is added per entry in first, with no keys, so rows are identified by
            // position.
            conversations.items(
                count = countries.size,
                key = null,
                contentType = ListItemAccessor(9, countries),
                itemContent = i0.a_2(
                    SectionItemContent(0, countries),
                    true,
                    -632812321
                ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        7 -> {
            val state = value as s4.h_2
            // Each case either builds a new state from the matching context slot or returns the
            // state unchanged when that slot is null. s4.e_2 picks second when the throwable is
            // C4.l_2 and third otherwise.
            when (state) {
                is s4.f_2 -> if (first != null) {
                    val ctx = first as z0.b_2
                    s4.f_2(ctx)
                } else {
                    state
                }

                is s4.e_2 -> {
                    val data: C4.e_2 = state.result
                    if (data.throwable is C4.l_2) {
                        if (second != null) {
                            val ctx = second as z0.b_2
                            s4.e_2(ctx, data)
                        } else {
                            state
                        }
                    } else {
                        if (third != null) {
                            val ctx = third as z0.b_2
                            s4.e_2(ctx, data)
                        } else {
                            state
                        }
                    }
                }

                else -> state
            }
        }

        8 -> {
            val blocked = value as Boolean
            (second as MutableState<Boolean>).value = blocked
            // The flag is written both to the state and to caller_id_enabled in the user
            // preferences, then the explicit broadcast goes only to MenoWidgetReceiver.
            val editor = (first as UserViewModel).userRepository.preferences.edit()
            editor.putBoolean("caller_id_enabled", blocked)
            editor.apply()
            val ctx = third as Context
            val intent = Intent(ctx, MenoWidgetReceiver::class.java)
            intent.action = "ACTION_UPDATE_WIDGET"
            ctx.sendBroadcast(intent)
            Unit
        }

        9 -> {
            // A non-null exception clears the connection and inCall. Success stores the connection
            // and call id taken from third and second.
            if (value as Exception? != null) {
                (first as CallManager).connection = null
                try {
                    CallManager.inCall = false
                } catch (ignored: IllegalArgumentException) {
                }
            } else {
                (first as CallManager).connection = third as CallConnection?
                (first as CallManager).activeCallId = second as String?
            }
            Unit
        }

        10 -> {
            val heights = value as LazyListScope
            // Groups the entries in pairs before laying them out
            val columnsText = (first as List<Any?>).chunked(2)
            val ch = second as MutableState<Any?>
            heights.items(
                columnsText.size,
                null,
                IndexedKeyFactory(7, columnsText),
                i0.a_2(
                    CountryListItems(columnsText as ArrayList<List<com.gartenia.callerid.model.login.Country>>, ch as MutableState<com.gartenia.callerid.model.login.Country>, third as Locale),
                    true,
                    -632812321
                ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        else -> {
            // The layout listener is removed in onDispose, so it lives only as long as this effect
            // and is not added twice on recomposition.
            val coroutineScope = value as DisposableEffectScope
            val listener = KeyboardVisibilityListener(first as View, second as h1.b_2, third as cc.n_2)
            (first as View).viewTreeObserver.addOnGlobalLayoutListener(listener)
            coroutineScope.onDispose {
                (first as View).viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }

}
