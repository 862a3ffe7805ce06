package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse

/** The flag of a country as its regional-indicator emoji ("eg" gives the Egyptian flag). */
fun countryFlag(isoCode: String): String =
    isoCode.uppercase().filter { it in 'A'..'Z' }.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

/** The caller card's flag; a tap runs [onClick]. */
@Composable
fun FlagButton(text: String, onClick: () -> Unit) {
    Text(text = text, fontSize = 24.sp, modifier = Modifier.clickable { onClick() }.padding(4.dp))
}

/** The flag's tap on the caller card: the caller (its found name and number) goes to the phone's contacts. */
class FlagClickAction(
    private val isAppRTL: Boolean,
    private val country: Country,
    private val firstContact: Contact?,
    private val searchResponse: State<SearchByNumberResponse>,
    private val context: Context,
    private val showOverlay: Boolean,
    private val callerNumber: String
) : () -> Unit {
    override fun invoke() {
        val name = firstContact?.primary_name ?: searchResponse.value.primary_name
        ComposeHelpers.addToContacts(context, name, callerNumber)
    }
}

/** The overlay header's number, always as one bold line. */
class NumberTextContent(private val phoneNumber: String, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(text = phoneNumber, fontWeight = FontWeight.Bold) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Shared content lambdas of the overlay: closeIcon is the header's close icon. */
object OverlaySingletons {
    @Suppress("UNCHECKED_CAST")
    val closeIcon: (Composer, Int) -> Unit = { composer, _ ->
        val body: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
