package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.profile.FetchUserCoroutine
import app.profile.OffersContent
import app.profile.PlanButtons
import app.profile.PurchaseStepAction
import app.search.SearchViewModel
import app.ui.TextPageDialog
import app.ui.TextPages
import app.ui.numbers.UserViewModel
import app.user.UserScreen
import com.gartenia.callerid.data.CombinedPackage
import coil.ImageLoader
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The offers route: the first commit's OffersContent drawn with the backend's plans and their store
 * prices. A card selects a plan, its button buys it, and so does each plan's own button below
 * (PlanButtons) (PurchaseStepAction kind 0: ProfileTask verifies it with the server, then back), the bottom row shows the terms, restores owned subscriptions
 * (kind 1: ProfileCallback verifies them) or shows the privacy policy. A subscribed user sees
 * "you are premium" instead, with the plans' buttons marking the current package.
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
    val packages by subscriptionViewModel.packages.collectAsState()
    val offers by subscriptionViewModel.offers.collectAsState()
    val activity = LocalContext.current as ComponentActivity
    val locale = Locale.getDefault()
    val offered = ArrayList(packages.filterNotNull().mapNotNull { service -> offers?.firstOrNull { it.productId == service.product_id }?.let { CombinedPackage(service, it) } })
    val selected = remember { mutableIntStateOf(0) }
    val back = remember { cc.a_2 { navController.popBackStack() } }
    // A plan's own button: select it and buy it as the offers' button does (PurchaseStepAction kind 0).
    val buy = { index: Int ->
        selected.intValue = index
        PurchaseStepAction(userState, subscriptionViewModel, activity, ArrayList<CombinedPackage?>(offered), selected, locale, userViewModel, back, 0).invoke()
        Unit
    }
    if (user?.isSubscribed == true) {
        // The plans and their store prices when none are loaded (after a new start), as the screen job below loads them,
        // without its check of owned subscriptions, which verifies them with the server again and goes back.
        LaunchedEffect(Unit) { if (offered.isEmpty()) user?.let { subscriptionViewModel.purchaseProduct(it.user_id ?: 0, it.api_key ?: "", it.device_id ?: "", locale.toString()) {} } }
        Column(Modifier.fillMaxSize().padding(padding)) {
            Box(Modifier.weight(1f)) { UserScreen(navController, userViewModel) }
            PlanButtons(offered, user, locale, buy)
        }
        return
    }
    val processing by subscriptionViewModel.processingView.collectAsState()
    val loading = remember { mutableStateOf(false) }.apply { value = processing }
    val services = remember { mutableStateOf(packages) }.apply { value = packages }
    val expanded = remember { mutableStateOf(false) }
    val termsShown = remember { mutableStateOf(false) }
    val privacyShown = remember { mutableStateOf(false) }
    val height = LocalConfiguration.current.screenHeightDp.toFloat()

    // The first commit's screen job, once per opening (it reads the user when it runs): the plans and
    // their store prices, restored purchases, and the owned subscriptions, verified with the server.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, FetchUserCoroutine(subscriptionViewModel, userState, locale, userViewModel, navController, null)
        as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        Box(Modifier.weight(1f)) {
            OffersContent(
                height, loading, 180f, remember { ImageLoader.Builder(activity).build() }, ArrayList<CombinedPackage?>(offered), back,
                navController, userState, subscriptionViewModel, activity, locale, userViewModel, offered, selected, expanded, services,
                termsShown, privacyShown
            ).invoke(currentComposer, 0)
        }
        PlanButtons(offered, user, locale, buy)
    }
    if (termsShown.value) TextPageDialog({ termsShown.value = false }, TextPages.terms)
    if (privacyShown.value) TextPageDialog({ privacyShown.value = false }, TextPages.privacy)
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
