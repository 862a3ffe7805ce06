/*
 * Fills a swipe row's content slot by setting the layout direction from isRtl and drawing a
 * ContactCardContent inside it. Two flags are renamed on the way: isExpandedState becomes the
 * card's showBadge and isSelected becomes its isExpanded. The other values pass through unchanged.
 */
package app.callerid.ui4

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import com.gartenia.callerid.model.search.Contact

class SwipeDismissContent(
    private val isRtl: Boolean,
    private val isExpandedState: Boolean,
    private val onCall: (() -> Unit)?,
    private val isSelected: Boolean,
    private val callState: H3.u_2,
    private val query: String,
    private val context: Context,
    private val onBlock: () -> Unit,
    private val contact: Contact,
    private val displayName: String,
    private val phoneNumber: String
) {

    @Composable
    operator fun invoke(
        innerScope: RowScope
    ) {
        // Rtl mirrors the card's row, putting the badge at the right and the buttons at the left,
        // whatever direction the surrounding composition set.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isRtl) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr
        ) {

            ContactCardContent(
                showBadge = isExpandedState,
                onCall = onCall,
                isExpanded = isSelected,
                callState = callState,
                query = query,
                context = context,
                onBlock = onBlock,
                contact = contact,
                displayName = displayName,
                phoneNumber = phoneNumber
            )()
            }
        }
    }
