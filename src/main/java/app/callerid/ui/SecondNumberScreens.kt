/*
 * Screens for a second number: its wallet transactions, its call log, dialing a typed number or
 * one of its contacts, a contact's profile, and the form that adds or edits a contact. Each screen
 * builds an Account from the stored user and sends its id, key, device and language with every
 * SecondNumberViewModel call, and defaultNumber loads the user's numbers once and picks the
 * default one. The screens draw whatever the view model's flows hold, and they share some of it:
 * the contact that ContactDetailsScreen loads into messageError is the contact CallsLog matches by
 * number and the contact the edit form starts from when getLastInfo is set. Route functions take a
 * Composer and run their content through composeWith.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.callerid.ui2.SubmitClickAction
import app.callerid.ui2.submitNumberAction
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import app.callerid.contact2.ContactAvatar
import app.callerid.contact2.ContactFormContent
import app.callerid.contact2.ContactHeader
import app.callerid.contact2.ContactInsertAction
import app.callerid.contact2.ContactSyncCoroutine
import app.callerid.contact2.NumberSubmitAction
import app.callerid.contact2.SearchNumberSync
import app.actions.ContactListItems
import app.actions.NumberSubmitItem
import app.actions.SubmitNumberCoroutine
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.gartenia.callerid.R
import app.actions.submitCoroutine
import app.actions.UserDataUploader
import app.callerid.contact.ShareAndActionCallback
import androidx.compose.ui.platform.LocalConfiguration
import app.call.VoiceViewModel
import app.navigation.observed
import app.repository.CategoriesViewModel
import app.secondnumber.LoadMyNumbersAction
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.deleteCall
import app.secondnumber.deleteTransaction
import app.secondnumber.loadContactInfo
import app.secondnumber.loadContacts
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.UserResponse
import java.util.Locale

/** The request fields every second-number call sends, from the stored user. */
internal class Account(user: UserResponse?) {
    /**
     * With no user stored, id is 0 and key and device are blank, and requests built from this
     * Account still go out with these values.
     */
    val id = user?.user_id ?: 0
    val key = user?.api_key ?: ""
    val device = user?.device_id ?: ""
    /**
     * Read from the default locale when the Account is built. The screens build a new Account on
     * every composition, so a language change is picked up on the next one.
     */
    val lang: String = Locale.getDefault().language
}

/** Runs a composable with the composer a route hands over explicitly. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 0)

/** The user's default second number, once the numbers are loaded. */
@Composable
internal fun defaultNumber(viewModel: SecondNumberViewModel, userViewModel: UserViewModel, account: Account): MutableState<Number?> {
    // Recomposes the caller once the numbers arrive in pendingNumber.
    val numbers by viewModel.pendingNumber.collectAsState()
    // Keyed on the user id, so it runs again when the id changes, for example from 0 to the real
    // id once the user loads. It only requests the numbers when pendingNumber is still null, so
    // numbers another screen already loaded are not fetched twice.
    LaunchedEffect(account.id) {
        if (viewModel.pendingNumber.value == null) LoadMyNumbersAction(viewModel, account.id, account.key, account.device, account.lang, account.device) {}()
    }
    // Read on every composition, but only used when the numbers change (see below).
    val id = userViewModel.userRepository.getDefaultSecondNumberId()
    // A new state is made only when the numbers change. Otherwise the chosen number, including one
    // a caller wrote into it, is kept. It picks the number whose id matches the stored default,
    // else the first one, else null. For example, with ids 4 and 9, a stored default of 9 gives 9,
    // and a stored default of 7 gives 4.
    return remember(numbers) { mutableStateOf(numbers?.numbers?.let { list -> list.firstOrNull { it.id == id } ?: list.firstOrNull() }) }
}

/**
 * Shared layout for the second-number screens: the screen padding plus 16dp, and the title above
 * the content with 8dp between the children.
 */
@Composable
private fun Screen(padding: PaddingValues, title: String, content: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title)
        content()
    }

