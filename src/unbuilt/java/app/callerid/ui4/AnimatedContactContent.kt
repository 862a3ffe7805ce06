/*
 * Supplies the content of an animated visibility block by forcing left-to-right layout direction
 * and drawing a SwipeableContactRow built from all thirteen stored values.
 */
package app.callerid.ui4

import Y.R1
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.gartenia.callerid.model.search.Contact

class AnimatedContactContent(
    private val onDismiss: () -> Unit,
    private val dismissState: R1,
    private val isVisible: Boolean,
    private val isEnabled: Boolean,
    private val onHide: () -> Unit,
    private val showBadge: Boolean,
    private val callState: H3.u_2,
    private val query: String,
    private val context: Context,
    private val onBlock: () -> Unit,
    private val contact: Contact,
    private val displayName: String,
    private val phoneNumber: String
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // This provider overrides the inherited direction, so any right-to-left handling has to be
        // set again further down inside the row.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The row is constructed afresh on each recomposition and invoked at once; arguments
            // are positional, so their order must match its constructor.
            SwipeableContactRow(
                onDismiss,
                dismissState,
                isVisible,
                isEnabled,
                onHide,
                showBadge,
                callState,
                query,
                context,
                onBlock,
                contact,
                displayName,
                phoneNumber
            )()
        }
    }
}
