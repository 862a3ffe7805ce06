/*
 * Builds the search field's search button as a composable lambda. When it runs, it remembers a
 * SearchAction made from the given states and shows a 30 dp icon button, tinted in the theme's
 * onBackground colour, whose tap runs that action.
 */
package app.callerid.contact

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.callerid.secondnumber.SearchButtonIcon
import androidx.compose.runtime.MutableIntState
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel as QuickAddViewModel
import java.util.Locale

/**
 * The click action is rebuilt only when one of the listed keys changes.
 */
fun SearchActionButton(
    keyboardController: SoftwareKeyboardController?,
    viewModel: SearchViewModel,
    searchState: MutableState<*>,
    locale: Locale,
    queryState: MutableState<*>,
    coroutineScope: MutableIntState,
    userViewModel: QuickAddViewModel,
    resultState: MutableState<*>,
    contactsState: MutableState<*>,
    errorState: MutableState<*>,
    historyState: MutableState<*>,
): @Composable () -> Unit = {
    val colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onBackground)
    val onClick =
        androidx.compose.runtime.remember(
            searchState,
            keyboardController,
            viewModel,
            queryState,
            resultState,
            contactsState,
            locale,
            userViewModel,
            errorState,
        ) {
            // Arguments reach SearchAction by position, not by name. resultState fills its
            // countryState, historyState its resultState, coroutineScope its pageState,
            // searchState its expandedState, queryState its phoneNumber, contactsState its
            // userState and errorState its categoriesState. historyState and coroutineScope are
            // not remember keys, so a new object in either of them alone leaves the earlier action
            // in place.
            SearchAction(
                keyboardController,
                viewModel,
                resultState,
                locale,
                historyState,
                coroutineScope,
                userViewModel,
                searchState,
                queryState,
                contactsState,
                errorState,
            )
        }
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(30.dp),
        colors = colors,
        content = SearchButtonIcon(searchState),
    )
}
