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
import category.Category as CountryGroup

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

/** A group's title over its countries (ContactListContent kind 2): its Arabic name when [isArabic], else its name. */
@Composable
fun CategoryHeader(isArabic: Boolean, group: CountryGroup) {
    Text(
        (if (isArabic) group.nameAr else group.name) ?: "",
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleSmall
    )
}
