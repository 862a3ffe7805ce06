package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.lookup.searchNumberAvailability
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.common.AppBottomSheet
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Looks up a number, typed or handed in as [phoneNumber] (a search link, the copied text): the
 * caller's name and network as the backend knows them. A number without its country code is read
 * in the user's country. Before anything is typed, the user's own searches are listed
 * ([HomeSyncJob]). The keyboard's search key searches too ([LoginCountryHandler]). A listed contact
 * tapped opens its actions sheet ([ScreenWrapper]: report a wrong name or spam) for a user with lookups
 * or a subscription, else the premium screen, as the first commit's rows do (ContactActions branch 0).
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
    phoneNumber: String?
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
        }
        history.filterIsInstance<Contact>().forEach { contact ->
            Text(listOfNotNull(contact.primary_name, contact.phone).joinToString("  "), Modifier.clickable {
                if (user.value.let { it == null || it.isUserFreemium() || it.isUserFree() }) navigateToPremium(navController) else selected.value = contact
            })
        }
    }
    if (selected.value != null) {
        AppBottomSheet(false, { selected.value = null }) { ScreenWrapper(selected, userViewModel, searchViewModel, 0).invoke(currentComposer, 0) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.untyped() = this as MutableState<Any?>

private fun countryOf(isoCode: String) =
    Country(null, null, isoCode, PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCode.uppercase()).toString())
