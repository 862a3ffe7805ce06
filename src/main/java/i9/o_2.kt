/*
 * Country picker content inside a column sheet. Each time it is composed, the full list is
 * reordered so the detected country comes first, then filtered by the trimmed search text. Tapping
 * a row calls the selection callback before closing the sheet.
 */
package i9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.login.Country

/**
 * The country picker sheet: a search field over the countries (name in either language or dialing code), the
 * detected country first when the picker loads it; a tap hands the country on and closes the sheet.
 */
class o_2(
    private val searchQuery: MutableState<String>,
    private val loadOnStart: Boolean,
    private val countries: List<Country>?,
    private val isArabic: Boolean,
    private val onCountrySelected: cc.k_2,
    private val dialogState: MutableState<Boolean>?,
    private val loadedState: MutableState<Country?>
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The body is called with the given composer and zero changed bits; the column scope is not
     * passed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        // The filter uses the trimmed text, while the field shows the untrimmed value. Typing "
        // egy " matches as "egy".
        val query = searchQuery.value.trim()
        val all = countries ?: emptyList()
        // ISO codes are compared ignoring case. With no loaded country, equals(null) is false, so
        // nothing is moved to the front.
        val detected = if (loadOnStart) all.firstOrNull { it.isoCode.equals(loadedState.value?.isoCode, true) } else null
        // Subtracting the element removes only its first occurrence. The detected country then
        // appears once, at index 0.
        val ordered = if (detected != null) listOf(detected) + (all - detected) else all
        val shown = ordered.filter {
            // English names match without regard to case, but Arabic names match exactly. A
            // leading "+" is dropped before the dialing-code check, so "+20" and "20" both match a
            // code of "+20".
            query.isEmpty() || it.nameEn?.contains(query, true) == true || it.nameAr?.contains(query) == true ||
                it.dialingCode?.contains(query.removePrefix("+")) == true
        }
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            singleLine = true,
        )
        // The list's height is capped at 480dp so a long country list scrolls inside the sheet.
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
            items(shown) { country ->
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The callback receives the Country before the sheet closes. A null
                        // dialogState leaves the sheet open.
                        onCountrySelected.invoke(country)
                        dialogState?.value = false
                    }.padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    AppUtils.CountryListItem(country, isArabic, currentComposer, 0)
                }
            }
        }
    }
}
