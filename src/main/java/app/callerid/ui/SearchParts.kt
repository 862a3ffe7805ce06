package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.callerid.ui4.CollectFlowCoroutine
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.callerid.contacts.DeferredUiAction
import app.contact.actions.ContactCallAction
import app.contact.actions.ContactMessageAction
import app.keypad.formatInternational
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.search.Contact

/**
 * While a search runs for a user who gets no list meanwhile: the search's progress, centred.
 * [onNavigate] and [onSearchState] are the screen's actions for leaving and for the search state.
 */
@Suppress("UNUSED_PARAMETER")
fun CallerIdComposablesKt.restrictedContent(
    onNavigate: () -> Any?, userViewModel: UserViewModel, navController: NavHostController, onSearchState: () -> Any?,
    composer: Composer, changed: Int,
) = composeWith(composer) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * A list of contacts, each drawn by [itemContent] (index, contact); [emptyText], where given, shows when
 * the list is empty and nothing loads. Reaching the end asks for more ([onLoadMore]); [loading] shows a
 * progress row under the list.
 */
@Suppress("UNUSED_PARAMETER")
fun ScreenUtils.contactList(
    contacts: List<Contact?>, onLoadMore: () -> Any?, loading: Boolean, listState: LazyListState, emptyText: String?,
    footer: Any?, itemContent: Any, composer: Composer, changed: Int, mask: Int,
) = composeWith(composer) {
    val row = itemContent as ComposableLambda
    if (contacts.isEmpty() && !loading && emptyText != null) {
        Text(emptyText, Modifier.fillMaxWidth().padding(16.dp))
    }
    LazyColumn(Modifier.fillMaxWidth(), state = listState) {
        itemsIndexed(contacts) { index, contact -> row.invoke(index, contact, currentComposer, 0) }
        if (loading) item { Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(listState, loading) { CollectFlowCoroutine(listState, loading, onLoadMore as () -> Unit)(this) }
}

/**
 * One contact a search found: the name, the number and its network. A tap picks it ([onClick]); the
 * call button dials it ([onCall]). [limited] (a free user's) shows the number masked.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ContactRow(
    contact: Contact, onCall: (android.content.Context, Contact) -> Unit, onClick: () -> Unit, isAllowed: Boolean, showAll: Boolean,
    isSubscribed: Boolean, limited: Boolean, isLoyal: Boolean, loading: Boolean,
) {
    val context = LocalContext.current
    val number = formatInternational(contact.phone ?: "", contact.country ?: "")
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(contact.primary_name ?: "", fontWeight = FontWeight.Bold)
            Text(if (limited) app.ui.screens.maskPhoneNumber(number) else number)
            contact.network_operator?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        IconButton(onClick = { onCall(context, contact) }) { Icon(Icons.Filled.Call, contentDescription = "Call") }
    }
}

/**
 * The picked contact's card under the results: its name and number, and its actions: call (the first
 * commit's DeferredUiAction mode 1), WhatsApp (its ContactCallAction 0) and save to the phone's contacts (its ContactMessageAction 0).
 * [context] true (a free user's) sends call, WhatsApp and save to premium.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ScreenUtils.ContactCard(
    receivedNumber: MutableState<Contact?>, context: Boolean, navController: NavHostController, oldNumber: String?,
    currentCallerCountry: MutableState<String?>, autoFormatState: MutableState<*>?,
) {
    val contact = receivedNumber.value ?: return
    val androidContext = LocalContext.current
    val number = formatInternational(contact.phone ?: "", contact.country ?: "")
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(contact.primary_name ?: number, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(number)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = { DeferredUiAction(context, navController, androidContext, { Unit }, null as MutableState<Boolean>?, number).invoke() }) {
                    Icon(Icons.Filled.Call, contentDescription = "Call")
                }
                TextButton(onClick = { ContactCallAction(context, navController, androidContext, { Unit }, number.filter { it.isDigit() }, 0).invoke() }) {
                    Text(stringResource(R.string.whatsapp))
                }
                TextButton(onClick = { ContactMessageAction(context, navController, androidContext, { Unit }, contact.primary_name, receivedNumber, number, 0).invoke() }) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }
}
