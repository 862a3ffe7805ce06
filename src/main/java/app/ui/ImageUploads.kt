package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing.ListLoadCoroutine
import app.billing.SubscriptionViewModel
import app.actions.NumberLookupAction
import app.actions.PlanLoadAction
import app.callerid.ui.Account
import app.callerid.ui.composeWith
import app.navigation.observed
import app.secondnumber.BlockNumberContinuation
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.UnblockNumberContinuation
import app.secondnumber.loadAvailableNumbers
import app.secondnumber.loadBlockedNumbers
import app.ui.numbers.UserViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/** Second-number screens the routes name under this holder: the block list and number selection. */
object ImageUploads {
    /** SecondNumBlockListScreen: the blocked numbers, a number to block, and unblocking. */
    @JvmStatic
    fun uploadScreen(changed: Int, padding: PaddingValues, navController: NavHostController, userViewModel: UserViewModel,
                     viewModel: SecondNumberViewModel, composer: Composer) = composeWith(composer) {
        val account = Account(observed(userViewModel.getUserLiveData()).value)
        val blocked by viewModel.paymentResult.collectAsState()
        val error by viewModel.errorMessage.collectAsState()
        val number = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        val reload: suspend () -> Unit = { loadBlockedNumbers(viewModel, account.id, account.key, account.device, account.lang, account.device) }
        LaunchedEffect(account.id) { reload() }
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Blocked numbers")
            OutlinedTextField(number.value, { number.value = it })
            Button(enabled = number.value.isNotBlank(), onClick = {
                scope.launch {
                    BlockNumberContinuation(viewModel, account.id, account.key, account.device, account.lang, account.device, number.value, null, 0)()
                    reload()
                }
            }) { Text("Block") }
            blocked?.numbers.orEmpty().forEach { entry ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(entry.number.orEmpty())
                    TextButton(onClick = {
                        scope.launch {
                            UnblockNumberContinuation(viewModel, account.id, account.key, account.device, account.lang, account.device, entry.id ?: 0)()
                            reload()
                        }
                    }) { Text("Unblock") }
                }
            }
            error?.let { Text(it) }
        }
    }

    /**
     * SelectNumberScreen: the numbers available in a country. Buy checks that the number is still free, then buys the
     * store product the countries reply names (NumberLookupAction -> PurchaseStepAction kind 7 -> PurchaseHandler mode 0
     * -> verifyPurchase), and the bought number's page opens; Restore purchases does the same check, then hands a
     * purchase the store already holds to the server (PlanLoadAction kind 2 -> ContactListLoadAction -> ProductPurchaseHandler);
     * a number taken meanwhile drops out of the reloaded list.
     */
    @JvmStatic
    fun uploadProfile(navController: NavHostController, padding: PaddingValues, viewModel: SecondNumberViewModel,
                      userViewModel: UserViewModel, subscriptionViewModel: SubscriptionViewModel, numberStartWith: String?,
                      countryIsoCode: String?, countryName: String?, composer: Composer, changed: Int) = composeWith(composer) {
        val userState = observed(userViewModel.getUserLiveData())
        val account = Account(userState.value)
        val available by viewModel.contactResult.collectAsState()
        val countries by viewModel.selectedNumber.collectAsState()
        val listing by subscriptionViewModel.purchases.collectAsState()
        val error by viewModel.errorMessage.collectAsState()
        val loading by viewModel.isLoading.collectAsState()
        val activity = LocalContext.current as ComponentActivity
        val products = remember { mutableStateOf<Any?>(null) }
        val chosen = remember { mutableStateOf<Any?>(null) }
        val taken = remember { mutableStateOf(false) }
        val reload: suspend () -> Unit = {
            viewModel.loadAvailableNumbers(account.id, account.key, account.device, account.lang, account.device,
                countryIsoCode ?: "", numberStartWith ?: "", 0)
        }
        LaunchedEffect(countryIsoCode, numberStartWith) { reload() }
        LaunchedEffect(taken.value) {
            if (taken.value) {
                reload()
                taken.value = false
            }
        }
        // The number's store product comes with the countries reply.
        LaunchedEffect(countries?.product_id) {
            countries?.product_id?.let { ListLoadCoroutine(subscriptionViewModel, listOf(it)).invoke(this) }
        }
        val product = listing?.firstOrNull { it.productId == countries?.product_id }
        products.value = listOfNotNull(product)
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(countryName.orEmpty())
            product?.let { Text(subscriptionViewModel.calculatePricing(it).totalPrice.orEmpty()) }
            val numbers = available?.numbers.orEmpty()
            numbers.forEachIndexed { index, number ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The first commit's row: a tap chooses the number.
                    androidx.compose.foundation.layout.Box(Modifier.weight(1f)) {
                        app.ui.numbers2.CallRowContent(0, numbers, index, chosen.value == number, { picked: Any -> chosen.value = picked })
                    }
                    Button(enabled = product != null && userState.value != null, onClick = {
                        chosen.value = number
                        NumberLookupAction(userState, viewModel, Locale.getDefault(), chosen, subscriptionViewModel, activity, products,
                            navController, taken).invoke()
                    }) { Text("Buy") }
                    TextButton(enabled = product != null && userState.value != null, onClick = {
                        chosen.value = number
                        PlanLoadAction(userState, viewModel, Locale.getDefault(), chosen, subscriptionViewModel, products, navController,
                            taken, 2).invoke()
                    }) { Text(androidx.compose.ui.res.stringResource(com.gartenia.callerid.R.string.restore_purchases)) }
                }
            }
            // A country with no numbers left says so once its list has loaded.
            if (!loading && available?.numbers?.isEmpty() == true) Text(androidx.compose.ui.res.stringResource(com.gartenia.callerid.R.string.no_data_available))
            error?.let { Text(it) }
        }
    }

    /** The list of picked images (their URIs or paths as text); each row's delete hands the image on. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ImageList(images: java.util.ArrayList<*>, enabled: Boolean, onDelete: (Any?) -> Any?) {
        androidx.compose.foundation.layout.Column {
            for (image in images) {
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Text(image.toString(), androidx.compose.ui.Modifier.weight(1f))
                    androidx.compose.material3.TextButton(onClick = { onDelete(image) }, enabled = enabled) {
                        androidx.compose.material3.Text("✕")
                    }
                }
            }
        }
    }

    /**
     * The in-app notification cards (NotificationListContent: one full-width card, then a row of two, per group) and the
     * list's footer. A tapped card does what its tag says (NotificationModel.handleClick) with [navController],
     * [scope] and the home's [pagerState]; the notification tags run [showEnableNotificationSheet], "paid" [showOfferSheet].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun NotificationsScreen(
        navController: androidx.navigation.NavController, highlighted: Boolean,
        notifications: java.util.ArrayList<com.gartenia.callerid.model.home.news.NotificationModel>,
        showEnableNotificationSheet: () -> Unit, showOfferSheet: () -> Unit, language: String,
        scope: kotlinx.coroutines.CoroutineScope, pagerState: androidx.compose.foundation.pager.PagerState
    ) {
        val content = app.callerid.coroutines.NotificationListContent(
            notifications.size, navController, pagerState, showEnableNotificationSheet, showOfferSheet, language,
            notifications, scope, highlighted
        )
        androidx.compose.foundation.lazy.LazyColumn(Modifier.padding(horizontal = 16.dp)) { content(this) }
    }
}
