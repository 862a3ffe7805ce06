/*
 * Draws one contact card as a single row: a ContactBadge, an 8dp gap, a column with the contact's
 * name, number and optional network operator, then an info button and a close button. The info
 * button runs a PrimaryActionClick built from isExpanded, callState, query and context. The close
 * button runs onBlock, and onCall, when present, handles taps on the text column. isExpanded feeds
 * both the number display and the info action.
 */
package app.callerid.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ContactBadge
import app.ui.icons.networkOperatorIcon
import app.ui.theme.OperatorTextColor
import com.gartenia.callerid.model.search.Contact

class ContactCardContent(
    private val showBadge: Boolean,
    private val onCall: (() -> Unit)?,
    private val isExpanded: Boolean,
    private val callState: H3.u_2,
    private val query: String,
    private val context: Context,
    private val onBlock: () -> Unit,
    private val contact: Contact,
    private val displayName: String,
    private val phoneNumber: String
) {

    @Composable
    operator fun invoke() {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ContactBadge(showBadge)
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                // Name, number and operator; clickable only when a handler is given
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .weight(5f)
                        .then(
                            if (onCall != null) androidx.compose.ui.Modifier.clickable { onCall() }
                            else androidx.compose.ui.Modifier
                        )
                ) {
                    // A null primary_name shows as an empty line; long names wrap to two lines and
                    // then end in an ellipsis.
                    androidx.compose.material3.Text(
                        text = contact.primary_name ?: "",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Numbers are always laid out left to right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The number content is built and invoked in one step, from displayName, a
                        // fixed 1, phoneNumber and isExpanded.
                        ContactNumberContent(displayName, 1, phoneNumber, isExpanded)()
                    }

                    // Null and empty both skip the whole operator row, including its spacer and
                    // icon.
                    val operatorText = contact.network_operator
                    if (!operatorText.isNullOrEmpty()) {
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(20.dp))
                        androidx.compose.foundation.layout.Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            androidx.compose.material3.Text(
                                text = operatorText,
                                color = OperatorTextColor,
                                fontSize = 12.sp
                            )
                            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(6.dp))
                            // The icon has no content description, leaving the operator text
                            // beside it as what screen readers announce.
                            Icon(
                                imageVector = networkOperatorIcon(),
                                contentDescription = null,
                                modifier = androidx.compose.ui.Modifier.size(20.dp),
                                tint = OperatorTextColor
                            )
                        }
                    }
                }
                // Weights split whatever the badge and the 8dp gap leave: 5 for the text column
                // and 1 each for this spacer and the two buttons. For example, 320dp left over
                // gives the column 200dp, and the spacer and each button 40dp.
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.fillMaxWidth().weight(1f))
                IconButton(
                    onClick = remember(isExpanded, callState, query, context) {
                        PrimaryActionClick(isExpanded, callState, query, context)
                    },
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                ) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
                // Close calls onBlock directly on each click, with no remember.
                IconButton(
                    onClick = { onBlock() },
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }

}
