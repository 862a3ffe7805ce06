/*
 * Renders the sign-in phone form and drives its code request through the verifier view model. The
 * field's country flag opens a country sheet. The button runs SignupStep first; only when no error
 * is set and the chosen country has a dialing code does it fetch the messaging token and, in that
 * callback, ask the verifier to resend. Each reply lands in reply: a success with a
 * VerificationRequestResponse goes to OtpNavigationCoroutine, while an error or any other success
 * sets errorState. The PhoneInputKt entry runs the same composable with an explicit composer.
 */
@file:JvmName("PhoneInputForm")

package app.callerid.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.handlers.SettingsActionHandler
import app.signup.OtpNavigationCoroutine
import app.signup.SignupStep
import app.ui.screens.AppUtils
import callerid.verification.CallerIdVerifier
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceLoading
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.login.Country
import com.google.firebase.messaging.FirebaseMessaging
import verification.VerificationRequestResponse

/**
 * Gives static callers PhoneInput with the composer passed as an argument; changed is not
 * forwarded, and the body always gets 0.
 */
object PhoneInputKt {
    /** [PhoneInput] called with an explicit composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PhoneInput(navController: NavHostController, country: Country?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = { PhoneInput(navController, country) }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}

/**
 * The sign-in's number form, written from its call in LoginContentLambda: the first commit's phone row
 * (AppUtils.PhoneNumberField; its flag opens AppUtils.CountryPickerDialog, whose pick SettingsActionHandler
 * kind 2 keeps as the user's country), and the button that checks the number (SignupStep) and has the OTP view
 * model ask the backend to text a code for it; on the reply, OtpNavigationCoroutine opens the code screen (or the
 * verification by message).
 */
@Composable
fun PhoneInput(navController: NavHostController, country: Country?) {
    val context = LocalContext.current
    val model = (context as MainActivity).model
    val otpViewModel: CallerIdVerifier = hiltViewModel()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val categories by model.categoriesViewModel.categories.collectAsState()
    // Every category's countries are joined into one list with nulls dropped, and the list stays
    // empty until the categories have data. For example, [[A, null], null, [B]] gives [A, B].
    val countries = categories.data?.categories.orEmpty().flatMap { it?.countries.orEmpty() }.filterNotNull()
    val countryState = remember { mutableStateOf<Any?>(country) }
    // Follows later changes of the parameter; a pick in the sheet changes the state only until the
    // next new country arrives.
    LaunchedEffect(country) { countryState.value = country }
    val phoneState = remember { mutableStateOf<Any?>(TextFieldValue()) }
    val errorState = remember { mutableStateOf<Any?>(false) }
    val flagState = remember { mutableStateOf<Any?>(null) }
    val inputText = remember { mutableStateOf<Any?>(false) }
    val completedState = remember { mutableStateOf<Any?>(false) }
    val showSheet = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val reply = remember { mutableStateOf<Resource<*>>(otpViewModel.c.value) }
    LaunchedEffect(otpViewModel) { otpViewModel.c.collect { reply.value = it } }
    val sentTo = remember { mutableStateOf("") }
    val token = remember { mutableStateOf<String?>(null) }
    val codeState = remember { mutableStateOf<Any?>(0) }
    // The reply to the code request: on to the code screen or the verification by message, or the error.
    LaunchedEffect(reply.value) {
        // Keyed on reply.value, this runs once per new reply; a loading state does nothing.
        val result = reply.value
        if (result is ResourceSuccess<*>) {
            val data = result.data as? VerificationRequestResponse
            if (data != null) {
                // The code is parsed from the reply: "4821" gives 4821, and a missing or
                // non-numeric code gives 0.
                codeState.value = data.verification_code?.toIntOrNull() ?: 0
                // The number and the token are URL-encoded for the route, so the plus in
                // "+201012345678" becomes %2B.
                OtpNavigationCoroutine(data, navController, Uri.encode(sentTo.value), otpViewModel, Uri.encode(token.value),
                    reply, codeState).run()
            } else {
                // A success whose data is not a VerificationRequestResponse counts as an error.
                errorState.value = true
            }
        } else if (result is ResourceError<*>) {
            errorState.value = true
        }
    }

    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.select_phone_number))
        // Any edit clears errorState, so the invalid-number message hides as soon as the user
        // types.
        AppUtils.PhoneNumberField(
            phoneState.value as TextFieldValue,
            cc.k_2 { phoneState.value = it; errorState.value = false; Unit },
            countryState.value as Country?, showSheet, null, null, currentComposer, 0, 0x30
        )
        if (errorState.value == true) Text(stringResource(R.string.invalid_phone_number))
        // Disabled while the reply is loading, so a second request cannot start before the first
        // one answers.
        Button(
            enabled = reply.value !is ResourceLoading<*>,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                SignupStep(context, "phone", null, inputText, countryState, phoneState, errorState, flagState, completedState).invoke()
                val picked = countryState.value as Country?
                if (errorState.value == true || picked?.dialingCode == null) return@Button
                val e164 = "+${picked.dialingCode}${(phoneState.value as TextFieldValue).text}"
                sentTo.value = e164
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    token.value = if (task.isSuccessful) task.result else null
                    // The request waits for the token fetch, and a failed fetch still sends, with
                    // a null token. The number is built as plus, dialing code, then typed digits:
                    // dialing code 20 and 1012345678 give +201012345678.
                    otpViewModel.resend(e164, picked.isoCode, token.value)
                }
            }
        ) { Text(stringResource(R.string.login)) }
    }
    if (showSheet.value) {
        // Created once each time the sheet enters composition; kind 2 keeps the pick as the user's
        // country.
        val onCountrySelected = remember { SettingsActionHandler(2, countryState, focusRequester, keyboard, model.userViewModel) }
        AppUtils.CountryPickerDialog(showSheet, searchQuery, countries, false, cc.k_2 { onCountrySelected(it) },
            currentComposer, 0, 0)
    }
}
