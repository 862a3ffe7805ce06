package app.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.ComposeHelpers
import app.ui.theme.AppColors
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse

/** The badge on the caller's avatar once the caller is named. */
@Composable
fun NameBadge() {
    Icon(Icons.Filled.Verified, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppColors.Primary)
}

/** The caller's number on the caller card; with no name to show ([inNamesPlace]) it takes the name's place in bold. */
@Composable
fun PhoneNumberLabel(number: String, inNamesPlace: Boolean, isArabic: Boolean) {
    Text(
        text = number,
        fontSize = if (inNamesPlace) 16.sp else 13.sp,
        fontWeight = if (inNamesPlace) FontWeight.Bold else FontWeight.Normal,
        color = if (inNamesPlace) Color.Unspecified else Color.Gray,
    )
}

/** The caller card's call button. */
@Composable
fun ContactButtonIcon() {
    Icon(Icons.Filled.Call, contentDescription = "Call", tint = AppColors.Primary)
}

/** The caller card's WhatsApp button. */
@Composable
fun SecondaryButtonIcon() {
    Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = "WhatsApp", tint = AppColors.Primary)
}

/** The caller card's Telegram button. */
@Composable
fun TertiaryButtonIcon() {
    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Telegram", tint = AppColors.Primary)
}

/** The caller card's call tap: the dialer opens with the caller's number, then the card closes when that setting is on. */
class ContactClickAction(
    contact: Contact?,
    private val onAction: () -> Unit,
    searchResult: State<SearchByNumberResponse>,
    private val context: Context,
    private val phoneNumber: String,
    private val closeAfterClick: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        ComposeHelpers.dialNumber(context, phoneNumber)
        if (closeAfterClick.value) onAction()
    }
}

/**
 * The caller card's chat taps: the number's chat opens in WhatsApp (number first) or in Telegram (context first),
 * then the card closes when that setting is on.
 */
class SecondaryTextAction private constructor(
    private val number: String,
    private val context: Context,
    private val onAction: () -> Unit,
    private val closeAfterClick: MutableState<Boolean>,
    private val telegram: Boolean,
) : () -> Unit {
    constructor(number: String, context: Context, onAction: () -> Unit, closeAfterClick: MutableState<Boolean>) :
        this(number, context, onAction, closeAfterClick, false)

    constructor(context: Context, number: String, onAction: () -> Unit, closeAfterClick: MutableState<Boolean>) :
        this(number, context, onAction, closeAfterClick, true)

    override fun invoke() {
        val uri = if (telegram) "https://t.me/+$number" else "https://wa.me/$number"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        if (closeAfterClick.value) onAction()
    }
}

/** The after-call card's "Show number info" tap: the app opens and the card closes. */
class ShowInfoAction(private val context: Context, private val phoneNumber: String, private val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        onAction()
    }
}
