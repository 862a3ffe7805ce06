package app.features

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.callerid.coroutines.SecondNumberSettingsSaver
import app.callerid.ui.CallerIdComposablesKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.callerid.telecom.UiHelpers
import app.callerid.ui2.ActionSlots
import app.callerid.ui2.FabSlots
import app.callerid.ui2.IconSlots
import app.repository.CategoriesViewModel
import app.runtime.SnapshotState
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import app.actions.NumberMessagesLoader
import app.navigation.observed
import app.ui.numbers2.ContactListContent
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import app.secondnumber.LoadMyNumbersAction
import app.ui.screens.SecondNumberContent
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.launch
import androidx.compose.runtime.key
import androidx.lifecycle.viewModelScope
import app.secondnumber.LoadNumberSettingsAction

/**
 * The home pager's second-number page: `ScreenUtils.MainScreen` (its restart lambda is
 * MultiActionLambda kind 2, same parameters), declared in no file of the tree. It lists the user's
 * numbers (loaded by Home's start into [SecondNumberViewModel.pendingNumber]; a tap makes one the
 * default, through SecondNumberSettingsSaver kind 1, and loads its settings), the page's entries, each opened by the first
 * commit's navigation actions with its icon from ComposableIcons' slots (Call: the quick call of
 * SecondNumberActions mode 1; Call a contact: the one of SecondNumberActions3 kind 6, whose contacts are
 * dialled when tapped), the calls log (CallerIdComposablesKt.CallsLogContent) and the SMS
 * conversations (ContactListContent kind 1); its "Number name" entry opens the first commit's form that names
 * the selected number (app.ui.screens.SecondNumberContent).
 */
