package app.callerid.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui4.BackspaceKeyHandler
import app.callerid.ui4.DigitInputHandler
import app.keypad.getCountryIso
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.LoginServiceRepository
import callerid.verification.saveVerifiedUser
import com.gartenia.callerid.R
import com.gartenia.callerid.model.user.VerifySuccess
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

private const val CODE_LENGTH = 4
private const val RESEND_SECONDS = 60

/**
 * The texted code, typed box by box or pasted, is checked for [phone]; a right code signs the user
 * in and opens home. The code can be sent again once the countdown ends.
 */
@Composable
fun OtpVerificationScreen(
    navController: NavHostController,
    padding: PaddingValues,
    userId: String?,
    phone: String?,
    userViewModel: UserViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val component = remember { appComponent(context) }
    val checkUserViewModel = remember {
        CheckUserViewModel(
            CheckUserRepository(context, component.remoteConfig.get() as LazyServiceHolder, component.aesEncryptor.get() as AesEncryptor),
            component.userRepository.get() as UserRepository
        )
    }
    val digits = remember { mutableStateOf(List(CODE_LENGTH) { "" }) }
    val focus = remember { mutableIntStateOf(0) }
    val requesters = remember { List(CODE_LENGTH) { FocusRequester() } }
    val wrongCode = remember { mutableStateOf(false) }
    val secondsLeft = remember { mutableIntStateOf(RESEND_SECONDS) }
    val sends = remember { mutableIntStateOf(0) }
    val verify: (String) -> Unit = { code ->
        wrongCode.value = false
        scope.launch { checkUserViewModel.saveVerifiedUser(phone ?: "", userId ?: "", code) }
    }

    LaunchedEffect(checkUserViewModel) {
        checkUserViewModel.events.collect { result ->
            if (result is VerifySuccess) {
                userViewModel.saveUser(result.user)
                navController.navigate("HomeScreen") { popUpTo(0) { inclusive = true } }
            } else {
                wrongCode.value = true
            }
        }
    }
    LaunchedEffect(sends.intValue) {
        secondsLeft.intValue = RESEND_SECONDS
        while (secondsLeft.intValue > 0) {
            delay(1000)
            secondsLeft.intValue -= 1
        }
    }
    LaunchedEffect(focus.intValue) { requesters[focus.intValue].requestFocus() }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.please_enter_verification_code))
        Text(phone ?: "")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (index in 0 until CODE_LENGTH) {
                OutlinedTextField(
                    value = digits.value[index],
                    onValueChange = DigitInputHandler(digits, index, CODE_LENGTH, keyboard, verify, focus),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.width(56.dp).focusRequester(requesters[index])
                        .onKeyEvent(BackspaceKeyHandler(index, CODE_LENGTH, focus))
                )
            }
        }
        if (wrongCode.value) Text(stringResource(R.string.invalid_code))
        TextButton(onClick = {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val pasted = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.filter { it.isDigit() }
            if (pasted != null && pasted.length == CODE_LENGTH) {
                digits.value = pasted.map { it.toString() }
                verify(pasted)
            }
        }) { Text(stringResource(android.R.string.paste)) }
        if (secondsLeft.intValue > 0) {
            Text(stringResource(R.string.resend_in_seconds, secondsLeft.intValue))
        } else {
            Button(onClick = {
                scope.launch {
                    val repository = component.loginServiceRepository.get() as LoginServiceRepository
                    repository.sendVerificationCode(phone, Locale.getDefault().language, phone?.let { getCountryIso(it, "") }, FirebaseMessaging.getInstance().token.result)
                    sends.intValue += 1
                }
            }) { Text(stringResource(R.string.resend)) }
        }
    }
}
