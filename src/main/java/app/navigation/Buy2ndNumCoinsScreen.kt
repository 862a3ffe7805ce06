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
import app.actions.UserSyncCoroutine
import app.billing.ListLoadCoroutine
import app.billing.SubscriptionViewModel
import app.repository.CategoriesViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.profile.PurchaseStepAction
import com.gartenia.callerid.data.CombinedPackagePoints
import java.util.Locale

/**
 * The coin plans of the second number with their store prices; a plan bought in the store is
 * credited by the server (PurchaseStepAction kind 6, PurchaseHandler), which goes back to the balance.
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
    val userState = observed(userViewModel.getUserLiveData())
    val plans by secondNumberViewModel.numberSettings.collectAsState()
    val listing by subscriptionViewModel.purchases.collectAsState()
    val loading by secondNumberViewModel.isLoading.collectAsState()
    val error by secondNumberViewModel.errorMessage.collectAsState()
    val activity = LocalContext.current as ComponentActivity
    val locale = Locale.getDefault()
    val packages = plans?.products.orEmpty().mapNotNull { plan -> listing?.firstOrNull { it.productId == plan.product_id }?.let(::CombinedPackagePoints) }
    val selected = remember { mutableIntStateOf(0) }

    LaunchedEffect(userState.value?.user_id) {
        UserSyncCoroutine(subscriptionViewModel, userState, secondNumberViewModel, locale, null).invoke(this, null)
    }
    LaunchedEffect(plans) {
        plans?.products?.mapNotNull { it.product_id }?.let { ListLoadCoroutine(subscriptionViewModel, it).invoke(this) }
    }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Buy coins")
        if (loading) CircularProgressIndicator()
        plans?.products.orEmpty().forEach { plan ->
            val details = listing?.firstOrNull { it.productId == plan.product_id }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${plan.points ?: 0}")
                Text(details?.let { subscriptionViewModel.calculatePricing(it).totalPrice } ?: "${plan.price ?: ""}")
                Button(enabled = details != null, onClick = {
                    selected.intValue = packages.indexOfFirst { it.productDetails == details }
                    PurchaseStepAction(subscriptionViewModel, activity, packages, selected, secondNumberViewModel, locale, userState, navController).invoke()
                }) { Text("Buy") }
            }
        }
        error?.let { Text(it) }
    }
}
