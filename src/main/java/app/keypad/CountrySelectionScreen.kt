package app.keypad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.signup.ResendOtpCoroutine
import app.ui.numbers.RemoteConfigViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens2.shareViaWhatsApp
import callerid.verification.CheckUserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.user.VerifySuccess

/** The country selection screen's record alert flag (its delegated state's setter). */
fun setRecordAlertShown(state: MutableState<in Boolean>, shown: Boolean) {
    state.value = shown
}

/** The country selection screen's bottom sheet flag (its delegated state's setter). */
fun setBottomSheetVisible(state: MutableState<in Boolean>, visible: Boolean) {
    state.value = visible
}

/**
 * Verification by message, for a number no code could be texted to: the user sends [verificationCode] to the
 * support number on WhatsApp, and the app polls the backend for [userId] from this device ([deviceToken]) until
 * the message has arrived; then the user is saved and home opens.
 */
@Composable
fun VerifyScreen(
    navController: NavHostController,
    padding: PaddingValues,
    deviceToken: String?,
    userId: String?,
    verificationCode: String?,
    userViewModel: UserViewModel,
    checkUserViewModel: CheckUserViewModel?,
    remoteConfigViewModel: RemoteConfigViewModel?
) {
    val context = LocalContext.current
    val verifyModel = checkUserViewModel ?: hiltViewModel()
    val remoteConfig = remoteConfigViewModel ?: hiltViewModel()
    val supportNumber by remoteConfig.secondaryNumberFlow.collectAsState()
    val prefix = stringResource(R.string.verify_by_message_prefix)
    val isSending = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val timerCounter = remember { mutableIntStateOf(10) }
    val success = remember { mutableStateOf(false) }
    val number = remember { mutableStateOf("") }
    number.value = supportNumber ?: ""

    LaunchedEffect(verifyModel) {
        verifyModel.events.collect { result ->
            if (result is VerifySuccess) {
                success.value = true
                userViewModel.saveUser(result.user)
                navController.navigate("HomeScreen") { popUpTo(0) { inclusive = true } }
            }
        }
    }
    LaunchedEffect(isSending.value) {
        ResendOtpCoroutine(userId, remoteConfig, verificationCode, prefix, context, isSending, deviceToken, verifyModel,
            isLoading, timerCounter, success, number).run()
    }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.verify_number_title))
        Text(stringResource(R.string.verify_by_message_hint))
        Text(verificationCode ?: "")
        if (isLoading.value) {
            Button(onClick = {
                shareViaWhatsApp(context, prefix, verificationCode, number.value)
                isLoading.value = false
                isSending.value = true
            }) { Text(stringResource(R.string.verify_by_message_send)) }
        } else {
            Text(stringResource(R.string.verify_by_message_waiting))
        }
    }
}

/** The number in international format ("+20 100 123 4567") read in the country [country] names (ISO code); the number unchanged when it can't be read. */
fun formatInternational(number: String, country: String): String = try {
    com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().let { it.format(it.parse(number, country.uppercase()), com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
} catch (e: com.google.i18n.phonenumbers.NumberParseException) {
    number
}
