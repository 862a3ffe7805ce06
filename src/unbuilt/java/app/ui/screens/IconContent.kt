/*
 * Puts several small composable slot bodies into one (Composer, Int) function, so a single class
 * can be passed wherever such a lambda is expected. invoke forwards to content, which calls
 * Content, and Content picks a body by branch. Every body reads the one isPlaying state, whose
 * value type depends on the branch: a String for the text bodies and a Boolean for the icons and
 * the loading indicator. Click handlers are created inside remember, so the same action object
 * survives recomposition.
 */
package app.ui.screens

import actions.StateAction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.AppButton
import common.LoadingIndicator
import controls.ActionButtons
import dialogs.DialogContents
import handlers.DialogStateAction

// Composable slot contents; [branch] selects which one is shown.
@Suppress("UNCHECKED_CAST")
class IconContent(private val branch: Int, isPlaying: MutableState<*>) :
    Function2<Composer, Int, Unit> {
    /**
     * This one state is shared by every branch; what its value means depends on which body is
     * shown.
     */
    private val isPlaying = isPlaying as MutableState<Any?>

    // Compiled as a (Composer, Int) function that skips when its inputs are unchanged.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * p1 and p2 are passed on unchanged, so the inner lambda receives the caller's composer and
     * change flags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }

    @Composable
    private fun Content() {
        when (branch) {
            // The value must be a non-null String, or the cast throws during composition.
            0 -> Text(
                text = isPlaying.value as String,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                ),
            )

            // A null value passes through toString and shows as the text "null"; longer text is
            // cut to two lines.
            1 -> Text(
                text = (isPlaying.value as String?).toString(),
                modifier = Modifier.padding(bottom = 14.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )

            // True shows the search icon and false the close icon, each with a matching
            // description.
            2 -> Icon(
                imageVector = if (isPlaying.value as Boolean) Icons.Filled.Search else Icons.Filled.Close,
                contentDescription = if (isPlaying.value as Boolean) "Search Icon" else "Close Icon",
                tint = MaterialTheme.colorScheme.onBackground,
            )

            3 -> {
                val text = stringResource(2131820695)
                // With no keys, the action is built once for this position in the composition and
                // reused on each recomposition.
                val onClick = remember { DialogStateAction(29, isPlaying) }
                AppButton(
                    text = text,
                    onClick = onClick,
                    borderWidth = 0f,
                    contentColor = MaterialTheme.colorScheme.onBackground,
                )
            }

            // The timer shows while the value is false and the close icon while it is true; the
            // description stays "Timer icon" in both cases.
            4 -> Icon(
                imageVector = if (!(isPlaying.value as Boolean)) Icons.Filled.Timer else Icons.Filled.Close,
                contentDescription = "Timer icon",
                modifier = Modifier.size(24.dp),
            )

            5 -> {
                val confirmText = stringResource(2131820732)
                // The confirm and dismiss actions act on the same state and differ only in their
                // StateAction codes, 0 and 1.
                val onConfirm = remember { StateAction(0, isPlaying) }
                AppButton(
                    text = confirmText,
                    onClick = onConfirm,
                    containerColor = MaterialTheme.colorScheme.onBackground,
                    contentColor = MaterialTheme.colorScheme.background,
                )
                // Leaves an 8 dp gap between the two buttons.
                Spacer(Modifier.width(8.dp))
                val dismissText = stringResource(2131820675)
                val onDismiss = remember { StateAction(1, isPlaying) }
                AppButton(
                    text = dismissText,
                    onClick = onDismiss,
                    borderWidth = 0f,
                    contentColor = MaterialTheme.colorScheme.onBackground,
                )
            }

            6 -> {
                val color = Color.Cyan
                // Keyed on isPlaying, so a different state object rebuilds both actions, which the
                // key-less remember calls in branches 3 and 5 do not do.
                val onFirst = remember(isPlaying) { StateAction(12, isPlaying) }
                val onSecond = remember(isPlaying) { StateAction(13, isPlaying) }
                ActionButtons(color, onFirst, onSecond, content = DialogContents.confirmContent)
            }

            // Both null and false show nothing.
            7 -> if ((isPlaying.value as Boolean?) == true) {
                LoadingIndicator()
            }

            else -> Icon(
                imageVector = if (isPlaying.value as Boolean) {
                    // Shows pause while playing, so the button offers the opposite action.
                    Icons.Filled.Pause
                } else {
                    Icons.Filled.PlayArrow
                },
                contentDescription = if (isPlaying.value as Boolean) "Pause" else "Play",
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}
