package app.overlay

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact

/**
 * Wraps SearchResultContent in a rounded, full-width surface. Every constructor value is passed
 * through unchanged.
 */
class OverlayContent(
    private val isCompact: Boolean,
    private val isLoading: MutableState<Boolean>,
    private val hasResult: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val isRtl: Boolean,
    private val onDismiss: () -> Unit,
    private val title: String?,
    private val isBlocked: Boolean,
    private val context: Context,
    private val message: String?,
    private val isSpam: Boolean,
    private val contact: Contact?,
    private val contactName: String?,
    private val contactNumber: String?,
    private val isSaved: Boolean,
    private val isExpanded: MutableState<Boolean>,
    private val showDetails: Boolean,
    private val selectedTab: MutableState<Boolean>,
    private val country: Country?,
    private val city: String?,
    private val countryName: String?,
    private val offset: MutableState<Int>,
    private val dragState: MutableState<Boolean>,
    private val unusedState: MutableState<Boolean>
){
    /**
     * Content shown inside the draggable overlay surface.
     */
    @Composable
    fun Content() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14)
        ) {
            // Arguments are positional. Several neighbours share the type MutableState<Boolean>,
            // so a swapped pair would still compile.
            SearchResultContent(
                isCompact, isLoading, hasResult, isError, isRtl, onDismiss, title, isBlocked,
                context, message, isSpam, contact, contactName, contactNumber, isSaved,
                isExpanded, showDetails, selectedTab, country, city, countryName, offset,
                dragState, unusedState
            ).Content()
        }
    }

}
