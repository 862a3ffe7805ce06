/*
 * Draws a scrollable column of account detail cards through UiHelpers.ClickableCard: the user's
 * name and numeric ID, fields from the loaded UserResponse, the OneSignal subscription user ID and
 * an optional nickname. The values come from Compose states shared with the caller, so the column
 * recomposes as they load or change. A lock card raises a shared counter, and once that counter
 * passes three an extra card with build details appears. A logo that follows the light or dark
 * theme closes the column.
 */
package app.callerid.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.info.AppInfo
import app.ui.support2.UiHelpers
import com.onesignal.OneSignal
import unnamed.UserResponse

/**
 * nicknameState and userState are only read here; selectedTags is read and also written by the
 * lock card, so its count lives with whoever owns that state.
 */
class UserInfoCard(
    private val username: String,
    private val userId: Long,
    private val nicknameState: MutableState<String?>,
    private val userState: MutableState<UserResponse?>,
    private val selectedTags: MutableIntState,
    private val isLightTheme: Boolean
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the name followed by the numeric ID in brackets, for example "BrightlinePlus
            // alice (42)" for a user alice with ID 42.
            UiHelpers.ClickableCard(2131821382, "BrightlinePlus ${username} (${userId})")
            // Before the user loads, the safe call yields null and toString turns it into the text
            // "null", so this card shows that text instead of being left out.
            UiHelpers.ClickableCard(2131821238, userState.value?.user_id.toString())
            val user = userState.value
            // The solvidor row appears only for a loaded user whose solvidor_username is non-null and
            // non-empty.
            if (user != null) {
                val solvidorUsername = user.solvidor_username
                if (solvidorUsername != null) {
                    if (solvidorUsername.length > 0) {
                        val solvidorName = userState.value?.solvidor_username ?: ""
                        UiHelpers.ClickableCard(2131821239, solvidorName)
                    }
                }
            }
            // Each step of the chain is a safe call, so a missing subscription state or status
            // also reaches toString as null and shows as the text "null".
            UiHelpers.ClickableCard(2131821344, OneSignal.getPermissionSubscriptionState()?.subscriptionStatus?.userId.toString())
            // Shows device_id from the same userState as the user ID card above, and also reads
            // "null" until a user is loaded.
            UiHelpers.ClickableCard(2131820754, userState.value?.device_id.toString())
            val nickname = nicknameState.value
            // The nickname card is left out while the nickname state is null.
            if (nickname != null) {
                UiHelpers.ClickableCard(2131820585, nickname)
            }
            // Each tap on the lock row counts up; after enough taps the extra row appears
            val onLockClick = remember { { selectedTags.intValue += 1 } }
            val lockIcon = "\uD83D\uDD12"
            UiHelpers.ClickableCard(2131820776, lockIcon, onLockClick)
            // If the counter starts at 0, taps one to three keep this card hidden, and the fourth
            // tap makes 4 > 3 true and shows it.
            if (selectedTags.intValue > 3) {
                UiHelpers.ClickableCard(2131820760, AppInfo.buildDetails)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(22.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Chooses one of two drawables by theme, and the fixed 140 by 60 dp size keeps
                // both in the same space.
                Image(
                    painter = painterResource(if (isLightTheme) 2131231035 else 2131231036),
                    contentDescription = "Brightline Logo",
                    modifier = Modifier
                        .width(140.dp)
                        .height(60.dp)
                )
            }
        }
    }
}
