/*
 * Lays out a banner screen: a crown icon and heading in the accent color, a rounded card whose
 * content CrownBannerCardContent builds, a centered line of text and the app footer at the bottom.
 * The constructor fixes the theme, text color, highlight flag, navigator and shared banner state,
 * and invoke adds the padding handed in by its caller. Only the card content gets the banner
 * state, and only the footer gets the navigator.
 */
package app.callerid.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.Navigator
import app.ui.AppFooter
import app.ui.theme.AccentColor
import app.ui.theme.DarkCardColor
import app.ui.theme.LightCardColor

/**
 * isDarkTheme only picks the card color, and textColor is used both for the text under the card
 * and inside the card content.
 */
class CrownBanner(
    private val isDarkTheme: Boolean,
    private val textColor: Color,
    private val onButtonClick: Navigator,
    private val isHighlighted: Boolean,
    private val bannerState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The Box fills the space left inside the caller's padding, so the banner stays clear of
        // whatever that padding reserves.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon tints the drawable with AccentColor, so its own colors are replaced by the
                // accent color.
                Icon(
                    painter = painterResource(2131230858),
                    contentDescription = "Crown Icon",
                    modifier = Modifier
                        .size(48.dp),
                    tint = AccentColor
                )
                Text(
                    text = stringResource(2131821402),
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    color = AccentColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                // The card spans the column width minus its 16 dp padding, and its color switches
                // between the dark and light card colors.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = if (isDarkTheme) DarkCardColor else LightCardColor
                ) {
                    // A new CrownBannerCardContent is built on each composition and invoked at
                    // once, with the highlight flag, the shared banner state and the text color.
                    CrownBannerCardContent(isHighlighted, bannerState, textColor)()
                }
                // Leaves 16 dp between the card and the text below it.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(2131820728),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = textColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // Pushes the footer to the bottom of the column
                Spacer(modifier = Modifier.weight(1f))
                // The navigator received as onButtonClick goes only to the footer, and this screen
                // never calls it itself.
                AppFooter(navigator = onButtonClick)
            }
        }
    }
}