/** SecondNumExpensesScreen: the wallet transactions, each of which can be deleted. */
fun TransactionsScreen(changed: Int, padding: PaddingValues, navController: NavHostController, userViewModel: UserViewModel,
                       viewModel: SecondNumberViewModel, composer: Composer) = composeWith(composer) {
    val user = observed(userViewModel.getUserLiveData())
    // Built again from the latest user on every composition, so the request fields follow the user
    // as it loads.
    val account = Account(user.value)
    // The rows are whatever deleteResult holds.
    val transactions by viewModel.deleteResult.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val scope = rememberCoroutineScope()
    // Starts at 1 and goes to UserDataUploader as its page state.
    val page = remember { mutableIntStateOf(1) }
    // Cast to a suspend block so it can be the effect's body. It runs again whenever the user id
    // changes.
    LaunchedEffect(account.id, block = UserDataUploader(user, viewModel, Locale.getDefault(), page, null) as suspend CoroutineScope.() -> Unit)
    Screen(padding, "Expenses") {
        // The spinner shows above the rows while loading, and any rows already loaded stay
        // visible.
        if (loading) CircularProgressIndicator()
        // A null result or a null list draws no rows.
        transactions?.transactions.orEmpty().forEach { transaction ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A transaction with no points shows 0.
                Text("${transaction.points ?: 0}")
                // Arabic picks ar_details and any other language picks en_details. If the chosen
                // text is null, the type is shown, and if that is also null the cell is blank. For
                // example, lang "ar" with ar_details null shows the type.
                Text((if (account.lang == "ar") transaction.ar_details else transaction.en_details) ?: transaction.type.orEmpty())
                // Launched in the composition's scope, so the request is cancelled if the screen
                // leaves composition while it is still running.
                TextButton(onClick = {
                    scope.launch { viewModel.deleteTransaction(account.id, account.key, account.device, account.lang, account.device, transaction.id) }
                }) { Text("Delete") }
            }
        }
    }
}

/** ProfileCallLogScreen: the calls of the second number, or only those with [contactNumber]. */
@Composable
internal fun CallsLog(navController: NavHostController, padding: PaddingValues, viewModel: SecondNumberViewModel,
                      userViewModel: UserViewModel, contactNumber: String?) {
    val user = observed(userViewModel.getUserLiveData())
    val account = Account(user.value)
    // The call rows are whatever contactSaveResult holds.
    val calls by viewModel.contactSaveResult.collectAsState()
    // Only used for the delete request below. A null number sends id 0.
    val number by defaultNumber(viewModel, userViewModel, account)
    val scope = rememberCoroutineScope()
    // The first commit's load: the default number's calls with the contact the profile showed, else with contactNumber.
    val contact = remember(contactNumber) { mutableStateOf(viewModel.messageError.value?.takeIf { it.number == contactNumber }) }
    // Runs again when the user id or contactNumber changes, with the contact matched above.
    LaunchedEffect(account.id, contactNumber,
        block = ContactSyncCoroutine(user, userViewModel, viewModel, Locale.getDefault(), contactNumber, contact, null) as suspend CoroutineScope.() -> Unit)
    Screen(padding, "Calls") {
        // A null result or a null list draws no rows.
        calls?.calls.orEmpty().forEach { call ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shows the contact's name, else the raw number, else a blank.
                Text(call.contact_name ?: call.contact_number.orEmpty())
                Text(call.direction.orEmpty())
                TextButton(onClick = {
                    scope.launch { viewModel.deleteCall(account.id, account.key, account.device, account.device, number?.id ?: 0, call.id) }
                }) { Text("Delete") }
            }
        }
    }
}

