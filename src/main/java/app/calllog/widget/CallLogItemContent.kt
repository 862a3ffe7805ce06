/*
 * Draws one item of an index-based list: either a call-log entry in the widget or an SMS
 * conversation on a screen. The constructor used fixes mode, and the shared fields then hold
 * different types. owner is the widget or the conversation list, entries the call-log entries or
 * the contacts, and context a Context or a NavHostController. invoke receives the item index and
 * casts the fields back according to mode.
 */
package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Conversation
import com.gartenia.callerid.widgets.CallLogWidget
import app.ui.screens.ContactStateAction
import app.callerid.ui.SmsScreens

class CallLogItemContent : (Any, Int, Composer, Int) -> Unit {
    /**
     * The call-log constructor sets 0 and the conversation constructor sets 1. invoke treats any
     * value other than 0 as conversations.
     */
    val mode: Int
    val entries: List<*>?
    val isArabic: Boolean
    val owner: Any
    val context: Any

    constructor(
        context: Context,
        widget: CallLogWidget,
        list: List<CallLogEntry>,
        isArabic: Boolean,
    ) {
        this.mode = 0
        this.context = context
        this.owner = widget
        this.entries = list
        this.isArabic = isArabic
    }

    constructor(
        list: List<Conversation?>,
        contacts: List<ContactInfo?>?,
        isArabic: Boolean,
        navController: NavHostController,
    ) {
        this.mode = 1
        this.owner = list
        this.entries = contacts
        this.isArabic = isArabic
        this.context = navController
    }

    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ): Unit {
        when (mode) {
            0 -> {
                // entries cannot be null in mode 0, since the call-log constructor stores a
                // non-null list. index must lie within that list.
                val entry = this.entries!![index] as CallLogEntry
                if (this.isArabic) {
                    (this.owner as CallLogWidget).GetArItemRow(
                        entry,
                        this.context as Context,
                        composer,
                        0,
                    )
                } else {
                    (this.owner as CallLogWidget).GetEnItemRow(
                        entry,
                        this.context as Context,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                // In this mode items come from owner, not entries. A null conversation draws
                // nothing at its index.
                val conversation = (this.owner as List<*>)[index] as Conversation?
                if (conversation != null) {
                    // Without a contact name, match the conversation's number against the loaded contact list.
                    val existingContact: ContactInfo? = if (conversation.contact_name?.isNotEmpty() != true) {
                        (this.entries as List<ContactInfo?>?)?.let { list ->
                            list.firstOrNull { c ->
                                val cn = c?.number ?: return@firstOrNull false
                                // Contacts with a null number are skipped, and a null conversation
                                // number is replaced before comparing. If several contacts match,
                                // the first one in list order is used.
                                sd.f_2.b0(cn, conversation.number ?: "", false)
                            }
                        }
                    } else {
                        // A conversation that already has a non-empty contact name gets no lookup,
                        // so existingContact stays null.
                        null
                    }
                    // The click action gets the same contact used for display, plus the navigation
                    // controller stored in context.
                    SmsScreens.ConversationItem(
                        conversation = conversation,
                        isArabic = this.isArabic,
                        existingContact = existingContact,
                        onClick = ContactStateAction(
                            conversation,
                            existingContact,
                            this.context as NavHostController,
                            2
                        ),
                        composer = composer,
                        changed = 0,
                    )
                }
            }
        }
        return Unit
    }
}
