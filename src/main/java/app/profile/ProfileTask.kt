/*
 * Implements a one-argument callback that either reacts to a finished purchase or uploads a picked
 * image, depending on kind. The first constructor serves kinds 0 and 1. On a PurchaseSuccess, it
 * reads the selected index from a MutableIntState and looks up that package's product id in the
 * stored list. It then asks the SubscriptionViewModel to verify the purchase token together with
 * the user's id, key, device and locale. The second constructor fixes kind 2, where a picked Uri
 * is decoded into a bitmap and sent to the UserViewModel for the current user.
 */
package app.profile

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.billing.SubscriptionViewModel
import androidx.compose.runtime.MutableIntState
import app.functions.UnaryFunction
import app.ui.numbers.UserViewModel
import app.ui.decodeSquareBitmap
import com.gartenia.callerid.data.CombinedPackage
import java.util.Locale
import unnamed.UserResponse
import purchase.PurchaseSuccess

class ProfileTask : UnaryFunction {
    // 0 and 1: purchase callbacks that verify the selected package; 2: picked profile image upload
    val kind: Int
    /**
     * Fields typed Any hold different objects for each kind. For example, items is the package
     * list for kinds 0 and 1 but a Context for kind 2, and every use casts it back.
     */
    val source: Any
    val locale: Locale
    val items: Any
    val target: Any
    val uploader: UserViewModel
    val selection: Any
    val extra: Any

    constructor(
        response: UserResponse, locale: Locale, list: ArrayList<*>, target: SubscriptionViewModel,
        uploader: UserViewModel, selection: MutableIntState, extra: Any, kind: Int
    ) {
        this.kind = kind
        this.source = response
        this.locale = locale
        this.items = list
        this.target = target
        this.uploader = uploader
        this.selection = selection
        this.extra = extra
    }

    constructor(
        source: MutableState<Boolean>, items: Context, target: MutableState<Boolean>,
        selection: MutableState<UserResponse?>, extra: String, locale: Locale, uploader: UserViewModel
    ) {
        this.kind = 2
        this.source = source
        this.items = items
        this.target = target
        this.selection = selection
        this.extra = extra
        this.locale = locale
        this.uploader = uploader
    }

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // Any value that is not a PurchaseSuccess, including null, ends the call at once
                // and returns Unit without starting verification.
                val purchase = (value as? PurchaseSuccess ?: return Unit).purchase
                val response = source as UserResponse
                val userId = response.user_id ?: 0
                val deviceId = response.device_id ?: ""
                val apiKey = response.api_key ?: ""
                val localeText = locale.toString()
                val selectionState = selection as MutableIntState
                // The index is read when the purchase arrives, not when the object is built, so it
                // follows later selection changes. For example, with 3 packages and index 1, the
                // second package's product id is verified; an index outside the list throws
                // IndexOutOfBoundsException.
                val index = selectionState.intValue
                val packages = items as ArrayList<*>
                val productId = (packages[index] as CombinedPackage).productDetails.productId
                val purchaseToken = purchase.purchaseToken
                // In kind 0, the completion object receives the stored extra as a () -> Unit
                // together with the value 0.
                val lambda = UiActionLambda(
                    packages,
                    extra as () -> Unit,
                    selectionState,
                    0
                )
                (target as SubscriptionViewModel).verifyPurchase(
                    userId,
                    apiKey,
                    deviceId,
                    localeText,
                    productId,
                    purchaseToken,
                    uploader,
                    lambda
                )
                Unit
            }
            1 -> {
                val purchase = (value as? PurchaseSuccess ?: return Unit).purchase
                val response = source as UserResponse
                val userId = response.user_id ?: 0
                val deviceId = response.device_id ?: ""
                val apiKey = response.api_key ?: ""
                val localeText = locale.toString()
                val selectionState = selection as MutableIntState
                val index = selectionState.intValue
                val packages = items as ArrayList<*>
                val productId = (packages[index] as CombinedPackage).productDetails.productId
                val purchaseToken = purchase.purchaseToken
                // Kind 1 differs from kind 0 only here: extra is read as a NavHostController and
                // the value 6 is passed.
                val lambda = UiActionLambda(
                    packages,
                    extra as androidx.navigation.NavHostController,
                    selectionState,
                    6
                )
                (target as SubscriptionViewModel).verifyPurchase(
                    userId,
                    apiKey,
                    deviceId,
                    localeText,
                    productId,
                    purchaseToken,
                    uploader,
                    lambda
                )
                Unit
            }
            else -> {
                // A null Uri skips everything and returns Unit.
                val uri = value as Uri?
                if (uri != null) {
                    (target as MutableState<Boolean>).value = false
                    (source as MutableState<Boolean>).value = true
                    // openInputStream can throw if the Uri cannot be opened, and the two flags
                    // would already be changed by then.
                    val bitmap = decodeSquareBitmap((items as Context).contentResolver.openInputStream(uri))
                    (selection as MutableState<UserResponse?>).value?.let { currentUser ->
                        val uid = currentUser.user_id ?: 0
                        val apiKey = currentUser.api_key ?: ""
                        val deviceId = currentUser.device_id ?: ""
                        // A null extra is replaced with the text Not detected before the upload.
                        val additional = (extra as String?) ?: "Not detected"
                        // The api key comes before the extra text and the device id after it,
                        // unlike verifyPurchase, where the device id directly follows the key. The
                        // call ends with false and the locale text.
                        uploader.uploadProfileImage(
                            bitmap,
                            uid,
                            apiKey,
                            additional,
                            deviceId,
                            false,
                            locale.toString()
                        )
                    }
                }
                Unit
            }
        }
    }
}
