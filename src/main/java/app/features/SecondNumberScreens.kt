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
import app.ui.common.observeAsState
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

/**
 * The home pager's second-number page: `ScreenUtils.MainScreen` (its restart lambda is
 * MultiActionLambda kind 2, same parameters), declared in no file of the tree. It lists the user's
 * numbers (loaded by Home's start into [SecondNumberViewModel.pendingNumber]; a tap makes one the
 * default, through SecondNumberSettingsSaver kind 1), the page's entries, each opened by the first
 * commit's navigation actions with its icon from ComposableIcons' slots (Call: the quick call of
 * SecondNumberActions mode 1; Call a contact: the one of SecondNumberActions3 kind 6, whose contacts are
 * dialled when tapped), and the calls log (CallerIdComposablesKt.CallsLogContent).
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
        val content: @Composable () -> Unit = {
            val myNumbers by secondNumberViewModel.pendingNumber.collectAsState()
            val context = LocalContext.current
            // The number calls are placed from: the default second number, chosen by a tap on it.
            val selectedNumber = remember(myNumbers) {
                mutableStateOf<Any?>(secondNumberViewModel.getNumberById(userViewModel.userRepository.getDefaultSecondNumberId()))
            }
            val message = remember { mutableStateOf<Any?>(null) }
            val user = userViewModel.getUserLiveData().observeAsState()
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
            )
            Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())) {
                myNumbers?.numbers.orEmpty().forEach { number ->
                    UiHelpers.SecondNumberItem(number) {
                        SecondNumberSettingsSaver(userViewModel, 1)(number)
                        selectedNumber.value = number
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
                // The calls of the number, each opening its details.
                Box(Modifier.fillMaxWidth().height(480.dp)) {
                    CallerIdComposablesKt.CallsLogContent(secondNumberViewModel, userViewModel, remember { mutableStateOf(null) },
                        voiceViewModel, navController as NavHostController, remember { mutableStateOf(false) },
                        remember { mutableStateOf(null) }, emptyList())
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
