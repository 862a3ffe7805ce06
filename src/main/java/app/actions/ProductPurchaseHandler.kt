/*
 * Takes a product id and a purchase token and forwards the token to
 * SecondNumberViewModel.verifyPurchase. With it go the user's id, api key, device id and locale
 * text, plus the selected number's id.
 */
package app.actions

import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import unnamed.UserResponse
import java.util.Locale
import app.actions.NavigationAction as BooleanCallback

class ProductPurchaseHandler(
    private val userResponse: UserResponse,
    private val locale: Locale?,
    private val viewModel: SecondNumberViewModel,
    private val selectedNumber: a0.X_2<*>,
    private val navController: androidx.navigation.NavHostController,
    private val mode: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val productId = p1 as String
        val purchaseToken = p2 as String
        val user = userResponse.user_id ?: 0
        val ds = userResponse.device_id ?: ""
        val ap = userResponse.api_key ?: ""
        // A null locale becomes the text "null" here.
        val tt = locale.toString()
        val g = userResponse.device_id ?: ""
        // With no selected number the id sent is "0".
        val selectedNumId = ((selectedNumber.value as AvailableNumber?)?.id ?: 0L).toString()
        // Mode 0 picks NavigationAction 4, and any other mode picks 13.
        val cb = if (mode == 0) BooleanCallback(navController, 4) else BooleanCallback(navController, 13)
        viewModel.verifyPurchase(user, ap, g, tt, ds, purchaseToken, selectedNumId, true, cb)
        return Unit as Any
    }
}
