/*
 * Renders one row of a country dropdown inside a lazy list. The item index picks a country, and
 * the row is bold when that country equals the selected one. A click reports the country, stores
 * it and closes the menu.
 */
package app.callerid.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.gartenia.callerid.model.login.Country

class CountryListItem(
    val countries: List<Country>,
    val onCountrySelected: (Country) -> Unit,
    val selectedCountry: MutableState<Country?>,
    val expanded: MutableState<Boolean>,
    val selected: Boolean
) {

    @Composable
    operator fun invoke(items: LazyItemScope, item: Int) {
        // item must be a valid index into countries, or this access throws.
        val country = countries[item]
        // onCountrySelected runs before selectedCountry and expanded are updated, so the callback
        // still sees the previous selection in selectedCountry.
        DropdownMenuItem(
            text = {
                Text(
                    text = country.toString(),
                    fontWeight = if (selectedCountry.value == country) FontWeight.Bold else FontWeight.Normal
                )
            },
            onClick = {
                onCountrySelected(country)
                selectedCountry.value = country
                expanded.value = false
            }
        )
    }
}
