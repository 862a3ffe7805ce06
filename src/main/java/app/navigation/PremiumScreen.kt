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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.profile.ServiceCallLambda
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import app.user.UserScreen
import app.profile.PurchaseStepAction
import com.gartenia.callerid.data.CombinedPackage
import java.util.Locale

/**
 * The offers: the backend's plans with their store prices; a plan bought in the store is verified
 * with the server (PurchaseStepAction kind 2, ProfileTask; a restored one through ServiceCallLambda).
 * A subscribed user sees "you are premium" instead.
 */
@Composable
fun PremiumScreen(
    navController: NavHostController,
    padding: PaddingValues,
    userViewModel: UserViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    searchViewModel: SearchViewModel,
    supportState: MutableState<*>,
) {
    val userState = observed(userViewModel.getUserLiveData())
    val user by userState
    if (user?.isSubscribed == true) {
        UserScreen(navController, userViewModel)
        return
    }
    val packages by subscriptionViewModel.packages.collectAsState()
    val offers by subscriptionViewModel.offers.collectAsState()
    val processing by subscriptionViewModel.processingView.collectAsState()
    val error by subscriptionViewModel.subscriptionErrorView.collectAsState()
    val activity = LocalContext.current as ComponentActivity
    val locale = Locale.getDefault()
    val offered = ArrayList(packages.filterNotNull().mapNotNull { service -> offers?.firstOrNull { it.productId == service.product_id }?.let { CombinedPackage(service, it) } })
    val selected = remember { mutableIntStateOf(0) }
    val verify = user?.let { ServiceCallLambda(0, navController, userViewModel, subscriptionViewModel, it, locale) }

    LaunchedEffect(user?.user_id) {
        user?.let { subscriptionViewModel.purchaseProduct(it.user_id ?: 0, it.api_key ?: "", it.device_id ?: "", locale.toString()) {} }
    }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Premium")
        if (processing) CircularProgressIndicator()
        packages.filterNotNull().forEach { service ->
            val details = offers?.firstOrNull { it.productId == service.product_id }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text((if (locale.language == "ar") service.offer_title_ar else service.offer_title).orEmpty())
                details?.let { Text(subscriptionViewModel.calculatePricing(it).totalPrice.orEmpty()) }
                Button(enabled = details != null && verify != null, onClick = {
                    selected.intValue = offered.indexOfFirst { it.service == service }
                    PurchaseStepAction(userState, subscriptionViewModel, activity, offered, selected, locale, userViewModel, navController, 2).invoke()
                }) { Text("Subscribe") }
            }
        }
        error?.let { Text(it) }
        TextButton(enabled = verify != null, onClick = {
            subscriptionViewModel.connectBilling(packages.mapNotNull { it?.product_id }, true) { productId, token ->
                verify!!(productId as String, token as String)
            }
        }) { Text("Restore purchases") }
        TextButton(onClick = { navController.navigate("SupportCenterScreen") }) { Text("Support") }
    }
}

@Composable
internal fun <T> observed(data: LiveData<T>): MutableState<T?> {
    val state = remember(data) { mutableStateOf(data.value) }
    DisposableEffect(data) {
        val observer = Observer<T> { state.value = it }
        data.observeForever(observer)
        onDispose { data.removeObserver(observer) }
    }
    return state
}
