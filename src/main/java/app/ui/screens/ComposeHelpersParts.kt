/*
 * Stateless Material 3 pieces for the app's screens and sheets. Every value and callback comes
 * from the caller, nothing is remembered here, and a tap only runs the given lambda. Two of them
 * extend FlowRowScope and one extends ColumnScope, so they can only be called inside those
 * layouts. The sheet body relies on ColumnScope's weight to keep its button on screen.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.gartenia.callerid.R
import com.gartenia.callerid.model.secondnumber.Number

/** A help feature's row: its icon from the given address, its title and text; a tap runs [onClick]. */
@Composable
fun ErrorDialogIconRow(iconUrl: String?, title: String, text: String?, iconSize: Dp, onClick: () -> Unit) {
    // The clickable covers the whole width, so a tap anywhere in the row runs onClick, not only a
    // tap on the icon or the title.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Coil loads iconUrl asynchronously at iconSize, and the title doubles as the image's
        // content description.
        AsyncImage(model = iconUrl, contentDescription = title, modifier = Modifier.size(iconSize))
        Column {
            Text(text = title, fontWeight = FontWeight.Bold)
            // A null text leaves only the bold title, so the row shrinks to one line.
            if (text != null) {
                Text(text = text, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The message banner ErrorDialog slides in: red for an error, else green, with optional retry and dismiss. */
@Composable
fun ErrorDialogContent(
    isError: Boolean,
    message: String,
    showRetry: Boolean,
    onRetry: () -> Unit,
    showDismiss: Boolean,
    onDismiss: () -> Unit
) {
    // Only isError picks the banner's color; showing or hiding the banner is left to the caller.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        color = if (isError) Color(0xFFD32F2F) else Color(0xFF388E3C),
        shape = MaterialTheme.shapes.medium,
    ) {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the message all the width the buttons leave, so long text wraps
            // instead of pushing the buttons off the end.
            Text(text = message, color = Color.White, modifier = Modifier.weight(1f))
            // Retry and dismiss are independent of each other; with both false, the banner holds
            // only the message.
            if (showRetry) {
                IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = "Retry", tint = Color.White) }
            }
            if (showDismiss) {
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Dismiss", tint = Color.White) }
            }
        }
    }
}

/** A round check mark of [size] dp: filled when [checked]; a tap runs [onClick]. */
@Composable
fun SelectionIndicator(checked: Boolean, onClick: () -> Unit, size: Int) {
    // size comes before clickable, so the tap area is exactly the icon's size; for example, size
    // 24 gives a 24 dp target.
    Icon(
        imageVector = if (checked) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
        contentDescription = null,
        modifier = Modifier.size(size.dp).clickable { onClick() },
        tint = if (checked) app.ui.theme.AppColors.Primary else Color.Gray,
    )
}

/** The number's message types as badges: the app's own badge for a general number, else one per feature. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.NumberFeatures(number: Number, isGeneral: Boolean) {
    if (isGeneral) {
        ComposeHelpers.MessageTypeIcon(true, null)
    } else {
        // A null or empty features list shows no badge. Each entry becomes one MessageTypeIcon,
        // and the flow row wraps the badges onto new lines as needed.
        number.features?.forEach { ComposeHelpers.MessageTypeIcon(false, it) }
    }
}

/** The terms and privacy links, each running its own action. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TermsAndPrivacyLinks(onTermsClicked: () -> Unit, onPrivacyClicked: () -> Unit) {
    // clickable is applied before padding, so the 4 dp padding is part of the link's tap area;
    // both links share this layout.
    Text(
        text = stringResource(R.string.terms_and_conditions),
        color = app.ui.theme.AppColors.Primary,
        modifier = Modifier.clickable { onTermsClicked() }.padding(4.dp),
    )
    Text(
        text = stringResource(R.string.privacy_policy),
        color = app.ui.theme.AppColors.Primary,
        modifier = Modifier.clickable { onPrivacyClicked() }.padding(4.dp),
    )
}

/**
 * The second numbers sheet: each number as a card (selecting it, its remaining days, its settings), then a button
 * to get a new number.
 */
@Composable
fun ColumnScope.BuyNumberSheetContent(
    onDismiss: () -> Unit,
    listState: LazyListState,
    numbers: List<Number?>,
    selectedNumber: MutableState<Number?>,
    onSelectNumber: (Number) -> Unit,
    showBuyNumberBottomSheet: (Boolean) -> Unit,
    onSettingsClicked: (Number) -> Unit,
    numberCount: Int,
    navController: NavController,
    scrollToEnd: MutableState<Boolean>
) {
    // weight(1f, fill = false) lets the list be as short as its cards but never taller than the
    // space left. That keeps the button below on screen when there are many numbers.
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
        // Null entries are dropped. A card counts as selected when its id equals the selected
        // number's id, and the second callback only forwards the card's active flag.
        items(numbers.filterNotNull()) { number ->
            ComposeHelpers.SecondNumberCard(
                number,
                selectedNumber.value?.id == number.id,
                { onSelectNumber(number) },
                { active -> showBuyNumberBottomSheet(active) },
                { onSettingsClicked(number) },
            )
        }
    }
    Spacer(modifier = Modifier.width(8.dp))
    // The sheet is dismissed before navigating, so it is not left open over GetNewNumberScreen.
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        onClick = {
            onDismiss()
            navController.navigate("GetNewNumberScreen")
        },
    ) { Icon(Icons.Filled.Add, contentDescription = null) }
}
