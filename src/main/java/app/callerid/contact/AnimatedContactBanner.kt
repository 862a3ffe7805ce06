/*
 * Composable content for an animated visibility block that draws a contact card only while
 * contactLocalUser holds a user. It keeps no state of its own: every value it shows or passes on
 * comes from the states and flags given to the constructor. When the user is null, nothing is
 * drawn.
 */
package app.callerid.contact

import androidx.navigation.NavHostController as u_2
import com.gartenia.callerid.model.search.Contact
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.callerid.ui.ContactCard
import app.callerid.ui.ScreenUtils
import app.keypad.readEnabled
import unnamed.UserResponse

class AnimatedContactBanner(
    private val contactLocalUser: MutableState<UserResponse?>,
    private val contactLocalPhoneNumber: MutableState<Contact?>,
    private val contactSavedStateHandle: u_2,
    private val overlayPermissionText: MutableState<String?>,
    private val shouldSetResultAndFinish2: Boolean,
    private val callState: MutableState<*>,
    private val contactLoading: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope,
    ) {
        contactLocalUser.value?.let {
            // isEligible is true only for a freemium or free user, and only when
            // contactLoading.readEnabled() also returns true. It is passed as the card's context
            // argument. callState is passed as autoFormatState only when shouldSetResultAndFinish2
            // is true, and null otherwise.
            val isEligible = (it.isUserFreemium() || it.isUserFree()) && contactLoading.readEnabled()
            ScreenUtils.ContactCard(
                receivedNumber = contactLocalPhoneNumber,
                context = isEligible,
                navController = contactSavedStateHandle,
                oldNumber = null,
                currentCallerCountry = overlayPermissionText,
                autoFormatState = if (shouldSetResultAndFinish2) callState else null,
            )
        }
    }
}
