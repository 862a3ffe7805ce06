/*
 * Draws a scrollable panel for choosing a country: a title row with a close button, three feature
 * rows, a clickable picker field showing the chosen country's name, and the country list beneath
 * it. The caller owns textState, which the picker field flips on each click, while the close
 * button calls onClick directly. isActive sets the picker field's background colour and is also
 * passed to the list as isLoading, and useArabicName decides which of the country's two names is
 * displayed.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.sharp.AttachMoney
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.gartenia.callerid.model.login.Country

@Composable
fun CountryRowContent(
    countries: List<Country>,
    isActive: Boolean,
    onClick: () -> Unit,
    textState: MutableState<Boolean>,
    useArabicName: Boolean,
    country: Country?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with title and close button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = getString(2131820912),
                modifier = Modifier.padding(top = 3.dp),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            // With contentDescription set to null, accessibility services read no label for this
            // close button.
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Each row takes an icon and two resource ids; the third row passes null for its second id
        // and uses a fixed Material icon instead of one from a helper.
        FeatureRow(primaryFeatureIcon(), 2131821146, 2131821404)
        FeatureRow(secondaryFeatureIcon(), 2131821343, 2131821364)
        FeatureRow(Icons.Sharp.AttachMoney, 2131820740, null)

        Spacer(modifier = Modifier.height(8.dp))

        // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height,
        // which gives the inner Column's SpaceBetween arrangement a fixed height to spread its
        // children over.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on the only child lets this column take all the width the row has left
            // after padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(6.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = getString(2131821369),
                    fontWeight = FontWeight(600),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Country picker field, toggles the list on click
                val onFieldClick = remember(textState) { { textState.value = !textState.value } }
                // Each click flips textState, so two clicks bring back the first value; the
                // handler is remembered per textState object, so a new state from the caller gets
                // a new handler.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onFieldClick)
                        .background(if (isActive) ActiveFieldColor else InactiveFieldColor)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null country, or a null name in the chosen language, gives an empty
                    // string, so the field then shows only the dropdown icon.
                    val countryName = if (useArabicName) {
                        country?.nameAr ?: ""
                    } else {
                        country?.nameEn ?: ""
                    }

                    Text(text = countryName, style = MaterialTheme.typography.bodyLarge)
                    Icon(dropDownIcon(), contentDescription = "down icon")
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The same isActive flag that colours the picker field is passed here as isLoading, so the
        // field and the list always change together.
        CountriesList(
            countries = countries,
            isLoading = isActive
        )

        Spacer(modifier = Modifier.height(18.dp))
    }
}
