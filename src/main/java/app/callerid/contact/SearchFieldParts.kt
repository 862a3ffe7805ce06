/*
 * Builds the search field's leading and trailing icons as composable callables that take a
 * composer and a changed mask. The leading one hands its states on to SearchActionButton. The
 * trailing one shows a clear button only while text is typed.
 */
package app.callerid.contact

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import java.util.Locale

/** The search field's leading icon: its search button ([SearchActionButton]). */
class SearchFieldLeading(
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: SearchViewModel,
    val searchActive: MutableState<*>,
    val locale: Locale,
    val query: MutableState<*>,
    val page: MutableIntState,
    val userViewModel: UserViewModel,
    val country: MutableState<*>,
    val user: MutableState<*>,
    val categories: MutableState<*>,
    val failed: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A new button lambda is built on each call and run at once on the given composer. Traced
        // by position, country arrives as SearchActionButton's resultState and then as
        // SearchAction's countryState. page becomes its pageState, query its phoneNumber and
        // searchActive its expandedState.
        val button = SearchActionButton(keyboardController, viewModel, searchActive, locale, query, page, userViewModel, country, user,
            categories, failed)
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The search field's trailing icon: with something typed, a button that clears it and shows the
 * user's own searches again ([SearchStateAction] kind 1).
 */
class SearchFieldTrailing(
    val navController: NavHostController,
    val viewModel: SearchViewModel,
    val country: MutableState<*>,
    val searchActive: MutableState<*>,
    val query: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // query must hold a TextFieldValue, or the content throws ClassCastException when it runs.
        // Empty text draws nothing.
        val content: @Composable () -> Unit = {
            if ((query.value as TextFieldValue).text.isNotEmpty()) {
                // The clear action is kept across recompositions for as long as viewModel,
                // searchActive and query stay the same objects.
                val onClear = remember(viewModel, searchActive, query) {
                    SearchStateAction(viewModel, searchActive as MutableState<Boolean>, query as MutableState<TextFieldValue>, 1)
                }
                IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.clear_search)) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
