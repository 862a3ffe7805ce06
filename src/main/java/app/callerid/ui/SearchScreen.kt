package app.callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.keypad.getCountryCodeOrDefault
import app.keypad.getDigitsOnly
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Looks up a number, typed or handed in as [phoneNumber] (a search link, the copied text): the
 * caller's name and network as the backend knows them. A number without its country code is read
 * in the user's country.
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
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf(phoneNumber ?: "") }
    val message = remember { mutableStateOf<Int?>(null) }
    val details by searchViewModel.details.collectAsState()
    val searching by searchViewModel.isBlocked.collectAsState()
    val error by searchViewModel.error.collectAsState()
    val search: () -> Unit = search@{
        message.value = null
        val number = query.value.trim()
        if (number.isEmpty()) return@search
        val user = userViewModel.getUserLiveData().value ?: userViewModel.refreshUser()
        if (user == null) {
            message.value = R.string.login_required_message
            return@search
        }
        val region = userViewModel.userRepository.getUserCountry()?.isoCode ?: user.country ?: ""
        val dialingCode = getCountryCodeOrDefault(0, number, region)
        if (dialingCode == 0) {
            message.value = R.string.no_country_selected
            return@search
        }
        scope.launch {
            searchViewModel.fetchCallerDetails(
                number = getDigitsOnly(number, region),
                countryDialingCode = dialingCode.toString(),
                limit = 10,
                mSearchId = user.user_id ?: 0,
                userToken = user.api_key ?: "",
                deviceId = user.device_id ?: "",
                languageCode = Locale.getDefault().toString()
            )
        }
    }

    LaunchedEffect(phoneNumber) { if (!phoneNumber.isNullOrBlank()) search() }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            label = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Button(enabled = !searching, onClick = search) { Text(stringResource(R.string.search)) }
        message.value?.let { Text(stringResource(it)) }
        (error as? String)?.let { Text(it) }
        if (!details.primary_name.isNullOrEmpty()) {
            Text(details.primary_name!!)
            details.network_operator?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        }
    }
}
