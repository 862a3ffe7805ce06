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
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.actions.DatePickerShower
import app.actions.DialerScreenContent
import app.actions.DateSelectListener
import app.actions.KeyboardActionHandler
import app.actions.SmsListBuilder
import app.actions.TimePickerShower
import app.actions.TimerSetupAction
import app.call.VoiceViewModel
import app.handlers.ActionHandler
import app.navigation.observed
import app.secondnumber.ScheduleSmsAction
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.SendSmsAction
import app.ui.numbers.UserViewModel
import app.ui.screens.ScheduledSyncCoroutine
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Conversation
import com.gartenia.callerid.model.secondnumber.Number
import com.gartenia.callerid.model.secondnumber.SmsMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.UserResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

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

    /**
     * SecondNumConversationScreen: one SMS conversation of the default second number. The messages
     * are drawn by SmsListBuilder (a tap on one asks to delete it, through ActionHandler kind 4); the
     * send key (KeyboardActionHandler) and the Send button (DialerScreenContent) send at once or, with a delay
     * chosen by TimerSetupAction or a date and time from the pickers, schedules the message. A
     * conversation opened by number (id "null") is found among the number's conversations.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NumberDetailScreen(navController: NavHostController, padding: PaddingValues, viewModel: SecondNumberViewModel,
                           userViewModel: UserViewModel, conversationId: String?, personName: String?, personNumber: String?,
                           voiceViewModel: VoiceViewModel, composer: Composer, changed: Int) = composeWith(composer) {
        val context = LocalContext.current
        val user = observed(userViewModel.getUserLiveData())
        val account = Account(user.value)
        val number = defaultNumber(viewModel, userViewModel, account)
        val loaded by viewModel.dialogError.collectAsState()
        val conversations by viewModel.dialogMessage.collectAsState()
        val scheduled by viewModel.purchaseResult.collectAsState()
        val error by viewModel.errorMessage.collectAsState()
        val text = remember { mutableStateOf<Any?>("") }
        val date = remember { mutableStateOf<Any?>("") }
        val custom = remember { mutableIntStateOf(0) }
        val minutes = remember { mutableIntStateOf(0) }
        val hour = remember { mutableIntStateOf(0) }
        val minute = remember { mutableIntStateOf(0) }
        val scheduling = remember { mutableStateOf<Any?>(false) }
        val sending = remember { mutableStateOf<Any?>(null) }
        val sent = remember { mutableStateListOf<Any?>() }
        val pickDate = remember { mutableStateOf(false) }
        val pickTime = remember { mutableStateOf(false) }
        val toDelete = remember { mutableStateOf<SmsMessage?>(null) }
        val digits = personNumber.orEmpty().filter { it.isDigit() }
        val id = conversationId?.takeIf { it != "null" }
            ?: conversations?.conversations?.firstOrNull { it?.contact_number?.filter { c -> c.isDigit() } == digits }?.id?.toString()
        // The number's conversations, again once a message goes out: a first message starts its conversation.
        LaunchedEffect(conversationId, number.value?.id, sending.value) {
            (sending.value as? Job)?.join()
            if (conversationId == null || conversationId == "null")
                viewModel.fetchConversations(account.id, account.key, account.device, account.lang, account.device, number.value?.id?.toString() ?: "")
        }
        LaunchedEffect(id) {
            sent.clear() // the conversation found loads the messages sent before it
            viewModel.dialogError.value = null
            viewModel.purchaseResult.value = null
            if (id != null) viewModel.sendReply(account.id, account.key, account.device, account.lang, account.device, id, null)
        }
        // The conversation's scheduled messages (the first commit's loader), again once a message goes out.
        LaunchedEffect(id, sending.value) {
            (sending.value as? Job)?.join()
            if (id != null) ScheduledSyncCoroutine(viewModel, account.lang, id, user, null).invoke(this, null)
        }
        val send = KeyboardActionHandler(viewModel, number as MutableState<Any?>, text, user as MutableState<Any?>, date, scheduling,
            sending, custom, minutes, hour, minute, context, personNumber.orEmpty(), account.lang,
            context.getString(R.string.second_number_no_messaging), sent)
        val messages = loaded?.messages.orEmpty() + sent.filterIsInstance<SmsMessage>() + scheduled?.messages.orEmpty()
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A tap on a saved contact opens their contact profile (UiActionLambda kind 10).
            Text(personName?.takeIf { it.isNotEmpty() && it != "null" } ?: personNumber.orEmpty(),
                Modifier.clickable(enabled = conversations?.conversations?.firstOrNull { it?.id.toString() == id }?.is_contact_saved == 1,
                    onClick = app.profile.UiActionLambda(navController, mutableStateOf(conversations), id, 10)))
            LazyColumn(Modifier.weight(1f).fillMaxWidth(),
                content = SmsListBuilder(messages, isSystemInDarkTheme(), { message -> toDelete.value = message as SmsMessage?; Unit }, false)
                    as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
            OutlinedTextField(text.value as String, { text.value = it }, Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send), keyboardActions = KeyboardActions(onSend = { send(this) }))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The first commit's Send button (its icon, ActionLambdas' first): sends or schedules as the send key does.
                (DialerScreenContent(viewModel, user, number, text, date, scheduling, sending, custom, minutes, hour, minute, context,
                    personNumber.orEmpty(), account.lang, context.getString(R.string.second_number_no_messaging), sent) as (Composer, Int) -> Unit)(currentComposer, 0)
                TextButton(onClick = { scheduling.value = !(scheduling.value as Boolean) }) { Text("Schedule") }
                if (custom.intValue == 1) Text("${date.value} ${hour.intValue}:${minute.intValue.toString().padStart(2, '0')}")
                else if (minutes.intValue > 0) Text("${minutes.intValue} min")
            }
            if (scheduling.value as Boolean) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    listOf(4 to 5, 0 to 10, 1 to 15, 2 to 30, 3 to 60).forEach { (tag, label) ->
                        TextButton(onClick = { TimerSetupAction(custom, minutes, tag).invoke() }) { Text("$label min") }
                    }
                    TextButton(onClick = { pickDate.value = true }) { Text("Date") }
                }
            }
            error?.let { Text(it) }
        }
        // A chosen date opens the time picker (ActionHandler kind 5); the time then sets the schedule.
        if (pickDate.value) showDatePicker(context, ActionHandler(5, date, pickDate, pickTime))
        if (pickTime.value) showTimePicker(context) { time ->
            val (h, m) = (time as String).split(":").map { it.toInt() }
            hour.intValue = h
            minute.intValue = m
            minutes.intValue = 0
            custom.intValue = 1
            pickTime.value = false
        }
        toDelete.value?.let { message ->
            AlertDialog(
                onDismissRequest = { toDelete.value = null },
                text = { Text(message.content.orEmpty()) },
                confirmButton = {
                    TextButton(onClick = {
                        sent.remove(message)
                        ActionHandler(4, viewModel, account.lang, user).invoke(message)
                        toDelete.value = null
                    }) { Text(stringResource(R.string.helpers_delete)) }
                },
                dismissButton = { TextButton(onClick = { toDelete.value = null }) { Text(stringResource(android.R.string.cancel)) } }
            )
        }
    }

    /**
     * The send key's work: with no text nothing is sent; a number that can't message shows
     * [noMessagingText]; otherwise the text is scheduled (a picked date and time when [custom] is 1,
     * else [minutes] from now, when above 0) or sent at once, and [onDone] gets the message. The job
     * it launches is returned.
     */
    @JvmStatic
    fun handleKeyboardAction(
        context: Context, number: Number?, recipient: String, text: MutableState<Any?>, user: UserResponse?,
        viewModel: SecondNumberViewModel, language: String, noMessagingText: String, custom: Int, date: String?,
        minutes: Int, hour: Int, minute: Int, onDone: (Any?) -> Any?
    ): Job? {
        val body = text.value as String
        if (body.isBlank()) return null
        val numberId = number?.id
        if (numberId == null || !number.supportsMessaging()) {
            Toast.makeText(context, noMessagingText, Toast.LENGTH_LONG).show()
            return null
        }
        val userId = user?.user_id ?: 0
        val key = user?.api_key ?: ""
        val device = user?.device_id ?: ""
        return viewModel.viewModelScope.launch {
            if (custom == 1 || minutes > 0) {
                val duration = if (custom == 1) "$date $hour:${minute.toString().padStart(2, '0')}" else minutes.toString()
                ScheduleSmsAction(viewModel, userId, key, device, language, device, numberId, recipient, body, custom, duration,
                    { onDone(it) }, {})()
            } else {
                SendSmsAction(viewModel, userId, key, device, language, device, numberId, recipient, body, { onDone(it) }, {})()
            }
        }
    }

    @JvmStatic fun setLoadingState(state: MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setCountState(state: MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setPageState(state: MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setSelectionState(state: MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setIntState(state: MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setIntStateThird(state: MutableIntState, value: Int) { state.intValue = value }

    /** One message row, called by SmsItemComposable with the running composer. */
    @JvmStatic
    fun MessageBubble(message: SmsMessage, isDark: Boolean, onClick: () -> Any?, composer: a0.q_2, changed: Int) =
        composeWith(composer.composer) { app.callerid.ui.MessageBubble(message, false) { onClick() } }

    /** The day under the messages of that day. */
    @JvmStatic
    fun DateHeader(changed: Int, composer: a0.q_2, text: String, isDark: Boolean) = composeWith(composer.composer) {
        Text(text, Modifier.fillMaxWidth().padding(4.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
    }

    /** A message's sent time as its day ("15 Dec 2026"), or with its time too when [withTime]; text it can't read comes back as it is. */
    @JvmStatic
    fun formatDateWithLocale(date: String, withTime: Boolean): String {
        val parsed = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss").firstNotNullOfOrNull {
            runCatching { SimpleDateFormat(it, Locale.ENGLISH).parse(date) }.getOrNull()
        } ?: return date
        return SimpleDateFormat(if (withTime) "d MMM yyyy HH:mm" else "d MMM yyyy", Locale.getDefault()).format(parsed)
    }

    /** Shows a date picker for today; the chosen date goes to [onResult] as "y-m-d" (DateSelectListener tag 0). */
    @JvmStatic
    @Composable
    fun showDatePicker(context: Context, onResult: (Any?) -> Any?) {
        val dialog = remember {
            val today = Calendar.getInstance()
            DatePickerDialog(context, DateSelectListener(0, onResult), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
        LaunchedEffect(dialog, block = DatePickerShower(dialog, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows a time picker for now; the chosen time goes to [onResult] as "h:m". */
    @JvmStatic
    @Composable
    fun showTimePicker(context: Context, onResult: (Any?) -> Any?) {
        val dialog = remember {
            val now = Calendar.getInstance()
            TimePickerDialog(context, { _, h, m -> onResult("$h:$m") }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)
        }
        LaunchedEffect(dialog, block = TimePickerShower(dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
