package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * The in-call overlay of a second-number call: who is on the line, the call's price per minute
 * and longest length, and mute, speaker and end-call buttons.
 */
@Composable
fun InCallScreen(
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    phoneNumber: String,
    callerName: String,
    statusText: String,
    isOnHold: Boolean,
    minuteCost: Int,
    maxMinutes: Int,
    isConnected: Boolean,
    isRecording: Boolean,
    isMuted: Boolean,
    isSpeakerOn: Boolean,
    onEndCall: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleSpeaker: () -> Unit,
    isLoading: Boolean,
) {
    Surface(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (isLoading) {
                CircularProgressIndicator()
            } else {
                Text(callerName.ifEmpty { phoneNumber }, style = MaterialTheme.typography.headlineSmall)
            }
            Text(phoneNumber)
            if (statusText.isNotEmpty()) {
                Text(statusText)
            }
            Text("$minuteCost / min, up to $maxMinutes min")
            if (isConnected) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onToggleMute) { Text(if (isMuted) "Unmute" else "Mute") }
                    Button(onClick = onToggleSpeaker) { Text(if (isSpeakerOn) "Earpiece" else "Speaker") }
                }
            }
            Button(onClick = onEndCall) { Text("End call") }
        }
    }
}

fun navigateToPremium(navController: NavHostController) {
    navController.navigate("PremiumScreen")
}

/** The SMS search field: the query typed into its state; the clear button empties it and runs onClear. */
@Composable
fun SearchField(hint: String, enabled: Boolean, query: androidx.compose.runtime.MutableState<Any?>, onClear: () -> Any?) {
    androidx.compose.material3.OutlinedTextField(
        value = query.value as String? ?: "",
        onValueChange = { query.value = it },
        enabled = enabled,
        placeholder = { Text(hint) },
        trailingIcon = {
            androidx.compose.material3.TextButton(onClick = { query.value = ""; onClear() }) { Text("✕") }
        },
        modifier = Modifier.padding(8.dp)
    )
}

/** The phone number entry of the second-number dialer: the number typed into its state. */
@Composable
fun PhoneNumberScaffold(phone: androidx.compose.runtime.MutableState<Any?>, enabled: Boolean, modifier: Modifier) {
    androidx.compose.material3.OutlinedTextField(
        value = phone.value as String? ?: "",
        onValueChange = { phone.value = it },
        enabled = enabled,
        singleLine = true,
        modifier = modifier.padding(8.dp)
    )
}

/** A bare call screen: the call action's title centred on the background. */
@Composable
fun CallScreen() {
    Surface(Modifier.fillMaxSize()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(androidx.compose.ui.res.stringResource(com.gartenia.callerid.R.string.overlay_call_action), style = MaterialTheme.typography.titleLarge)
        }
    }
}

/**
 * One listed search: the name and number (a tap runs [onClick]), a search button that looks the
 * number up again ([onSearch]) and a delete button that takes it off the list ([onDelete]).
 */
@Composable
fun ContactDetailContent(
    navController: NavHostController,
    contact: com.gartenia.callerid.model.search.Contact,
    isPremiumUser: Boolean,
    isLimitedUser: Boolean,
    onDelete: () -> Unit,
    index: Int = 0,
    onClick: () -> Unit,
    onSearch: () -> Unit,
) {
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(listOfNotNull(contact.primary_name, contact.phone).joinToString("  "),
            Modifier.weight(1f).clickable(onClick = onClick))
        IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, contentDescription = "Search again") }
        IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
    }
}

/** A guide subcategory's row: its name; a tap runs onClick. Called with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun SubcategoryItem(item: com.gartenia.callerid.model.lorviTec.SubcategoryEntity, onClick: () -> Any?, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        Text(
            item.name ?: "",
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}
