package i9

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.search.SearchViewModel
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse
import java.util.Locale

/**
 * The contact sheet's fixed report options, by kind 0-4: each reports the selected contact with its own message,
 * in the user's language.
 */
class g_2(
    private val selectedContact: MutableState<Contact?>,
    private val locale: Locale?,
    private val searchViewModel: SearchViewModel,
    private val userState: State<UserResponse?>,
    private val kind: Int
) : cc.a_2 {
    override fun invoke(): Any {
        val user = userState.value
        if (user != null) {
            AppUtils.reportSelectedContact(selectedContact, user, MESSAGES[kind], locale?.language, searchViewModel)
        }
        return Unit
    }

    companion object {
        private val MESSAGES = listOf("Wrong name", "Spam", "Fraud", "Harassment", "Inappropriate name")
    }
}
