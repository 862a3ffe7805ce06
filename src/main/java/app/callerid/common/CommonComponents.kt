/*
 * Shared caller-ID screen pieces that mostly adapt their arguments for composables elsewhere in
 * the tree. AppUtils draws the flag and the country picker, and ScreenContent draws the business
 * categories. Plain values become the shapes those composables take, such as remembered states or
 * wrapped callbacks. Only the contact dialog's body is laid out here.
 */
package app.callerid.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.ui.res.stringResource
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.AppUtils
import app.ui.screens.ScreenContent
import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.login.Country
import androidx.navigation.NavHostController

/** The caller-ID screens' shared pieces, handing on to the tree's own composables. */
object CommonComponents {

    @Composable
    fun CountryFlag(country: Country?, onClick: (() -> Unit)? = null) {
        // A null onClick stays null. Otherwise the action is wrapped so that its invoke runs the
        // action and returns its result.
        val click = onClick?.let { action -> object : cc.a_2 { override fun invoke(): Any? = action() } }
        AppUtils.CountryFlag(country, 24f, click, currentComposer, 0, 2)
    }

    /**
     * Each group is cast to category.Category and the countries are flattened into one list, so
     * groups [A{x, y}, null, B{z, null}] give [x, y, z]. An element of any other type throws. The
     * picked value is cast back to Country? for onCountrySelected.
     */
    @Composable
    fun CountryPickerSheet(
        visible: MutableState<Boolean>,
        query: MutableState<String>,
        groups: List<*>,
        loadOnStart: Boolean,
        onCountrySelected: (Country?) -> Unit
    ) = AppUtils.CountryPickerDialog(visible, query, groups.flatMap { (it as category.Category?)?.countries.orEmpty() }.filterNotNull(), loadOnStart,
        cc.k_2 { onCountrySelected(it as Country?) }, currentComposer, 0, 0)

    /** The business directory's categories (the first commit's content, ScreenContent kind 2); a tap opens the category's guide for [country]. */
    @Composable
    fun BusinessCategories(categories: List<Any>, navController: NavHostController, country: BusinessCountry, isLoading: Boolean) {
        // The three states are created once per call site and rewritten on every composition.
        // ScreenContent therefore reads the latest categories, country and loading flag through
        // the same state objects.
        val categoriesState = remember { mutableStateOf<Any?>(null) }
        val countryState = remember { mutableStateOf<Any?>(null) }
        val loadingState = remember { mutableStateOf<Any?>(null) }
        categoriesState.value = categories
        countryState.value = country
        loadingState.value = isLoading
        ScreenContent(categoriesState, navController, countryState, loadingState, 2).invoke(currentComposer, 0)
    }
    /** The dialog's body: the contact's primary name and number, and a button that runs [onClick]. */
    @Composable
    fun ContactDialogContent(onClick: () -> Unit, user: UserResponse?, contact: MutableState<Contact>, navController: NavHostController) {
        // A null name or number shows as an empty line rather than being left out.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = contact.value.primary_name ?: "")
            Text(text = contact.value.phone ?: "")
            Button(onClick = onClick) { Text(text = stringResource(android.R.string.ok)) }
        }
    }
}
