package app.actions

import Y.L2_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens2.clickableSingle

/** List item showing the label of a (label, action) pair; clicking it runs the action. */
fun OptionItemContent(
    items: List<Pair<String, () -> Unit>>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (labelText, action) = items[index]
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp).clickableSingle({
            // Runs the action paired with this label. The index must lie within items or the
            // lookup throws.
            action()
        }, 0)
    ) {
        Text(
            text = labelText,
            modifier = Modifier.padding(8.dp),
            fontWeight = FontWeight(600),
            style = L2_2.a.current.headlineMedium.copy(fontSize = 14.sp)
        )
    }
}

/** Grid item that places the composable section at the given index in a full-width column. */
fun SectionItemContent(
    items: List<@Composable () -> Unit>
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Column(Modifier.fillMaxWidth(1f), horizontalAlignment = n0.b_2.I) {
        // Each section is composed in its own full-width column. The index must lie within items.
        item()
    }
}
