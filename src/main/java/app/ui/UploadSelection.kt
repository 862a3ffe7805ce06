/*
 * Draws the category picker for an upload inside the caller's composer. The categories view
 * model's flow feeds a lazy column padded by the screen's padding, and the row whose index equals
 * selected is set in bold.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import app.callerid.ui.composeWith
import app.lookup.CallLookupViewModel
import app.repository.CategoriesViewModel

/** The categories to choose from, the one at the selected index in bold, with the caller's composer. */
fun uploadSelection(
    navController: NavHostController, padding: PaddingValues, lookupViewModel: CallLookupViewModel,
    categoriesViewModel: CategoriesViewModel, selected: Int?, composer: Composer, changed: Int,
) = composeWith(composer) {
    // The delegate reads the flow's current value, so a new categories response redraws the list.
    val categories by categoriesViewModel.categories.collectAsState()
    LazyColumn(Modifier.padding(padding)) {
        // A null response, data or list gives an empty column, and a null category shows as an
        // empty row; with selected null no index matches, so no row is bold.
        itemsIndexed(categories.data?.categories.orEmpty()) { index, category ->
            Text(category?.name ?: "", fontWeight = if (index == selected) FontWeight.Bold else null)
        }
    }
}