/** SecondNumQuickCall: dials a typed number from the default second number. */
fun ContactActionScreen(navController: NavHostController, padding: PaddingValues, viewModel: SecondNumberViewModel,
                        voiceViewModel: VoiceViewModel, userViewModel: UserViewModel, actionType: Int, isRecording: Boolean,
                        initialNumber: String?, conversations: List<Any>, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
    // The plain user value is used here, not a state, so each composition passes the latest user.
    val user = observed(userViewModel.getUserLiveData()).value
    val account = Account(user)
    // This one state object goes to the submit action, the typed row and the contact rows, so a
    // number any of them writes is the one the others dial from.
    val number = defaultNumber(viewModel, userViewModel, account)
    val input = remember { mutableStateOf(TextFieldValue(initialNumber.orEmpty())) }
    val recording = remember { mutableStateOf(isRecording) }
    // Falls back to a Country made from the default number's country_code when no country is
    // stored. It is recomputed on every composition, so it follows the default number once the
    // numbers load.
    val country = userViewModel.userRepository.getUserCountry() ?: Country(null, null, number.value?.country_code, null)
    val numbers by viewModel.pendingNumber.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    val context = androidx.compose.ui.platform.LocalContext.current
    val session by voiceViewModel.session.collectAsState()
    val token by viewModel.callForwardResult.collectAsState()
    // The first commit's dial submit: checks the typed number, then dials it from the selected number,
    // or without a voice session marks it to dial once a calling token opens one (submitNumberAction).
    val verified = remember { mutableStateOf(false) }
    // Built on every composition. Its state wrappers are remembered against numbers, loading and
    // session, so they are replaced whenever those values change. verified is shared with
    // submitNumberAction in the effect below.
    val submit = SubmitClickAction(user, error, context, input, country, number, viewModel, voiceViewModel, isRecording, recording,
        remember(numbers) { mutableStateOf(numbers) }, remember(loading) { mutableStateOf(loading) },
        remember(session) { mutableStateOf(session != null) }, verified)
    // The second number's contacts: a tap dials one (actionType 0) or opens its conversation (1).
    // Without a voice session the tapped contact waits for a calling token: the session then opens
    // and dials it (submitCoroutine).
    val contacts by viewModel.conversation.collectAsState()
    // Loads the contact list once for each user id.
    LaunchedEffect(account.id) { loadContacts(viewModel, account.id, account.key, account.device, account.lang, account.device) }
    // Replaced whenever the user changes, so the actions always see the current user.
    val userState = remember(user) { mutableStateOf(user) }
    // The tapped contact that is waiting for a calling token.
    val pending = remember { mutableStateOf<ContactInfo?>(null) }
    // Without a voice session the typed number waits here for a calling token, and then dials (SubmitNumberCoroutine).
    val typedPending = remember { mutableStateOf<ContactInfo?>(null) }
    // Restarts on every change of token or loading. It handles the waiting contact first, then the
    // verified typed number, then the waiting typed number. Each run wraps token and loading in
    // new states that hold the values the run started with.
    LaunchedEffect(token, loading) {
        submitCoroutine(navController, voiceViewModel, userViewModel, mutableStateOf(token), mutableStateOf(loading),
            pending as MutableState<Any?>, country.isoCode, country, number, userState)
        submitNumberAction(voiceViewModel, userViewModel, mutableStateOf(token), mutableStateOf(loading), verified, number, country, input,
            isRecording, recording, user)
        SubmitNumberCoroutine(navController, voiceViewModel, userViewModel, mutableStateOf(token), mutableStateOf(loading),
            typedPending, country.isoCode, country, number, userState)()
    }
    // The first commit's typed number row: a tap dials the typed number (actionType 0) or opens its conversation (1).
    val typed = remember { mutableStateOf(initialNumber.orEmpty()) }
    // Given the invalid-number message and the focus manager, which it uses when it checks the
    // typed number.
    val typedRow = NumberSubmitItem(typed, false, country.isoCode, country, stringResource(R.string.invalid_phone_number),
        LocalFocusManager.current, actionType, remember(session) { mutableStateOf(session != null) }, viewModel, userState, navController,
        voiceViewModel, userViewModel, isRecording, number, error, typedPending)
    // Builds the row content for the contacts, which LazyColumn calls by index below.
    val rows = ContactListItems(contacts.orEmpty(), false, actionType, remember(session) { mutableStateOf<Boolean?>(session != null) }, country.isoCode, country,
        viewModel, userState, navController, voiceViewModel, userViewModel, isRecording, number,
        pending, remember { mutableStateOf(1) })
    // The title is the default number, blank until the numbers load.
    Screen(padding, number.value?.number.orEmpty()) {
        // Each edit updates both the field and typed, and clears the last error so it does not
        // stay up while the user types.
        OutlinedTextField(input.value, { input.value = it; typed.value = it.text; error.value = null })
        Button(onClick = submit) { Text("Call") }
        error.value?.let { Text(it) }
        LazyColumn {
            // The typed number's row comes before the contact rows.
            if (typed.value.isNotEmpty()) item { typedRow(this) }
            items(contacts.orEmpty().size) { rows(this, it) }
        }
    }
}

