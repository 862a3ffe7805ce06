/*
 * Renders one of five composable layouts picked by an integer, with every clickable element
 * calling the same onClick callback. The invoke operator branches on kind. Kinds 0 and 1 build a
 * padded column with a bold header row, feature rows and a bottom action button. Kind 2 shows a
 * lone action button, and any other value shows a round icon button. The class holds no state
 * beyond its two constructor values.
 */
package app.handlers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Bolt
import androidx.compose.material.icons.sharp.NotificationsActive
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.graphics.secondaryFeatureIcon
import app.icons.primaryFeatureIcon
import app.ui.buttons.ActionButton
import app.ui.controls.RoundIconButton
import app.ui.features.FeatureItem
import app.ui.icons.RoundButtonContents
import app.ui.theme.AppColors

/**
 * Compose lambda holder selected by [kind].
 */
class SettingsSectionLambda(
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Values outside 0 to 3, negatives included, reach the last branch, so kind 7 or -1
        // renders the secondary-colored round button.
        when (kind) {
            0 -> invokeOrange()
            1 -> invokeLime()
            2 -> invokeLeftRail()
            3 -> invokeNeonBold()
            else -> invokeCountryStrip()
        }
    }

    @Composable
    private fun invokeOrange() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
            // Header: bold title with a trailing icon button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween places the title at the row start and the icon button at the far
                // end; the 3 dp top padding shifts the title down within the row.
                Text(
                    stringResource(2131820913),
                    modifier = Modifier.padding(top = 3.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                // The header icon button and the bottom action button share onClick, so tapping
                // either has the same effect.
                IconButton(onClick = onClick, content = HeaderIconButtonContent.content)
            }
            Spacer(Modifier.height(8.dp))
            // FeatureItem receives its two text resources as raw ids, while the header and button
            // resolve theirs here through stringResource.
            FeatureItem(primaryFeatureIcon(), 2131821146, 2131820777)
            FeatureItem(secondaryFeatureIcon(), 2131821343, 2131821345)
            Spacer(Modifier.height(16.dp))
            ActionButton(stringResource(2131820733), onClick, containerColor = AppColors.primary)
        }
    }

    @Composable
    private fun invokeLime() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
            // Header: bold title with a trailing icon button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    stringResource(2131820914),
                    modifier = Modifier.padding(top = 3.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                // The layout matches the previous branch except for the title, the header icon
                // content and a third feature row.
                IconButton(onClick = onClick, content = AlertsHeaderIconButtonContent.content)
            }
            Spacer(Modifier.height(8.dp))
            FeatureItem(primaryFeatureIcon(), 2131821146, 2131821147)
            FeatureItem(Icons.Sharp.NotificationsActive, 2131820587, 2131820588)
            FeatureItem(Icons.Sharp.Bolt, 2131820589, 2131820590)
            Spacer(Modifier.height(16.dp))
            ActionButton(stringResource(2131820733), onClick, containerColor = AppColors.primary)
        }
    }

    @Composable
    private fun invokeLeftRail() {
        // remember keyed on onClick keeps the same wrapper lambda across recompositions until a
        // different callback arrives.
        ActionButton(
            stringResource(2131820695),
            remember(onClick) { { onClick() } },
            containerColor = AppColors.primary,
        )
    }

    @Composable
    private fun invokeNeonBold() {
        // A white container distinguishes this round button from the last branch, which uses the
        // secondary color and accent content.
        RoundIconButton(
            Color.White,
            remember(onClick) { { onClick() } },
            content = RoundButtonContents.defaultContent,
        )
    }

    @Composable
    private fun invokeCountryStrip() {
        RoundIconButton(
            AppColors.secondary,
            remember(onClick) { { onClick() } },
            content = RoundButtonContents.accentContent,
        )
    }
}
