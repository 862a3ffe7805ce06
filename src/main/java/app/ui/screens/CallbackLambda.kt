/*
 * Runs one of several small UI and call-handling actions, chosen by the integer kind, whenever it
 * is invoked with a single argument. The values in target, extra and the argument are cast inside
 * each branch to the types that branch expects. A kind paired with the wrong captured values
 * therefore fails with a ClassCastException only when invoke runs, not at construction. Branches
 * write into state holders, navigate by string route, decode a picked image, tear down a call
 * connection or fill a lazy list scope.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.util.Log
import calling.CallConnection
import calling.CallManager
import com.gartenia.callerid.model.lorviTec.SubcategoryEntity
import com.gartenia.callerid.model.secondnumber.Country2ndNum
import app.callerid.ui.ItemKeyGenerator as ComponentsLambda
import navigation.checkLoginAndNavigate
import android.graphics.BitmapFactory
import app.ui.components.toAsciiDigits
import items.ItemContentLambda
import app.calllog.widget.ComposeContentLambda
import app.calllog.widget.ListItemAccessor
import app.ui.numbers.UserViewModel
import java.util.Locale

class CallbackLambda(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Function1<Any?, Unit> {

    /**
     * itemCallback is not used: items becomes target and itemContent becomes extra, and the kind
     * is fixed at 8, the lazy-list branch.
     */
    constructor(itemCallback: ((Any?) -> Unit)?, items: List<*>, itemContent: i0.a_2) : this(items, 8, itemContent)

    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> {
                // Kind 0 emits one header item, then one item per entry, and hands the same
                // onItemClick to both; no item keys are supplied.
                val scope = F.k_2(arg)
                val onItemClick = this.extra as (Any?) -> Unit
                val header = ComposeContentLambda(1, onItemClick)
                F.k_2.V(scope, null, i0.a_2(header, true, -1253421775), 3)
                val entries = this.target as List<*>
                val size = entries.size
                val contentType = ListItemAccessor(1, entries)
                val itemContent = ItemContentLambda(entries, 1, onItemClick)
                scope.W(size, null, contentType, i0.a_2(itemContent, true, -632812321))
            }
            1 -> {
                val text = arg as String
                // The typed text goes through toAsciiDigits before it is compared with the
                // expected string in target, so the state becomes true only on an exact match
                // after that conversion.
                val matches = text.toAsciiDigits() == (this.target as String)
                (this.extra as a0.X_2<Boolean>).value = matches
            }
            2 -> {
                val checked = arg as Boolean
                (this.extra as a0.X_2<Boolean>).value = checked
                (this.target as () -> Unit).invoke()
            }
            3 -> {
                val index = arg as Int
                val entitiesState = this.extra as a0.X_2<*>
                // An index past the end of the list falls back to id 0. For example, index 5 with
                // three entities navigates to "GuideEntityScreen/0".
                val route = "GuideEntityScreen/" + (if (index < (entitiesState.value as List<*>).size)
                    ((entitiesState.value as List<*>)[index] as SubcategoryEntity).id else 0)
                (this.target as androidx.navigation.NavController).navigate(route)
            }
            4 -> {
                val country = arg as Country2ndNum?
                val isoCode = country?.iso_code
                val currentLocale = this.extra as Locale?
                val countryName = if (currentLocale?.language == "ar") {
                    country?.name_ar
                } else {
                    country?.name
                }
                val route = "SelectNumberScreen/" + isoCode + "/" + countryName + "/null"
                (this.target as androidx.navigation.NavController).navigate(route)
            }
            5 -> {
                val uri = arg as Uri?
                if (uri != null) {
                    val bitmap = (this.target as Context).contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    (this.extra as a0.X_2<Bitmap?>).value = bitmap
                }
            }
            6 -> {
                val result = arg as androidx.activity.result.ActivityResult
                // -1 is Activity.RESULT_OK. Either way the result is only logged, and
                // checkLoginAndNavigate runs afterwards in both cases.
                if (result.resultCode == -1) {
                    Log.d("InAppUpdate", "Update flow completed successfully.")
                } else {
                    Log.d("InAppUpdate", "Update flow was cancelled or failed.")
                }
                val viewModel = this.target as UserViewModel
                checkLoginAndNavigate(this.extra as androidx.navigation.NavController, viewModel)
            }
            7 -> {
                // Hang up only when no error was reported
                if ((arg as Exception?) == null) {
                    val cause = DisconnectCause(2)
                    val connection: Connection = this.target as CallConnection
                    // The connection is marked disconnected before destroy is called, and the
                    // reference held by CallManager is cleared so it no longer points at the
                    // destroyed connection.
                    connection.setDisconnected(cause)
                    connection.destroy()
                    (this.extra as CallManager).connection = null
                    try {
                        CallManager.inCall = false
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            8 -> {
                val scope = F.k_2(arg)
                val keySelector = ComponentsLambda(7)
                val entries = this.target as List<*>
                val size = entries.size
                // Unlike kind 0, this list passes per-item keys built from the entries, along with
                // a different content-type accessor.
                val key = y.k0_2(keySelector, 3, entries)
                val contentType = ListItemAccessor(17, entries)
                val itemContent = ItemContentLambda(entries, 2, this.extra as i0.a_2)
                scope.W(size, key, contentType, i0.a_2(itemContent, true, -1091073711))
            }
            9 -> {
                // Kind 9 picks between two callbacks: target runs for true and extra runs for
                // false.
                if (arg as Boolean) {
                    (this.target as () -> Unit).invoke()
                } else {
                    (this.extra as () -> Unit).invoke()
                }
            }
            10 -> {
                val text = arg as String
                val length = text.length
                val maxLength = this.target as Int?
                if (length <= (maxLength ?: Int.MAX_VALUE)) {
                    (this.extra as a0.X_2<String>).value = text
                }
            }
            else -> {
                // Every kind not listed above flips the boolean state and then passes the new
                // value to the callback in extra.
                val state = this.target as a0.X_2<Boolean>
                state.value = !state.value
                val value = state.value
                (this.extra as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