/** ContactProfileScreen: a second-number contact, to call or to message. */
fun ContactDetailsScreen(navController: NavHostController, padding: PaddingValues, contactId: Int, viewModel: SecondNumberViewModel,
                         userViewModel: UserViewModel, voiceViewModel: VoiceViewModel, conversations: List<Any>, fullNumber: String?,
                         localContactId: String?, composer: Composer, changed: Int) = composeWith(composer) {
    val user = observed(userViewModel.getUserLiveData()).value
    val account = Account(user)
    // Uses the configuration's first locale, which is handed to the delete callback.
    val locale = LocalConfiguration.current.locales[0]
    val loaded by viewModel.messageError.collectAsState()
    // Another contact shown before stays loaded; only this id's contact is shown.
    val contact = loaded?.takeIf { it.id == contactId }
    val error by viewModel.errorMessage.collectAsState()
    // A negative id loads nothing. The screen then shows fullNumber only: the header and the Calls
    // and Message buttons work from it, and Call, Edit and Delete are hidden.
    LaunchedEffect(contactId) {
        if (contactId >= 0) loadContactInfo(viewModel, account.id, account.key, account.device, account.lang, account.device, contactId)
    }
    // The loaded contact's number wins over fullNumber. When both are null, Calls and Message are
    // disabled.
    val phone = contact?.number ?: fullNumber
    // The first commit's call of the contact from the default number (NumberSubmitAction): with a voice
    // session it dials at once; without one the contact waits for a calling token, which opens the
    // session and dials it (SearchNumberSync).
    val context = androidx.compose.ui.platform.LocalContext.current
    // May be null, and then no ISO code is passed to the call actions.
    val country = userViewModel.userRepository.getUserCountry()
    val number = defaultNumber(viewModel, userViewModel, account)
    val numbers by viewModel.pendingNumber.collectAsState()
    val session by voiceViewModel.session.collectAsState()
    val token by viewModel.callForwardResult.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val userState = remember(user) { mutableStateOf(user) }
    val pending = remember { mutableStateOf<ContactInfo?>(null) }
    // Restarts on every token or loading change so that a contact waiting in pending can be dialed
    // once the token arrives.
    LaunchedEffect(token, loading) {
        SearchNumberSync(pending as MutableState<Any?>, voiceViewModel, userViewModel, mutableStateOf(token), mutableStateOf(loading),
            country?.isoCode, country, number, userState).sync()
    }
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The first commit's avatar (the contact's photo, else a person) and header: the contact's name over the number.
        ContactAvatar(contact?.image, null, 60)(currentComposer, 0)
        // These states are rebuilt when fullNumber or the contact changes. The name falls back to
        // fullNumber until a contact is loaded.
        ContactHeader(false, contactId, fullNumber.orEmpty(), remember(fullNumber) { mutableStateOf(fullNumber.orEmpty()) },
            remember(contact) { mutableStateOf(contact) }, remember(contact) { mutableStateOf(contact?.name ?: fullNumber) })(currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only a loaded contact can be called. The action is rebuilt on every composition with
            // the current session flag.
            if (contact != null) Button(onClick = NumberSubmitAction(context, navController, session != null, pending, contact, country?.isoCode,
                country, number, viewModel, voiceViewModel, userViewModel, remember(numbers) { mutableStateOf(numbers) }, userState)) { Text("Call") }
            // Opens the call log filtered to this phone number.
            Button(enabled = phone != null, onClick = { navController.navigate("ProfileCallLogScreen/$phone") }) { Text("Calls") }
            // The conversation route's first segment is the literal text "null", followed by the
            // contact's name or the phone, then the phone.
            Button(enabled = phone != null, onClick = {
                navController.navigate("SecondNumConversationScreen/null/${contact?.name ?: phone}/$phone")
            }) { Text("Message") }
        }
        if (contact != null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The edit form, opened with getLastInfo, reads messageError, which holds the contact
            // shown here.
            Button(onClick = { navController.navigate("AddContactProfileScreen/true") }) { Text("Edit") }
            // Delete goes through ShareAndActionCallback with the user, the locale and this
            // contact.
            Button(onClick = { ShareAndActionCallback(viewModel, user, locale, contact, navController)() }) { Text("Delete") }
        }
        error?.let { Text(it) }
    }
}

