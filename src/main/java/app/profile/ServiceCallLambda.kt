/*
 * Serves as the completion handler for a purchase, taking a product id and a purchase token. It
 * reads the user's id, device id and API key and the locale string. It sends these with the
 * purchase to the subscription view model for verification. A navigation action chosen by kind is
 * passed along as the callback to run afterwards.
 */
package app.profile

import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.ui.numbers.UserViewModel
import unnamed.UserResponse
import java.util.Locale

class ServiceCallLambda(
    private val kind: Int,
    private val navController: NavHostController,
    private val viewModel: UserViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val user: UserResponse,
    private val loc: Locale
) : (String, String) -> Unit {
    override operator fun invoke(productId: String, purchaseToken: String) {
        // Missing user fields become 0 or empty strings, so verification is still requested with
        // blank credentials.
        val userId = user.user_id ?: 0
        val deviceId = user.device_id ?: ""
        val apiKey = user.api_key ?: ""
        val locStr = loc.toString()

        // Kinds 0, 1 and 2 map to navigation targets 0, 10 and 12; any other kind maps to 11.
        val callback = when (kind) {
            0 -> NavigationAction(navController, 0)
            1 -> NavigationAction(navController, 10)
            2 -> NavigationAction(navController, 12)
            else -> NavigationAction(navController, 11)
        }

        subscriptionViewModel.verifyPurchase(
            userId,
            apiKey,
            deviceId,
            locStr,
            productId,
            purchaseToken,
            viewModel,
            { callback.invoke() }
        )
    }
}
