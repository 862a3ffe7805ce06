/*
 * Turns the notifications into lazy list items when invoked with a LazyListScope, then appends one
 * footer item. Notifications are grouped in threes starting at index 0, and only indices below
 * startIndex are shown, so startIndex works as a count. Each group becomes one item that calls
 * NotificationCardItem for each card. NotificationCardItem picks the body text by language,
 * remembers a click action for the card and draws it with the shared highlight colour.
 */
package app.callerid.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.notifications.NotificationBody
import app.ui.screens2.clickableSingle
import com.gartenia.callerid.model.home.news.NotificationModel
import java.util.ArrayList

class NotificationListContent(
    private val startIndex: Int,
    private val listState: androidx.navigation.NavController,
    private val itemsProvider: androidx.compose.foundation.pager.PagerState,
    private val onItemClick: () -> Unit,
    private val onItemLongClick: () -> Unit,
    private val language: String,
    private val notifications: ArrayList<NotificationModel>,
    private val clickHandler: kotlinx.coroutines.CoroutineScope,
    private val highlighted: Boolean
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val lazyListScope = result as LazyListScope
        // Each list item shows one full-width card followed by a row of two cards.
        for (idx in 0 until startIndex step 3) {
            // The key joins the group's first index with a hash of that notification's text form,
            // so each group's key is distinct. Example: startIndex 5 makes items at idx 0 and 3.
            lazyListScope.item(
                key = "$idx-${notifications[idx].toString().hashCode()}",
                content = {
                    if (idx < startIndex) {
                        NotificationCardItem(
                            Modifier.fillMaxWidth().padding(vertical = 6.dp), idx, 0
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With startIndex 5 and idx 3, index 4 passes this check and index 5 fails
                        // the next one, so this card is the only weighted child and spans the
                        // whole row.
                        if (idx + 1 < startIndex) {
                            // The row's IntrinsicSize.Min height plus fillMaxHeight makes both
                            // cards as tall as the taller one.
                            NotificationCardItem(
                                Modifier.weight(1f).fillMaxHeight().padding(end = 3.dp), idx, 1
                            )
                        }
                        if (idx + 2 < startIndex) {
                            NotificationCardItem(
                                Modifier.weight(1f).fillMaxHeight().padding(start = 3.dp), idx, 2
                            )
                        }
                    }
                })
        }
        // The footer item has no key and is added once, after every group.
        lazyListScope.item(
            content = NotificationListFooter.content
        )
        return Unit
    }

    // groupStart is the first index of the item's group, kind the card's offset within it
    @Composable
    private fun NotificationCardItem(modifier: Modifier, groupStart: Int, kind: Int) {
        // kind is 0 for the full-width card and 1 or 2 for the left or right card in the row.
        val index = groupStart + kind
        val imageUrl = notifications[index].icon
        // Only "ar" selects ar_body, and any other language uses body. A null text becomes an
        // empty string.
        val text = if (language == "ar") notifications[index].ar_body ?: "" else notifications[index].body ?: ""
        // kind is not a remember key, but each call site always passes the same kind.
        val onClick = remember(
            notifications, groupStart, listState, clickHandler, itemsProvider, onItemClick, onItemLongClick
        ) {
            // The action gets groupStart and kind, not the combined index.
            NotificationClickAction(
                notifications, groupStart, listState, clickHandler, itemsProvider, onItemClick, onItemLongClick, kind
            )
        }
        // Clipping comes before background and click handling so that both use the rounded shape.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(12))
                .background(if (highlighted) AppColors.highlighted else AppColors.background)
                .clickableSingle(onClick = { onClick() }, defaults = 0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NotificationBody(imageUrl, text)
        }
    }
}
