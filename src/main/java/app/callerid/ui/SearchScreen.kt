package app.callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import app.callerid.contact.ContactSearchContent
import app.callerid.contact.SearchResultsContent
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.text.input.KeyboardType
import app.ui.common.isAppInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import app.callerid.contact.UserActions
import app.callerid.contacts.StateSetterAction
import app.profile.StateResetAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.callerid.contact.HomeSyncJob
import app.callerid.contact.ScreenWrapper
import app.callerid.contact.SplashCheckJob
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.common.AppBottomSheet
import app.ui.numbers.RemoteConfigViewModel
import app.ui.numbers.UserViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchContactRes
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Looks up a number, typed or handed in as [phoneNumber] (a search link, the copied text): the
 * caller's name and network as the backend knows them. A number without its country code is read
 * in the user's country. Under the field, the first commit's body ([ContactSearchContent]) draws
 * the lists: before anything is typed, the user's own searches ([HomeSyncJob]), each a
 * ContactItemContent row (tapped, the contact's actions sheet [ScreenWrapper] for a user with
 * lookups or a subscription, else the premium screen; its delete takes it off the log), with Clear,
 * which asks first (StateResetAction 13), then empties the log (UserActions 0); after a search, the
 * contacts found, each a ContactItemContent2 row, tapped to show its card (call, WhatsApp, save), or
 * the no-results text. The field is the first commit's [SearchResultsContent]: its search button
 * (SearchActionButton) and the keyboard's search key (LoginCountryHandler) look the text up, and its
 * clear button empties it and lists the user's own searches again. A typed name
 * is searched as typed. Opened with no user stored (a link), it goes back to the splash
 * ([SplashCheckJob]).
 */
@Composable
fun SearchScreen(
    navController: NavHostController,
    padding: PaddingValues,
    categoriesViewModel: CategoriesViewModel,
    userViewModel: UserViewModel,
    searchViewModel: SearchViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    secondNumberViewModel: SecondNumberViewModel,
    voiceViewModel: VoiceViewModel,
    phoneNumber: String?,
    remoteConfigViewModel: RemoteConfigViewModel?
) {
    val locale = Locale.getDefault()
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = remember { FocusRequester() }
    val query = remember { mutableStateOf(TextFieldValue(phoneNumber ?: "")) }
    val user = remember { mutableStateOf(userViewModel.getUserLiveData().value ?: userViewModel.refreshUser()) }
    val country = remember { mutableStateOf(userViewModel.userRepository.getUserCountry() ?: user.value?.country?.let(::countryOf)) }
    val failed = remember { mutableStateOf(false) }
    val page = remember { mutableIntStateOf(0) }
    val firstLoad = remember { mutableStateOf(true) }
    val listed = remember { mutableStateOf<List<Any>>(emptyList()) }
    val blocked = remember { mutableStateOf<List<Any>>(emptyList()) }
    val searchActive = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<Contact?>(null) }
    val sheetShown = remember { mutableStateOf(false) }
    val clearAsked = remember { mutableStateOf(false) }
    val subscribe = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val categories = remember { mutableStateOf(categoriesViewModel.categories.value) }
    val details by searchViewModel.details.collectAsState()
    val searching by searchViewModel.isBlocked.collectAsState()
    val error by searchViewModel.error.collectAsState()
    val history by searchViewModel.results.collectAsState()
    val searchingState = remember { mutableStateOf(false) }
    val listedSearches = remember { mutableStateOf<List<Contact?>>(emptyList()) }
    val found = remember { mutableStateOf<List<Contact?>>(emptyList()) }
    val picked = remember { mutableStateOf<Contact?>(null) }
    val pickedCountry = remember { mutableStateOf<String?>(null) }
    val showPicked = remember { mutableStateOf(true) }
    val loadingMore = remember { mutableStateOf(false) }
    val hasMore = remember { mutableStateOf(false) }
    val searchPage = remember { mutableIntStateOf(0) }
    val historyPage = remember { mutableIntStateOf(0) }
    val historyList = rememberLazyListState()
    val foundList = rememberLazyListState()
    LaunchedEffect(searching) { searchingState.value = searching }
    LaunchedEffect(history) { listedSearches.value = history.filterIsInstance<Contact>() }
    LaunchedEffect(details) { found.value = details.contacts.orEmpty().map(::contactOf); picked.value = null }
    val focused = remember { mutableStateOf(false) }
    val keyboardType = remember { mutableStateOf(KeyboardType.Text) }
    val darkTheme = isAppInDarkTheme()

    val remoteConfig = remoteConfigViewModel ?: hiltViewModel()
    LaunchedEffect(Unit, block = SplashCheckJob(remoteConfig, userViewModel, navController, user, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit) { categoriesViewModel.categories.collect { categories.value = it } }
    LaunchedEffect(phoneNumber) {
        HomeSyncJob(searchViewModel, focus, userViewModel, locale, phoneNumber?.takeIf { it.isNotBlank() }, keyboard,
            country, failed, page, firstLoad, listed, blocked, query, searchActive, user, categories)(this)
        firstLoad.value = false
    }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth()) {
            SearchResultsContent(focus, darkTheme, keyboard, searchActive, searchViewModel, query, country, user, locale, userViewModel, categories,
                focused, keyboardType, failed, page, navController).invoke(currentComposer, 0)
        }
        if (failed.value) {
            Text(stringResource(if (user.value == null) R.string.login_required_message else R.string.no_country_selected))
        }
        (error as? String)?.let { Text(it) }
        Box(Modifier.weight(1f), propagateMinConstraints = true) {
            ContactSearchContent(navController, searchViewModel, userViewModel, searchActive, query, searchingState, user, searchingState,
                query, clearAsked, loadingMore, listedSearches, locale, historyList, historyPage, false, true, context, country, categories,
                keyboard, subscribe, selected, sheetShown, focus, failed, page, found, hasMore, foundList, searchPage,
                country, showPicked, picked, pickedCountry).invoke(currentComposer, 0)
        }
    }
    if (selected.value != null && sheetShown.value) {
        AppBottomSheet(false, { selected.value = null; sheetShown.value = false }) { ScreenWrapper(selected, userViewModel, searchViewModel, 0).invoke(currentComposer, 0) }
    }
    if (clearAsked.value) {
        AlertDialog(
            onDismissRequest = { StateSetterAction(19, clearAsked).invoke() },
            text = { Text(stringResource(R.string.clear_searches_question)) },
            confirmButton = { TextButton(onClick = { UserActions(searchViewModel, clearAsked, user, 0).invoke() }) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = { StateSetterAction(19, clearAsked).invoke() }) { Text(stringResource(R.string.dialog_cancel)) } }
        )
    }
    if (subscribe.value) {
        LaunchedEffect(Unit) { subscribe.value = false; navigateToPremium(navController) }
    }
}

private fun countryOf(isoCode: String) =
    Country(null, null, isoCode, PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCode.uppercase()).toString())

/** A contact a search found, as the lists draw contacts (its country as an ISO code). */
private fun contactOf(found: SearchContactRes) = Contact(listOfNotNull(found.primary_name), null, found.phone, found.network_operator, null, null,
    null, found.country_code?.toIntOrNull()?.let { PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(it) }, found.primary_name, null, null, null, null)
