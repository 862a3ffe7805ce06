package app.callerid.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.callerid.ui4.CountryListItems
import app.keypad.getDigitsOnly
import app.lookup.CallLookupViewModel
import app.repository.CategoriesViewModel
import callerid.verification.LoginServiceRepository
import com.gartenia.callerid.R
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.login.Country
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import verification.VerificationRequestResponse
import java.util.Locale

/**
 * Phone sign-in: the countries of [categoriesViewModel] in rows of two, the number field and the
 * button that asks the backend to text a code, then opens the OTP screen for the number.
 */
@Composable
fun LoginScreen(
    navController: NavHostController,
    padding: PaddingValues,
    callLookupViewModel: CallLookupViewModel,
    categoriesViewModel: CategoriesViewModel,
    accountDeleted: Int
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val categories by categoriesViewModel.categories.collectAsState()
    val language by callLookupViewModel.e.collectAsState()
    val countries = categories.data?.categories.orEmpty().flatMap { it?.countries.orEmpty() }.filterNotNull()
    val selected = remember { mutableStateOf(Country(null, null, null, null)) }
    if (selected.value.isoCode == null && countries.isNotEmpty()) selected.value = countries.first()
    val phone = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val locale = Locale(language?.code ?: Locale.getDefault().language)
    val rows = ArrayList(countries.chunked(2))

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        if (accountDeleted == 1) Text(stringResource(R.string.account_deleted_message))
        LazyColumn(Modifier.weight(1f)) {
            items(rows.size) { CountryListItems(rows, selected, locale)(this, it) }
        }
        OutlinedTextField(
            value = phone.value,
            onValueChange = { phone.value = it; error.value = false },
            label = { Text(stringResource(R.string.select_phone_number)) },
            modifier = Modifier.fillMaxWidth()
        )
        if (error.value) Text(stringResource(R.string.invalid_phone_number))
        Button(
            enabled = !sending.value,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val country = selected.value
                val digits = getDigitsOnly(phone.value, country.isoCode ?: "")
                if (digits.isEmpty() || country.dialingCode == null) {
                    error.value = true
                    return@Button
                }
                val e164 = "+${country.dialingCode}$digits"
                sending.value = true
                scope.launch {
                    val repository = appComponent(context).loginServiceRepository.get() as LoginServiceRepository
                    val token = FirebaseMessaging.getInstance().token.result
                    val result = repository.sendVerificationCode(e164, locale.language, country.isoCode, token)
                    sending.value = false
                    val reply = (result as? ResourceSuccess<*>)?.data as? VerificationRequestResponse
                    if (reply != null && reply.response != 1 && reply.user_id != null) {
                        navController.navigate("VerificationScreen/${Uri.encode(token)}/${reply.user_id}/${reply.verification_code}")
                    } else if (result is ResourceSuccess<*>) {
                        navController.navigate("OtpVerificationScreen/0/${Uri.encode(e164)}")
                    } else {
                        error.value = true
                    }
                }
            }
        ) { Text(stringResource(R.string.login)) }
    }
}
