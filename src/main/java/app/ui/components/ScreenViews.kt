/*
 * Draws shared pieces of the guide pages from code that passes a composer explicitly: an
 * empty-list notice, a floating back button, a category or entity list, and helpers for system-bar
 * insets. Each composable body is a lambda cast to a (Composer, Int) function and called with the
 * composer from a0.q_2.composerOf. ItemList picks its layout from the type of the first item and
 * hands row building to LazyListBuilder, together with a kind number and a wrapped click callback.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.callerid.ui.LazyListBuilder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.gartenia.callerid.R
import com.gartenia.callerid.model.lorviTec.Category

/** The guide pages' shared parts, called with an explicit composer. */
object ScreenViews {
    /** An empty list's notice; bit 0 of mask: modifier defaulted. */
    @Suppress("UNCHECKED_CAST")
    fun EmptyState(modifier: Modifier?, composer: Any?, changed: Int, mask: Int) {
        // The caller's modifier is used only when bit 0 of mask is clear and the modifier is not
        // null. For example, mask 1 or a null modifier both give a box that fills the whole space,
        // with the notice centred.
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
        // A tap pops the top destination off the nav controller's back stack.
        val content: @Composable () -> Unit = {
            FloatingActionButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}

object ListViews {
    /**
     * A guide list drawn by the first commit's LazyListBuilder: categories (kind 1) in a two-column grid,
     * subcategory entities (kind 0) in a column; a tap hands the item's index to onItemClick.
     */
    @Suppress("UNCHECKED_CAST")
    fun ItemList(items: List<*>, onItemClick: Any, composer: Any?, changed: Int) {
        // The cast checks only that onItemClick is a one-argument function; anything else throws
        // ClassCastException before anything is drawn.
        val onClick = onItemClick as (Any?) -> Any?
        val callback = object : cc.k_2 { override fun invoke(p1: Any?): Any? = onClick(p1) }
        val content: @Composable () -> Unit = {
            if (items.firstOrNull() is Category) {
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxWidth()) { LazyListBuilder(items, callback, 1).invoke(this) }
            } else {
                LazyColumn(Modifier.fillMaxWidth()) { LazyListBuilder(items, callback, 0).invoke(this) }
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /**
     * Pads the modifier by the given insets; with screenInsets this keeps the content clear of the
     * system bars.
     */
    fun applyInsets(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    @Suppress("UNCHECKED_CAST")
    fun screenInsets(composer: Any?): WindowInsets {
        // WindowInsets.systemBars is a composable read, so it is wrapped and invoked with the
        // composer like the drawn parts; the insets cover both the status and navigation bars.
        val read: @Composable () -> WindowInsets = { WindowInsets.systemBars }
        return (read as (Composer, Int) -> WindowInsets)(a0.q_2.composerOf(composer), 0)
    }
}
