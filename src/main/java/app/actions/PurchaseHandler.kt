/*
 * Handles a purchase result by ignoring anything other than PurchaseSuccess and sending a
 * success's token to SecondNumberViewModel for verification. The private constructor's fields take
 * different meanings depending on which public constructor built the object. For modes 0 and 1
 * they hold a user, a selected-number state and ProductDetails. The product constructor fixes mode
 * 2 and stores the package list, the user state and the selected-index state in those same fields.
 * invoke casts the fields back according to mode, so the mode must match the constructor that was
 * used.
 */
package app.actions

import app.profile.NavigationAction
import app.secondnumber.SecondNumberViewModel
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.data.CombinedPackagePoints
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import unnamed.UserResponse
import java.util.Locale
import purchase.PurchaseSuccess

class PurchaseHandler private constructor(
    private val userResponse: Any,
    private val locale: Locale?,
    private val viewModel: SecondNumberViewModel,
    private val selectedNumber: a0.X_2<*>,
    private val purchaseTracker: Any,
    private val navController: androidx.navigation.NavController,
    private val mode: Int
) : (Any?) -> Any? {

    // Product purchase: the list holds the offered packages, the int state the selected one.
    constructor(
        viewModel: SecondNumberViewModel,
        locale: Locale?,
        products: List<*>,
        userState: a0.X_2<*>,
        selectedIndex: a0.b0_2,
        navController: androidx.navigation.NavController
    ) : this(products, locale, viewModel, userState, selectedIndex, navController, 2)

    /**
     * mode is forwarded unchanged, and only 0 or 1 fit the field types set here.
     */
    constructor(
        userResponse: UserResponse,
        locale: Locale?,
        viewModel: SecondNumberViewModel,
        selectedNumber: a0.X_2<*>,
        purchaseTracker: ProductDetails,
        navController: androidx.navigation.NavController,
        mode: Int
    ) : this(userResponse as Any, locale, viewModel, selectedNumber, purchaseTracker as Any, navController, mode)

    override fun invoke(p1: Any?): Any? {
        // A null or non-success result returns Unit before anything is read.
        val purchase = (p1 as? PurchaseSuccess ?: return Unit).purchase
        when (mode) {
            0, 1 -> {
                val response = userResponse as UserResponse
                val user = response.user_id ?: 0
                val ds = response.device_id ?: ""
                val ap = response.api_key ?: ""
                val tt = locale.toString()
                val g = response.device_id ?: ""
                val purchaseToken = purchase.purchaseToken
                val selected = selectedNumber.value as AvailableNumber?
                val selectedNumId = (selected?.id ?: 0L).toString()
                val tracker = purchaseTracker as ProductDetails
                // The callback also gets the ProductDetails and the mode.
                val cb = NavigateToSecondNumberAction(tracker, navController, mode)
                viewModel.verifyPurchase(user, ap, g, tt, ds, purchaseToken, selectedNumId, null, cb)
            }
            else -> {
                val selectedState = selectedNumber
                val user2 = (selectedState.value as UserResponse?)?.user_id ?: 0
                val ap2 = (selectedState.value as UserResponse?)?.api_key ?: ""
                val ds2 = (selectedState.value as UserResponse?)?.device_id ?: ""
                // The language falls back to "ar" when there is no locale, whereas the other
                // branch sends locale.toString().
                val locLang = locale?.language ?: "ar"
                val g2 = (selectedState.value as UserResponse?)?.device_id ?: ""
                val purchaseToken2 = purchase.purchaseToken
                val tracker2 = purchaseTracker as a0.b0_2
                val productList = userResponse as List<*>
                // The selected index picks the package. For example, index 1 takes the second
                // CombinedPackagePoints' product id, and an index outside the list throws.
                val productId = (productList[tracker2.intValue] as CombinedPackagePoints).productDetails.productId
                // The stored NavController must be a NavHostController for this cast.
                val cb2 = NavigationAction(navController as androidx.navigation.NavHostController, 26)
                viewModel.verifyProductPurchase(user2, ap2, ds2, locLang, g2, purchaseToken2, productId, cb2)
            }
        }
        return Unit
    }
}
