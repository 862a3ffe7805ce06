/*
 * A purchase result callback that forwards the product id and purchase token to
 * verifyProductPurchase. It adds the current user's id, key, device id and language, plus a
 * NavigationAction for what follows verification.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.profile.NavigationAction
import app.secondnumber.SecondNumberViewModel
import unnamed.UserResponse
import java.util.Locale

class PurchaseCallback(
    private val billingService: SecondNumberViewModel,
    private val locale: Locale?,
    private val userState: MutableState<UserResponse?>,
    private val navigator: NavHostController,
    private val state: Int

) : (String, String) -> Unit {

    /**
     * Missing user data falls back to 0 or empty strings, and a null locale falls back to "ar". A
     * state of 0 selects 25 for the navigation action, and any other value selects 27.
     */
    override fun invoke(productId: String, purchaseToken: String) {
        val uid    = userState.value?.user_id    ?: 0
        val key    = userState.value?.api_key    ?: ""
        val dev1   = userState.value?.device_id  ?: ""
        val lang   = locale?.language     ?: "ar"
        val dev2   = userState.value?.device_id  ?: ""

        billingService.verifyProductPurchase(
            uid, key, dev1, lang, dev2,
            purchaseToken, productId,
            callbackContext = NavigationAction(navigator, if (state == 0) 25 else 27)
        )
    }
}
