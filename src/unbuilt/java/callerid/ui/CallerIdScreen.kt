/*
 * Composes a caller ID column that shows the contact at the given index once a user response is
 * present. Below it comes either a premium banner for freemium users or an animated contact list.
 * The list slides in and out as listVisible changes. Its body comes from ContactListVisibility,
 * which wraps ContactDetailsContent, and most constructor parameters pass straight through to that
 * chain.
 */
package callerid.ui

import anim.SlideOffset
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.gartenia.callerid.model.search.Contact
import details.ContactDetailContent
import nav.NavHostController
import unnamed.UserResponse

class CallerIdScreen(val index: Int, val isDarkTheme: Boolean, val contacts: MutableState<List<Contact?>>, val userState: MutableState<UserResponse?>, val onSelect: NavHostController, val onClick: () -> Unit, val listVisible: MutableState<Boolean>, val results: List<Contact?>, val surfaceColor: Color, val items: List<String>, val queryState: MutableState<String>, val loadingState: MutableState<Boolean>, val contact: Contact) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caller ID contact display
            if (contacts.value.size > index) {
                // Nothing is shown here while the user response is null or the index is out of
                // range. A null contact at the index also shows nothing.
                userState.value?.let { userResponse: UserResponse ->
                    val contact = contacts.value[index]
                    contact?.let {
                        // Spam assessment shows for freemium or free users, so a response with
                        // both flags false hides it.
                        ContactDetailContent(onSelect = onSelect, contact = it, darkTheme = isDarkTheme, showSpamAssessment = userResponse.isUserFreemium || userResponse.isUserFree, onClick = onClick)
                    }
                }
            }

            // A null user response is not freemium, so it takes the animated list branch.
            if (userState.value?.isUserFreemium == true) {
                // The banner uses the theme surface colour: AppColors.darkSurface in dark theme,
                // otherwise AppColors.lightSurface.
                val bannerColor = if (isDarkTheme) AppColors.darkSurface else AppColors.lightSurface
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
                    shape = RoundedCornerShape(16),
                    color = bannerColor,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                ) {
                    PremiumBanner(0, isDarkTheme)()
                }
            } else {
                // Entry takes 300 ms and exit takes 400 ms. Each offset is a SlideOffset(9)
                // remembered across recompositions.
                AnimatedVisibility(
                    visible = listVisible.value,
                    enter = slideInVertically(
                        animationSpec = tween(
                            durationMillis = 300
                        ),
                        initialOffsetY = remember { SlideOffset(9) }
                    ),
                    exit = slideOutVertically(
                        animationSpec = tween(
                            durationMillis = 400
                        ),
                        targetOffsetY = remember { SlideOffset(9) }
                    )
                ) {
                    // Called inside the AnimatedVisibility content, whose scope is the receiver
                    // that ContactListVisibility's extension invoke requires.
                    ContactListVisibility(results, surfaceColor, isDarkTheme, items, queryState, loadingState, userState, onSelect, contact)()
                }
            }
        }
    }

}