/** AddContactProfileScreen: a new contact of the second number, or (getLastInfo) the shown contact edited. */
fun SecondNumberContent(navController: NavHostController, padding: PaddingValues, categoriesViewModel: CategoriesViewModel,
                        viewModel: SecondNumberViewModel, userViewModel: UserViewModel, getLastInfo: Boolean,
                        composer: Composer, changed: Int) = composeWith(composer) {
    val user = observed(userViewModel.getUserLiveData())
    // Read only at the first composition. Without getLastInfo there is no contact, so the form
    // starts empty and the save creates a new contact.
    val shown = remember { mutableStateOf(if (getLastInfo) viewModel.messageError.value else null) }
    // The stored country is read once. Its dialing code is stripped from the phone field below.
    val country = remember { mutableStateOf(userViewModel.userRepository.getUserCountry()) }
    val first = remember { mutableStateOf(shown.value?.f_name.orEmpty()) }
    val last = remember { mutableStateOf(shown.value?.l_name.orEmpty()) }
    // Removes a leading "+" and then the dialing code. For example, "+3312345678" with dialing
    // code "33" becomes "12345678", and a number stored without "+" still loses a leading dialing
    // code.
    val phone = remember { mutableStateOf(TextFieldValue(shown.value?.number.orEmpty().removePrefix("+").removePrefix(country.value?.dialingCode.orEmpty()))) }
    val status by viewModel.settingsError.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    // Set by the Save press and used by the effect below to know a save was requested.
    val saved = remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    val photo = remember { mutableStateOf<android.graphics.Bitmap?>(null) }
    val photoOptions = remember { mutableStateOf(false) }
    // A cancelled capture returns null, which clears any photo picked before.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo.value = it }
    // The camera opens only when permission is granted. A refusal does nothing.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) camera.launch(null) }
    // A cancelled pick keeps the current photo. If the stream cannot be opened or decoded, the
    // photo is set to null.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) photo.value = context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
    }
    // The first commit's save (mode 1): updates the shown contact, or creates a new one.
    val save = ContactInsertAction(phone, first, last, context, getLastInfo, Locale.getDefault(),
        viewModel, remember { mutableStateOf(1) }, country, shown, user, photo)
    // Leaves the screen only after a Save press, once loading is off and settingsError holds a
    // value. The three keys make it check again whenever any of them changes.
    LaunchedEffect(saved.value, loading, status) { if (saved.value && !loading && status != null) navController.popBackStack() }
    // The title tells editing apart from creating.
    Screen(padding, if (getLastInfo) "Edit contact" else "New contact") {
        // The first commit's avatar: the contact's image, else the picked photo, else a person; a tap offers the photo options.
        Box(Modifier.size(60.dp).clickable { photoOptions.value = true }) { ContactAvatar(shown.value?.image, photo.value, 60)(currentComposer, 0) }
        // The first commit's photo options: camera, gallery, and (a saved contact with an image) delete photo.
        if (photoOptions.value) ModalBottomSheet(onDismissRequest = { photoOptions.value = false }) {
            // Gets the launchers and the form's states, so a choice made in the sheet fills this
            // form's photo and fields.
            ContactFormContent(padding, context, camera, cameraPermission, gallery, getLastInfo, user, Locale.getDefault(), shown, viewModel,
                photoOptions, first, phone, last, country)(currentComposer, 0)
        }
        OutlinedTextField(first.value, { first.value = it })
        OutlinedTextField(last.value, { last.value = it })
        // The field keeps a TextFieldValue, so the cursor and selection survive recompositions.
        OutlinedTextField(phone.value, { phone.value = it })
        // ContactInsertAction updates only a contact with both names: one without them is refused.
        Button(enabled = phone.value.text.isNotBlank() && first.value.isNotBlank() && last.value.isNotBlank(), onClick = { saved.value = true; save() }) { Text("Save") }
        // The view model's last error, shown under the form.
        error?.let { Text(it) }
    }
}

/** One contact of the second number's contact list: name and number; a click runs the callback. */
@Composable
fun ContactListItem(contact: com.gartenia.callerid.model.secondnumber.ContactInfo, selectionMode: Boolean, onClick: () -> Any?) {
    // Because clickable comes before padding, the whole padded area responds to a tap.
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)
    ) {
        // Without a name, it joins the first and last names and skips any that are null. For
        // example, f_name "Sam" with l_name null shows "Sam", and both null show a blank line.
        Text(contact.name ?: listOfNotNull(contact.f_name, contact.l_name).joinToString(" "))
        // A contact with no number shows a blank second line.
        Text(contact.number ?: "", style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
    }
}
