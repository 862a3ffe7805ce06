package app.callerid.secondnumber

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.gartenia.callerid.R

/** The search field's search button icon. */
fun SearchButtonIcon(searchState: MutableState<*>): @Composable () -> Unit = {
    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.helpers_search))
}
