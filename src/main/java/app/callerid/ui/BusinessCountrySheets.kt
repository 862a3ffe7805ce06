package app.callerid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.AppBottomSheet
import com.gartenia.callerid.data.BusinessCountry

/** The business directory's country choice, in a bottom sheet. */
object BusinessCountrySheets {

    /** The directory's countries: the first commit names Kuwait alone (ConstantSupplier kind 2). */
    val countries = listOf(BusinessCountry("Kuwait", "+965", "kw", "kw"))

    @Composable
    fun BusinessCountryPicker(onDismiss: () -> Unit, onCountrySelected: (BusinessCountry) -> Unit) {
        AppBottomSheet(true, onDismiss) {
            for (country in countries) {
                Text(
                    text = country.name,
                    modifier = Modifier.fillMaxWidth().clickable { onCountrySelected(country) }.padding(16.dp)
                )
            }
        }
    }
}
