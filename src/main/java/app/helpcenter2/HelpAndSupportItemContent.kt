/*
 * Renders one help-center feature as a centered vertical card with a localized title and body, an
 * optional video or image, an optional action button and an optional pair of bottom buttons. The
 * composable keeps no state of its own. Every visible part is chosen from its parameters and the
 * feature's fields, and each click is forwarded to the matching callback for the caller to handle.
 * The media area takes the column's leftover height, so the text above it and the buttons below it
 * keep their natural size.
 */
package app.helpcenter2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callerid.ui.CallerIdComposablesKt
import app.ui.theme.AppColors
import app.ui.screens2.VideoPlayer
import app.ui.screens2.IconLabelButton
import coil.compose.AsyncImage
import com.gartenia.callerid.R
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature

/**
 * isArabic picks between the ar_ fields and the plain fields of the feature for the title and
 * body, and isHighlighted only changes the body colour. buttonCount decides whether the bottom
 * labels and their callbacks are used at all.
 */
@Composable
fun HelpAndSupportItemContent(
    isArabic: Boolean,
    feature: HelpAndSupportFeature,
    isHighlighted: Boolean,
    mediaUrl: String?,
    onActionClick: () -> Unit,
    buttonCount: Int,
    primaryLabel: String,
    onPrimaryClick: () -> Unit,
    secondaryLabel: String,
    onSecondaryClick: () -> Unit
) {
    // The title and body pass through orEmpty, so a null field renders as empty text while its
    // padding still reserves space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        /* ================= TITLE ================= */
        Text(
            text = (if (isArabic) feature.ar_title else feature.title).orEmpty(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(top = 0.dp, bottom = 8.dp)
        )

        /* ================= TEXT ================= */
        Text(
            text = (if (isArabic) feature.ar_text else feature.text).orEmpty(),
            textAlign = TextAlign.Center,
            color = if (isHighlighted) AppColors.highlightedText else AppColors.secondaryText,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 16.dp)
        )

        /* ================= MEDIA ================= */
        if (!mediaUrl.isNullOrEmpty()) {
            // weight(1f) gives this box all vertical space left after the other children of the
            // column are measured. The gray background shows wherever the media does not cover the
            // box.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxSize()
                    .background(Color.Gray),
                contentAlignment = Alignment.Center
            ) {
                // Only an is_video value of exactly 1 selects the player; any other value,
                // including 0, treats the URL as an image.
                if(feature.is_video == 1){
                    VideoPlayer(
                        videoPath = mediaUrl,
                        context = LocalContext.current
                    )
                }else{
                    // If loading the URL fails, the bundled drawable is painted in place of the
                    // image.
                    AsyncImage(
                        model = mediaUrl,
                        contentDescription = feature.title,
                        modifier = Modifier.fillMaxSize(),
                        error = painterResource(R.drawable.limits)
                    )
                }
            }
        }

        /* ================= ACTION BUTTON ================= */
        Spacer(Modifier.height(16.dp))

        // The action field is only checked for being non-null and non-empty. The button's label
        // comes from a fixed string resource and its click goes to onActionClick, so the action
        // value itself is not read here.
        if (!feature.action.isNullOrEmpty()) {
            CallerIdComposablesKt.ActionButton(
                text = stringResource(R.string.item_action_button),
                color = AppColors.accent,
                contentColor = Color.White,
                onClick = onActionClick
            )
        }

        /* ================= BOTTOM BUTTONS ================= */
        if (buttonCount > 1) {
            // The row is shown only when buttonCount is 2 or more. With 0 or 1, neither button
            // appears and both labels go unused.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button sits in its own weight(1f) row, so the two halves get equal width
                // whatever the length of their labels.
                Row(modifier = Modifier.weight(1f)) {
                    IconLabelButton(
                        icon = PrimaryButtonIcon.imageVector(),
                        label = primaryLabel,
                        onClick = { onPrimaryClick() },
                        iconSize = 22.dp,
                        fontSize = 16.sp
                    )
                }

                // trailingIcon = true is the one argument that differs from the primary button's
                // call.
                Row(modifier = Modifier.weight(1f)) {
                    IconLabelButton(
                        icon = SecondaryButtonIcon.imageVector(),
                        label = secondaryLabel,
                        onClick = { onSecondaryClick() },
                        trailingIcon = true,
                        iconSize = 22.dp,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
