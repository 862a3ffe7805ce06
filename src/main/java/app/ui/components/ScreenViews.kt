package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.gartenia.callerid.R
import com.gartenia.callerid.model.lorviTec.Category
import com.gartenia.callerid.model.lorviTec.SubcategoryEntity

/** The guide pages' shared parts, called with an explicit composer. */
object ScreenViews {
    /** An empty list's notice; bit 0 of mask: modifier defaulted. */
    @Suppress("UNCHECKED_CAST")
    fun EmptyState(modifier: Modifier?, composer: Any?, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Box(if (mask and 1 == 0 && modifier != null) modifier else Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.no_data_available), style = MaterialTheme.typography.bodyLarge)
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** The floating back button at a page's bottom end. */
    @Suppress("UNCHECKED_CAST")
    fun BottomPanel(expanded: Boolean, showLabel: Boolean, navController: NavController, composer: Any?, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            FloatingActionButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}

object ListViews {
    /** The rows of a guide list (categories or their entities), each handing its index to onItemClick. */
    @Suppress("UNCHECKED_CAST")
    fun ItemList(items: List<*>, onItemClick: Any, composer: Any?, changed: Int) {
        val onClick = onItemClick as (Any?) -> Any?
        val content: @Composable () -> Unit = {
            LazyColumn(Modifier.fillMaxWidth()) {
                itemsIndexed(items) { index, item ->
                    val name = when (item) {
                        is Category -> item.name
                        is SubcategoryEntity -> item.name
                        else -> item?.toString()
                    }
                    Text(
                        name ?: "",
                        Modifier.fillMaxWidth().clickable { onClick(index) }.padding(horizontal = 16.dp, vertical = 14.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    HorizontalDivider()
                }
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    fun applyInsets(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    @Suppress("UNCHECKED_CAST")
    fun screenInsets(composer: Any?): WindowInsets {
        val read: @Composable () -> WindowInsets = { WindowInsets.systemBars }
        return (read as (Composer, Int) -> WindowInsets)(a0.q_2.composerOf(composer), 0)
    }
}
