package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Conversation

/** The second number's SMS lists, as the merged lambda classes call them with a composer. */
object SmsScreens {
    /** The conversations; a tap hands the conversation on. The colour scheme argument is not read. */
    @JvmStatic
    @Composable
    fun ConversationList(conversations: List<*>, selectionMode: Boolean, scheme: Any?, onSelect: (Any?) -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            for (item in conversations) {
                val conversation = item as? Conversation ?: continue
                Row(Modifier.fillMaxWidth().clickable { onSelect(conversation) }.padding(12.dp)) {
                    Text(conversation.contact_name ?: conversation.contact_number ?: conversation.number ?: "")
                }
            }
        }
    }

    /** One conversation row: the contact's name (or number), its last message and unread count. */
    @JvmStatic
    @Composable
    fun ConversationItem(conversation: Conversation, selectionMode: Boolean, contact: ContactInfo?, onClick: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(contact?.name ?: conversation.contact_name ?: conversation.contact_number ?: "")
                Text(conversation.messages?.lastOrNull()?.content ?: "", style = MaterialTheme.typography.bodySmall)
            }
            val unread = conversation.unread_messages_count ?: 0
            if (unread > 0) Text(unread.toString(), color = MaterialTheme.colorScheme.primary)
        }
    }

    /** The user's second numbers to pick from; the picked one goes into the state. */
    @JvmStatic
    @Composable
    fun SecondNumberScreen(
        navController: NavController, viewModel: SecondNumberViewModel, userViewModel: UserViewModel,
        selectedState: MutableState<Any?>, numbers: List<*>
    ) {
        Column(Modifier.fillMaxWidth()) {
            for (item in numbers) {
                val number = item as? com.gartenia.callerid.model.secondnumber.Number ?: continue
                Row(
                    Modifier.fillMaxWidth().clickable { selectedState.value = number }.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selectedState.value == number, onClick = { selectedState.value = number })
                    Text(number.number ?: "")
                }
            }
        }
    }
}
