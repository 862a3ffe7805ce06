/*
 * Wraps the contact detail content in a rounded, padded surface. It is meant for an
 * AnimatedVisibility block, whose scope supplies its extension invoke's receiver.
 */
package callerid.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.gartenia.callerid.model.search.Contact
import nav.NavHostController
import unnamed.UserResponse

class ContactListVisibility(val results: List<Contact?>, val emptyListColor: Color, val isDarkTheme: Boolean, val suggestions: List<String>, val queryState: MutableState<String>, val loadingState: MutableState<Boolean>, val userState: MutableState<UserResponse?>, val onSelect: NavHostController, val contact: Contact) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // An empty result list uses the passed colour. Otherwise the theme decides, so dark theme
        // with results gives AppColors.darkSurface.
        val surfaceColor = if (results.isEmpty()) emptyListColor
        else if (isDarkTheme) AppColors.darkSurface
        else AppColors.lightSurface
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
            shape = RoundedCornerShape(16),
            color = surfaceColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // Every constructor value except the colour and theme flag is forwarded to the detail
            // content.
            ContactDetailsContent(results, suggestions, queryState, loadingState, userState, onSelect, contact)()
        }
    }

}
