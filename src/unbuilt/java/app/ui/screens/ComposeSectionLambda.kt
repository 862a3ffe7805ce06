/*
 * Renders one of six small composable fragments chosen by switchId, casting firstValue and
 * secondValue to whatever that case expects; receiver is used only by case 4. Case 0 is a tappable
 * SIM card row that dials via ComposeHelpers, case 1 animates navigation content in and out, case
 * 2 draws a tinted call-log icon, case 3 emits dropdown menu items, and case 4 decorates a text
 * field with a placeholder. Any other value renders text with two tappable links. Callers must
 * pair each switchId with the matching value types, because a mismatched cast throws
 * ClassCastException during composition.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.theme.BlockedCallColor
import app.ui.theme.DarkCardColor as DarkCardBackground
import com.gartenia.callerid.model.secondnumber.CallLog

class ComposeSectionLambda(
    val firstValue: Any?,
    val switchId: Int,
    val secondValue: Any?
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (switchId) {
            0 -> {
                // Clickable SIM card header row
                val context = firstValue as Context
                val phone = secondValue as String
                // Modifier order matters here: the outer padding acts as a margin outside the
                // rounded card, background and clip give the 20 dp corners, clickable sits inside
                // the clip so its ripple is rounded too, and the inner padding spaces the icon and
                // text within the card.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .background(
                            if (isDarkTheme()) DarkCardBackground else Color(0xFFEDEDED),
                            RoundedCornerShape(20.dp)
                        )
                        .clip(RoundedCornerShape(20.dp))
                        .clickable { ComposeHelpers.dialNumber(context, phone) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.SimCard,
                        contentDescription = "Sim card icon",
                        modifier = Modifier.size(22.dp)
                    )
                    Text(
                        text = stringResource(2131821305),
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                }
            }
            1 -> {
                // Reading value here subscribes this composition to the state, so changing it
                // recomposes and animates the content in or out. The 20 dp spacer stays in place
                // even while the content is hidden.
                val visible = (firstValue as MutableState<Boolean>).value
                AnimatedVisibility(visible = visible) {
                    AnimatedNavigationContent(secondValue as NavHostController)
                }
                Spacer(Modifier.height(20.dp))
            }
            2 -> {
                // Blocked calls, answered calls and the rest get different tints
                val log = firstValue as CallLog?
                val tint = if (log?.block_id != null) {
                    BlockedCallColor
                } else if (log?.status == "answered") {
                    MaterialTheme.colorScheme.onBackground
                } else {
                    Color.Red
                }
                Icon(
                    painter = secondValue as Painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tint
                )
                Spacer(Modifier.width(16.dp))
            }
            3 -> {
                // Each Triple is split into a label, an icon and a click action, and an empty list
                // emits no items. A click sets the MutableState in secondValue to false before
                // running the action, so the menu closes first.
                for ((label, icon, action) in firstValue as List<Triple<String, ImageVector, () -> Unit>>) {
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            (secondValue as MutableState<Boolean>).value = false
                            action()
                        },
                        trailingIcon = { Icon(icon, contentDescription = label) }
                    )
                }
            }
            4 -> {
                // receiver is the decoration box's inner text field, and calling it once is what
                // actually shows the editable field.
                val innerTextField = receiver as @Composable () -> Unit
                // Placeholder while the field is empty
                if ((firstValue as TextFieldValue).text.isEmpty()) {
                    // The placeholder copies the field's own style but changes the colour to grey
                    // and the alignment to end; with fillMaxWidth, that end alignment pushes it to
                    // the trailing edge.
                    Text(
                        text = stringResource(2131820780),
                        modifier = Modifier.fillMaxWidth(),
                        style = (secondValue as TextStyle).copy(
                            color = Color(0xFF646466),
                            textAlign = TextAlign.End
                        )
                    )
                }
                innerTextField()
            }
            else -> {
                // This is the fallback for any switchId outside 0 to 4. It emits four Text calls
                // into whatever container the caller provides, and the second and fourth are
                // semi-bold and clickable, each invoking its own callback.
                val onFirstLinkClick = firstValue as () -> Unit
                val onSecondLinkClick = secondValue as () -> Unit
                Text(stringResource(2131820574), style = MaterialTheme.typography.bodySmall)
                Text(
                    text = stringResource(2131821358),
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .clickable { onFirstLinkClick() },
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(stringResource(2131820600), style = MaterialTheme.typography.bodySmall)
                Text(
                    text = stringResource(2131821216),
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .clickable { onSecondLinkClick() },
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
