/*
 * Wraps the search result overlay content in a full-width rounded Surface and forwards every
 * constructor value unchanged to SearchResultContent, which decides what is drawn.
 */
package app.overlay

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.calllog.CallLogResult
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse
import unnamed.UserResponse

/**
 * Holds the values for one overlay rendering. All of them are passed straight through, in the same
 * order, to SearchResultContent, so adding a parameter means changing both constructors and the
 * call below.
 */
class OverlayContent(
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
    /**
     * Content shown inside the draggable overlay surface.
     */
    @Composable
    fun Content() {
        // RoundedCornerShape given an Int takes a percentage, so each corner is 14 percent of the
        // surface's shorter side and grows with its size.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14)
        ) {
            // A new SearchResultContent is built on every recomposition; it keeps no state of its
            // own beyond these forwarded values.
            SearchResultContent(
                isCompact, isLoading, hasResult, isError, isRtl, onDismiss, title, isBlocked,
                context, message, isSpam, contact, contactName, contactNumber, isSaved,
                isExpanded, showDetails, selectedTab, country, city, countryName, offset,
                dragState, unusedState
            ).Content()
        }
    }

}