object SecondNumberScreens {
    @Suppress("UNCHECKED_CAST")
    fun secondNumberScreen(
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        categoriesViewModel: CategoriesViewModel,
        subscriptionViewModel: SubscriptionViewModel,
        voiceViewModel: VoiceViewModel,
        secondNumberState: SnapshotState,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = content@{
            val myNumbers by secondNumberViewModel.pendingNumber.collectAsState()
            val context = LocalContext.current
            // The number calls are placed from: the default second number (the first until another is tapped).
            val selectedNumber = remember(myNumbers) {
                mutableStateOf<Any?>(secondNumberViewModel.getDefaultNumber(userViewModel))
            }
            val message = remember { mutableStateOf<Any?>(null) }
            val naming = remember { mutableStateOf(false) }
            val settings = remember { mutableStateOf(false) }
            val user = observed(userViewModel.getUserLiveData())
            val locale = Locale.getDefault()
            val conversations by secondNumberViewModel.dialogMessage.collectAsState()
            val contacts by secondNumberViewModel.conversation.collectAsState()
            val conversationsState = remember(conversations) { mutableStateOf(conversations) }
            val query = remember { mutableStateOf("") }
            LaunchedEffect(myNumbers, user.value, (selectedNumber.value as Number?)?.id, block = NumberMessagesLoader(secondNumberViewModel, userViewModel, selectedNumber,
                remember(myNumbers) { mutableStateOf(myNumbers) }, remember(user.value) { mutableStateOf(user.value?.user_id) },
                user, locale.language, null) as suspend CoroutineScope.() -> Unit)
            val entries = listOf(
                Triple(R.string.dial, IconSlots.personIconSlot,
                    app.callerid.coroutines.SecondNumberActions(selectedNumber, message, context, navController, 1)),
                // The quick call that dials the tapped contact (SecondNumberActions3 kind 6).
                Triple(R.string.second_number_call_contact, IconSlots.personIconSlot,
                    app.ui.screens.SecondNumberActions3(user.value, message, context, navController,
                        remember { mutableStateOf(userViewModel.getSecondNumberAutoRecording() == true) }, remember(myNumbers) { mutableStateOf(myNumbers) })),
                Triple(R.string.second_number_balance, IconSlots.moneyIconSlot, app.actions.NavigationAction(navController, 5)),
                Triple(R.string.second_number_expenses, ActionSlots.filterIconSlot, app.actions.NavigationAction(navController, 7)),
                Triple(R.string.second_number_buy_points, IconSlots.moneyIconSlot,
                    app.profile.NavigationAction(navController as NavHostController, 29)),
                Triple(R.string.security_code_title, IconSlots.personIconSlot, app.profile.NavigationAction(navController, 2)),
                Triple(R.string.block_number_title, ActionSlots.deleteActionSlot, app.actions.NavigationAction(navController, 8)),
                Triple(R.string.second_number_new_contact, FabSlots.createContactSlot, app.actions.NavigationAction(navController, 16)),
                Triple(R.string.second_number_name_title, IconSlots.personIconSlot, { naming.value = true }),
                Triple(R.string.second_number_settings, IconSlots.personIconSlot, { settings.value = true }),
            )
            if (settings.value) app.ui.screens.AppUtils.NumberSettingsDialog(navController, userViewModel, myNumbers?.numbers.orEmpty().size, voiceViewModel, secondNumberViewModel, { settings.value = false }, currentComposer, 0)
            if (naming.value) {
                // The first commit's form that names the selected number (SecondNumberActions2 kind 0 / SecondNumberActions3
                // kind 0 -> updateNumber); back, or a save, returns to the page with the numbers reloaded.
                val number = selectedNumber.value as Number?
                val saving by secondNumberViewModel.isSaving.collectAsState()
                val scope = rememberCoroutineScope()
                Box(Modifier.fillMaxSize().padding(paddingValues)) {
                    SecondNumberContent({
                        naming.value = false
                        val account = user.value
                        scope.launch {
                            LoadMyNumbersAction(secondNumberViewModel, account?.user_id ?: 0, account?.api_key ?: "", account?.device_id ?: "",
                                locale.language, account?.device_id ?: "") {}()
                        }
                    }, number, isSystemInDarkTheme(), remember(number) { mutableStateOf<Any?>(number?.name ?: "") }, LocalFocusManager.current,
                        remember(saving) { mutableStateOf<Any?>(saving) }, user.let { it as MutableState<Any?> }, locale, secondNumberViewModel,
                        remember(number) { mutableStateOf<Any?>(number?.number ?: "") })(currentComposer, 0)
                }
                return@content
            }
            Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())) {
                myNumbers?.numbers.orEmpty().forEach { number ->
                    UiHelpers.SecondNumberItem(number) {
                        SecondNumberSettingsSaver(userViewModel, 1)(number)
                        selectedNumber.value = number
                        // The tapped number's own settings (switches and security code) replace the stored ones.
                        val account = user.value
                        secondNumberViewModel.viewModelScope.launch {
                            LoadNumberSettingsAction(secondNumberViewModel, account?.user_id ?: 0, account?.api_key ?: "", account?.device_id ?: "",
                                locale.toString(), account?.device_id ?: "", number.id ?: 0, SecondNumberSettingsSaver(userViewModel, 0), null)()
                        }
                    }
                }
                (message.value as String?)?.let { Text(it) }
                entries.forEach { (label, icon, action) ->
                    ListItem(
                        headlineContent = { Text(stringResource(label)) },
                        leadingContent = icon as @Composable () -> Unit,
                        modifier = Modifier.clickable { action.invoke() }
                    )
                }
                // The calls of the default number, each opening its details; another number tapped loads its own.
                Box(Modifier.fillMaxWidth().height(480.dp)) {
                    key((selectedNumber.value as Number?)?.id) {
                        CallerIdComposablesKt.CallsLogContent(secondNumberViewModel, userViewModel, remember { mutableStateOf(null) },
                            voiceViewModel, navController as NavHostController, remember { mutableStateOf(false) },
                            remember { mutableStateOf(null) }, emptyList())
                    }
                }
                // The number's SMS conversations (the first commit's list, ContactListContent kind 1), each opening
                // its conversation; NumberMessagesLoader loads them once the numbers and the user are known, and again
                // for a tapped number.
                Box(Modifier.fillMaxWidth().height(480.dp)) {
                    LazyColumn(content = ContactListContent(conversationsState, query, contacts.orEmpty(),
                        locale.language == "ar", navController))
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
