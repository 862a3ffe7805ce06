package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.callerid.contact.ContactItemContent
import app.callerid.contact.UserActions
import app.callerid.contacts.StateSetterAction
import app.profile.StateResetAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.callerid.contact.HomeSyncJob
import app.callerid.contact.LoginCountryHandler
import app.callerid.contact.ScreenWrapper
import app.callerid.contact.SplashCheckJob
import app.lookup.searchNumberAvailability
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
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Looks up a number, typed or handed in as [phoneNumber] (a search link, the copied text): the
 * caller's name and network as the backend knows them. A number without its country code is read
 * in the user's country. Before anything is typed, the user's own searches are listed
 * ([HomeSyncJob]), each drawn by the first commit's row ([ContactItemContent]): tapped, it opens the
 * contact's actions sheet ([ScreenWrapper]: report a wrong name or spam) for a user with lookups or a
 * subscription, else the premium screen (ContactActions branch 0); its search button looks it up again
 * (ContactDetailsLoader); its delete button takes it off the log (ContactActionCallback). Clear asks
 * first (StateResetAction 13), then empties the log (UserActions 0). The keyboard's search key
 * searches too ([LoginCountryHandler]). A typed name is searched as typed; a search answered with no
 * one shows the no-data text. Opened with no user stored (a link), it goes back to the splash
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
    val search: () -> Unit = {
        searchNumberAvailability(searchViewModel, query.value.text, country, 10, 0, user.value, locale, failed, page,
            userViewModel, categories.value.data?.categories ?: emptyList())
        userViewModel.decrementRequestLimit()
    }
    val keyboardSearch = LoginCountryHandler(keyboard, searchViewModel, country, locale, failed, page, userViewModel,
        remember { mutableStateOf(false) }, query.untyped(), user, categories.untyped())

    val remoteConfig = remoteConfigViewModel ?: hiltViewModel()
    LaunchedEffect(Unit, block = SplashCheckJob(remoteConfig, userViewModel, navController, user, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit) { categoriesViewModel.categories.collect { categories.value = it } }
    LaunchedEffect(phoneNumber) {
        HomeSyncJob(searchViewModel, focus, userViewModel, locale, phoneNumber?.takeIf { it.isNotBlank() }, keyboard,
            country, failed, page, firstLoad, listed, blocked, query, searchActive, user, categories)(this)
        firstLoad.value = false
    }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            label = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { keyboardSearch(this) }),
            modifier = Modifier.fillMaxWidth().focusRequester(focus)
        )
        Button(enabled = !searching, onClick = search) { Text(stringResource(R.string.search)) }
        if (failed.value) {
            Text(stringResource(if (user.value == null) R.string.login_required_message else R.string.no_country_selected))
        }
        (error as? String)?.let { Text(it) }
        if (!details.primary_name.isNullOrEmpty()) {
            Text(details.primary_name!!)
            details.network_operator?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        } else if (details.contacts?.isEmpty() == true && !searching) {
            // The search was answered and found no one
            Text(stringResource(R.string.no_data))
        }
        details.contacts.orEmpty().drop(1).forEach { found ->
            Text(listOfNotNull(found.primary_name, found.phone).joinToString("  "))
        }
        val signedIn = user.value
        val contacts = history.filterIsInstance<Contact>()
        if (signedIn != null && contacts.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.recent_searches))
                Row(Modifier.clickable(onClick = { StateResetAction(user, clearAsked, 13).invoke() }), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.clear_searches))
                    Icon(Icons.Filled.Delete, contentDescription = "delete icon")
                }
            }
        }
        if (signedIn != null) {
            contacts.forEachIndexed { index, contact ->
                key(contact) {
                    ContactItemContent(navController, false, signedIn, searchViewModel, user, true, context, query, country, categories,
                        keyboard, searchActive, locale, userViewModel, subscribe, selected, sheetShown, focus, failed, page)
                        .invoke(index, contact, currentComposer, 0)
                }
            }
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

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.untyped() = this as MutableState<Any?>

private fun countryOf(isoCode: String) =
    Country(null, null, isoCode, PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCode.uppercase()).toString())
