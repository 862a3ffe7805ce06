/*
 * Pieces of the contact actions flow, which a screen hands to sheets and dialogs as (Composer,
 * Int) functions. Each class keeps the state it was built with and draws from that state when
 * invoked. The flow runs through shared states: the actions sheet writes the tapped contact into
 * detailsState, which the details sheet reads back, and it sets showSecondNumberSheet to open the
 * second numbers list. The suspend effects clear the previous report error and mirror the dialog
 * request into showDialog. The report dialog's OK resets both showDialog and the view model's
 * request.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.common.AppBottomSheet
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs composable content with the caller's composer and a changed value of 0. Each (Composer,
 * Int) class here, and dialogIcon, routes its drawing through this helper.
 */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The contact actions' start: the result of an earlier report is cleared. */
class LoadContactActionsEffect(private val viewModel: SearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the error keeps an error left from an earlier report from showing again when
        // the actions open.
        viewModel.error.value = null
    }
}

/** Shows the report dialog when it is asked for (and hides it when the request is withdrawn). */
class SyncDialogEffect(
    private val showDialog: MutableState<Boolean>,
    private val dialogRequested: State<Boolean>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showDialog.value = dialogRequested.value
    }
}

/**
 * The contact's actions sheet: dial the number, see the contact's details, reach the contact from a second number
 * (when one can be used), add the contact to the phone's contacts.
 */
class ContactActionsSheetContent(
    private val selectedContact: MutableState<Contact?>,
    private val hasOverlayPermission: Boolean,
    private val navController: NavController,
    private val countryIso: String?,
    private val detailsState: MutableState<Any?>,
    private val secondNumberAvailable: Boolean,
    private val showSecondNumberSheet: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Content() }

    @Composable
    private fun Content() {
        val context = LocalContext.current
        // With no selected contact, the sheet draws nothing, not even its column.
        val contact = selectedContact.value ?: return
        // A missing phone becomes an empty string, which the dial and add-contact actions then
        // receive as is.
        val number = contact.phone ?: ""
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = contact.primary_name ?: number, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Option(Icons.Filled.Call, number) { ComposeHelpers.dialNumber(context, number) }
            // Setting detailsState hands the contact to ContactDetailsContent, which shows it only
            // if the value is a Contact.
            Option(Icons.Filled.Info, contact.network_operator ?: number) { detailsState.value = contact }
            // The second-number row is left out entirely when no second number can be used;
            // tapping it only sets showSecondNumberSheet to true.
            if (secondNumberAvailable) {
                Option(Icons.Filled.SimCard, number) { showSecondNumberSheet.value = true }
            }
            Option(Icons.Filled.PersonAdd, contact.primary_name ?: number) {
                // primary_name is passed even when it is null, while the number falls back to an
                // empty string.
                ComposeHelpers.addToContacts(context, contact.primary_name, number)
            }
        }
    }

    @Composable
    private fun Option(icon: ImageVector, title: String, onClick: () -> Unit) {
        // The divider above each row separates it from the row before, and the first row from the
        // title.
        HorizontalDivider()
        // Padding follows clickable, so the 14 dp above and below the row are part of its tap
        // area.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(icon, contentDescription = null)
            Text(text = title)
        }
    }
}

/** The details sheet of a contact: its names as found, its number and operator. */
class ContactDetailsContent(
    private val detailsState: MutableState<Any?>,
    private val viewModel: UserViewModel,
    private val searchViewModel: SearchViewModel,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Content() }

    @Composable
    private fun Content() {
        // Because the shared state is typed Any?, a null or non-Contact value draws nothing.
        val contact = detailsState.value as? Contact ?: return
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = contact.primary_name ?: "", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(text = contact.phone ?: "")
            contact.network_operator?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            // Each found name gets its own line after the operator; a null names list adds none.
            contact.names?.forEach { Text(text = it) }
        }
    }
}

/** The sheet of the user's second numbers: a tap opens the conversation with the contact from that number. */
@Composable
fun SecondNumberSheet(
    onDismiss: () -> Unit,
    numbers: List<Number>,
    navController: NavController,
    contact: Contact,
    contactsViewModel: CategoriesViewModel,
    secondNumberViewModel: SecondNumberViewModel,
    viewModel: UserViewModel
) {
    AppBottomSheet(false, onDismiss) {
        // Only numbers whose active equals 1 are listed. Each is labeled by its name, else its
        // number, else an empty string.
        numbers.filter { it.active == 1 }.forEach { number ->
            Text(
                text = number.name ?: number.number ?: "",
                modifier = Modifier.fillMaxWidth().clickable {
                    onDismiss()
                    // Missing parts become 0 or an empty segment; for example, id 7, name Ann and
                    // phone 123 give SecondNumConversationScreen/7/Ann/123. The sheet is dismissed
                    // before the navigation.
                    navController.navigate("SecondNumConversationScreen/${number.id ?: 0}/${contact.primary_name ?: ""}/${contact.phone ?: ""}")
                }.padding(16.dp),
            )
        }
    }
}

/** A dialog shown while [visibleState] holds: its icon, title, message and content; dismissing clears the state. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    if (visibleState.value) {
        // With an empty confirmButton, the dialog has no action of its own. It closes only through
        // onDismissRequest or when the caller clears visibleState.
        AlertDialog(
            onDismissRequest = { visibleState.value = false },
            confirmButton = {},
            icon = icon,
            title = { Text(text = title) },
            text = {
                Column {
                    Text(text = message)
                    // The caller's content is drawn under the message, inside the same column.
                    content()
                }
            },
        )
    }
}

/** The report dialog's body: a spinner while the report is sent, then its result; OK closes the dialog. */
class ReportDialogContent(
    private val loadingState: State<Boolean>,
    private val context: Context,
    private val searchViewModel: SearchViewModel,
    private val showDialog: MutableState<Boolean>,
    private val resultState: State<Any?>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Content() }

    @Composable
    private fun Content() {
        // loadingState alone decides the body: a spinner while it is true, and only the OK button
        // otherwise.
        if (loadingState.value) {
            CircularProgressIndicator()
        } else {
            // Both states are reset. Clearing dialogRequested as well keeps a SyncDialogEffect
            // that copies the request from setting showDialog back to true.
            TextButton(onClick = {
                showDialog.value = false
                searchViewModel.dialogRequested.value = false
            }) { Text(text = context.getString(android.R.string.ok)) }
        }
    }
}

/** Shared content lambdas of the contact actions: dialogIcon is the report dialog's icon. */
object ContactActionsSingletons {
    /**
     * The lambda is built once in this object, so every report dialog reuses the same icon lambda.
     */
    val dialogIcon: (Composer, Int) -> Unit = { composer, _ -> compose(composer) { Icon(Icons.Filled.Report, contentDescription = null) } }
}

/** The icon picker sheet: each icon; a tap closes the sheet. */
class IconPickerContent(
    private val onDismiss: () -> Unit,
    private val isDark: Boolean,
    private val navController: NavController,
    private val icons: List<Int>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Content() }

    @Composable
    private fun Content() {
        // icons holds drawable resource ids, read with painterResource. Each is drawn at 48 dp and
        // spaced evenly across the row.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            icons.forEach { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clickable { onDismiss() },
                )
            }
        }
    }
}
