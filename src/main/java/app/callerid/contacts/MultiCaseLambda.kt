/*
 * Bundles several two-argument callbacks into one class, with kind choosing the behavior at
 * invocation. Kinds 1 and 7 are completion handlers that save a push token pair to shared
 * preferences: kind 1 through a VoiceViewModel's context, kind 7 through a CallManager's. Kind 8
 * is a drag handler, and every other kind throws UnsupportedOperationException. objOwner and op
 * change meaning per kind, so each branch casts them to the type it needs, and a mismatch fails
 * with ClassCastException.
 */
package app.callerid.contacts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.call.VoiceViewModel
import calling.CallManager

class MultiCaseLambda(val objOwner: Any?, val kind: Int, val op: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes op before kind and drops its third argument, then forwards to the primary constructor
     * in that constructor's order.
     */
    constructor(objOwner: Any?, op: Any?, ignored: Int, kind: Int) : this(objOwner, kind, op)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The restarted composables of kinds 0, 2-6, 9 and 10 are not in the build.
                throw UnsupportedOperationException("AppNavHost is not in the build")
            }
            1 -> {
                // The write happens only when p1 carries no exception; on failure, the values
                // stored earlier stay as they were. The outer apply is Kotlin's scope function,
                // while the trailing apply() belongs to the editor and saves asynchronously.
                val fb = p1 as Exception?
                val token = p2 as String?
                if (fb == null) {
                    (objOwner as VoiceViewModel).appContext.getSharedPreferences("solvidor_prefs", 0)
                        .edit().apply {
                            // op is stored under "firebasePushToken" and p2 under "deviceId" in
                            // "solvidor_prefs". Readers of these values must use the same file name
                            // and keys.
                            putString("firebasePushToken", op as String?)
                            putString("deviceId", token)
                        }.apply()
                }
                return Unit
            }
            2 -> {
                throw UnsupportedOperationException("UiHelper.PhoneNumberItem is not in the build")
            }
            3 -> {
                throw UnsupportedOperationException("IconPicker's restart is not in the build")
            }
            4 -> {
                throw UnsupportedOperationException("SubcategoryCard is not in the build")
            }
            5 -> {
                throw UnsupportedOperationException("CategoryItem is not in the build")
            }
            6 -> {
                throw UnsupportedOperationException("UiHelpers.FaqItem's restart is not in the build")
            }
            7 -> {
                val fb = p1 as Exception?
                val token = p2 as String?
                if (fb == null) {
                    (objOwner as CallManager).context.getSharedPreferences("solvidor_prefs", 0).edit()
                        .apply {
                            // Stores the same pair as kind 1, but through the CallManager's
                            // context.
                            putString("firebasePushToken", op as String?)
                            putString("deviceId", token)
                        }.apply()
                }
                return Unit
            }
            8 -> {
                // Example: with the state at 10f and a dy of -3f, the state becomes 7f, the
                // callback receives -3f, and the change is then consumed so later pointer handlers
                // see it as used.
                val change = p1 as PointerInputChange
                val dy = p2 as Float
                (op as MutableState<Float>).value += dy
                (objOwner as (Float) -> Unit).invoke(dy)
                change.consume()
                return Unit
            }
            9 -> {
                throw UnsupportedOperationException("ImageUploads.CaptureView is not in the build")
            }
            else -> {
                throw UnsupportedOperationException("CountrySelector(NavController, Country) is not in the build")
            }
        }
    }
}
