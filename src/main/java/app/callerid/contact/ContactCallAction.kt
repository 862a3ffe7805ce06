package app.callerid.contact

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.keypad.formatInternational
import app.ui.screens.ComposeHelpers
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact

/**
 * A found contact's call button (kind 0): the dialer opens with the contact's number in
 * international form, read in the contact's country, else in the picked one ([countryState]).
 */
class ContactCallAction(
    val index: Int,
    val countryState: MutableState<Country?>,
    val numberState: MutableState<TextFieldValue>,
    val kind: Int,
) : (Context, Contact) -> Unit {
    override fun invoke(context: Context, contact: Contact) {
        val country = contact.country ?: countryState.value?.isoCode ?: ""
        ComposeHelpers.dialNumber(context, formatInternational(contact.phone ?: "", country))
    }
}
