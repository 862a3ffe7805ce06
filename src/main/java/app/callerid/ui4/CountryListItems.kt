/*
 * Renders one row of a lazy country grid, where countries already holds the rows and the item
 * index picks one. Each country in the row becomes an equal-weight clickable cell. Tapping a cell
 * writes its country into the shared selectedCountry state. Every cell compares against that state
 * to decide whether to draw a 2dp highlighted border, so the newly selected cell gains the border
 * and the previous one loses it.
 */
package app.callerid.ui4

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.screens.CountryLabel
import app.ui.theme.SelectedBorderColor
import com.gartenia.callerid.model.login.Country
import java.util.ArrayList
import java.util.Locale

class CountryListItems(
        private val countries: ArrayList<List<Country>>,
        private val selectedCountry: MutableState<Country>,
        private val locale: Locale

) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {


        // index must be below countries.size, otherwise the list lookup throws.
        val countriesRow = countries[index]
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (country in countriesRow) {

                // Uses ==, so the match follows Country's equals rather than identity.
                val isSelected = selectedCountry.value == country
                // Each cell gets weight 1, so two countries split the row in half. Clip is applied
                // before clickable so the press ripple stays inside the same 14dp rounded shape
                // the border draws.
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .border(
                            if (isSelected) 2.dp else 0.dp,
                            if (isSelected) SelectedBorderColor else Color.Transparent,
                            RoundedCornerShape(14.dp)
                        )
                        .clip(RoundedCornerShape(14.dp))
                        .clickable {
                            selectedCountry.value = country
                        }
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    contentAlignment = Alignment.CenterStart
                ) {

                    // True when the language code is "ar". A locale like "ar_EG" also gives
                    // true.
                    CountryLabel(
                        country,
                        locale.language == "ar"
                    )


                }
            }
            // An empty row also takes this branch and renders only the spacer.
            if (countriesRow.size < 2){

                // A row with a single country keeps it at half width
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
            }
        }
    }
}
