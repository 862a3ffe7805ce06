/*
 * Shows the second number's coin plans from the backend, each with its points, a price and a buy
 * button, plus a restore-purchases action behind a confirmation dialog. Backend plans come from
 * numberSettings and the store listing from purchases; the two are matched by product id, and the
 * store's price replaces the backend price once the listing has the product. UserSyncCoroutine
 * runs when the user id changes and ProductListLoader when the plans change. Buying goes through
 * PurchaseStepAction with the matched packages and the selected index.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.actions.PlanLoadAction
import app.actions.ProductListLoader
import app.actions.UserSyncCoroutine
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.PointsPlansResponse
import app.billing.SubscriptionViewModel
import app.repository.CategoriesViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.profile.PurchaseStepAction
import com.gartenia.callerid.data.CombinedPackagePoints
import java.util.Locale

/**
 * The coin plans of the second number with their store prices (ProductListLoader); a plan bought in the store is
 * credited by the server (PurchaseStepAction kind 6, PurchaseHandler), which goes back to the balance. Restore purchases,
 * once confirmed, hands the plans the store already holds to the server (PlanLoadAction kind 0, PurchaseCallback).
 */
@Composable
fun Buy2ndNumCoinsScreen(
    navController: NavHostController,
    padding: PaddingValues,
    secondNumberViewModel: SecondNumberViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    userViewModel: UserViewModel,
    categoriesViewModel: CategoriesViewModel,
) {
    // The user is observed from LiveData and passed on as a state, so the actions started below
    // read the current user when they run.
    val userState = observed(userViewModel.getUserLiveData())
    val plans by secondNumberViewModel.numberSettings.collectAsState()
    // plansState is rewritten with the collected plans on every recomposition, so the loader and
    // the restore action, which take the state rather than the value, see the current plans.
    val plansState = remember { mutableStateOf<PointsPlansResponse?>(null) }
    plansState.value = plans
    val confirmRestore = remember { mutableStateOf(false) }
    val listing by subscriptionViewModel.purchases.collectAsState()
    val loading by secondNumberViewModel.isLoading.collectAsState()
    val error by secondNumberViewModel.errorMessage.collectAsState()
    val activity = LocalContext.current as ComponentActivity
    val locale = Locale.getDefault()
    // Only plans whose product the store listing holds become packages, kept in plan order. With
    // plans A, B and C and a listing for A and C, packages is [A, C], so buying C selects index 1.
    val packages = plans?.products.orEmpty().mapNotNull { plan -> listing?.firstOrNull { it.productId == plan.product_id }?.let(::CombinedPackagePoints) }
    val selected = remember { mutableIntStateOf(0) }

    // Keyed by the user id, so it reruns when the first user arrives or the signed-in user
    // changes, but not on other user updates.
    LaunchedEffect(userState.value?.user_id) {
        UserSyncCoroutine(subscriptionViewModel, userState, secondNumberViewModel, locale, null).invoke(this, null)
    }
    LaunchedEffect(plans) {
        ProductListLoader(subscriptionViewModel, plansState, null).invoke(this, null)
    }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Buy coins")
        if (loading) CircularProgressIndicator()
        plans?.products.orEmpty().forEach { plan ->
            val details = listing?.firstOrNull { it.productId == plan.product_id }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${plan.points ?: 0}")
                // Shows the store's total price when the listing has the plan's product, else the
                // backend price, else an empty text.
                Text(details?.let { subscriptionViewModel.calculatePricing(it).totalPrice } ?: "${plan.price ?: ""}")
                // Disabled until the store listing has the product; the click stores the package's
                // index in selected before PurchaseStepAction reads it.
                Button(enabled = details != null, onClick = {
                    selected.intValue = packages.indexOfFirst { it.productDetails == details }
                    PurchaseStepAction(subscriptionViewModel, activity, packages, selected, secondNumberViewModel, locale, userState, navController).invoke()
                }) { Text("Buy") }
            }
        }
        TextButton(onClick = { confirmRestore.value = true }) { Text(stringResource(R.string.restore_purchases)) }
        error?.let { Text(it) }
    }
    // The dialog stays up while confirmRestore is true; dismissing it clears the flag, and
    // confirming hands the flag to PlanLoadAction.
    if (confirmRestore.value) {
        AlertDialog(
            onDismissRequest = { confirmRestore.value = false },
            confirmButton = {
                TextButton(onClick = {
                    PlanLoadAction(confirmRestore, confirmRestore, userState, subscriptionViewModel, plansState, secondNumberViewModel,
                        locale, navController, 0).invoke()
                }) { Text(stringResource(R.string.confirm)) }
            },
            text = { Text(stringResource(R.string.restore_purchases)) },
        )
    }
}
