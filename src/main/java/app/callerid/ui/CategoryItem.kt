package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.lorviTec.Category

/** A guide category's cell: its name; a tap runs onClick. Called with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun CategoryItem(item: Category, onClick: () -> Any?, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        Text(
            item.name ?: "",
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
    (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}
