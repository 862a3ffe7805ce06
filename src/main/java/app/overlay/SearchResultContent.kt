/*
 * Chooses what the overlay shows for a number lookup: a loading indicator, a full number info
 * view, or a short no-result panel. The three State flags are checked first. Only when none of
 * them is true does isCompact pick between the info view, headed by the title, and the fixed
 * no-result text. The remaining constructor values are passed on untouched to NumberInfoContent.
 */
package app.overlay

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.calllog.CallLogResult
import app.ui.common.LoadingIndicator
import app.ui.screens.OverlayHeader
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse
import unnamed.UserResponse

class SearchResultContent(
    private val isCompact: Boolean,
    private val isLoading: State<*>,
    private val hasResult: State<*>,
    private val isError: State<*>,
    private val isRtl: Boolean,
    private val onDismiss: () -> Unit,
    private val title: String?,
    private val isBlocked: Boolean,
    private val context: Context,
    private val message: String,
    private val isSpam: Boolean,
    private val contact: Contact?,
    private val contactName: String,
    private val contactNumber: String?,
    private val isSaved: Boolean,
    private val isExpanded: State<Boolean>,
    private val showDetails: Boolean,
    private val selectedTab: State<SearchByNumberResponse>,
    private val country: Country,
    private val city: String,
    private val countryName: String,
    private val offset: MutableState<Boolean>,
    private val dragState: State<UserResponse?>,
    private val unusedState: MutableState<CallLogResult?>
){
    @Composable
    fun Content() {
        // Each State is compared with true, so a state holding null or any non-Boolean value
        // counts as false; if any one of the three is true, the indicator branch wins over both
        // result layouts.
        val isActive = isLoading.value == true || hasResult.value == true || isError.value == true
        if (isActive) {
            // Still busy: show the loading indicator in place of the result
            Row(
                modifier = Modifier.fillMaxWidth().height(120.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LoadingIndicator()
            }
        } else {
            if (isCompact) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    OverlayHeader(rtl = isRtl, closeOverlay = onDismiss, phoneNumber = title)
                    // Only NumberInfoContent gets its layout direction from isRtl here;
                    // OverlayHeader above it receives rtl as a parameter and keeps the surrounding
                    // direction.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
                    ) {
                        NumberInfoContent(
                            isBlocked, isRtl, context, message, onDismiss, isSpam, contact,
                            contactName, contactNumber, isSaved, isExpanded, showDetails, selectedTab,
                            country, city, countryName, offset, dragState, unusedState
                        )
                    }
                }
            } else {
                // This column has a fixed 120 dp height, the same as the loading row, so switching
                // between these two states keeps the overlay the same size.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).height(120.dp)
                ) {
                    // No phoneNumber is passed here, unlike in the compact branch.
                    OverlayHeader(rtl = isRtl, closeOverlay = onDismiss)
                    // The text switches on isRtl alone: an escaped Unicode string for
                    // right-to-left, otherwise the English words.
                    Text(
                        text = if (isRtl) "\u0644\u0627 \u064a\u0648\u062c\u062f \u0646\u062a\u064a\u062c\u0629" else "No result",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
        // The spacer is drawn after whichever branch ran, so every state ends with 20 dp of empty
        // space below it.
        Spacer(modifier = Modifier.height(20.dp))
    }

}
