package r9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.ui.SecondNumberCountryItem
import app.ui.StartNumberItem
import com.gartenia.callerid.model.secondnumber.Country2ndNum
import com.gartenia.callerid.model.secondnumber.StartNumber

/**
 * The list of SecondNumberCountryList: one StartNumberItem per start number, then one
 * SecondNumberCountryItem per country, each handing its own entry to its click callback.
 */
class d_2(
    val startNumbers: List<*>,
    val countries: List<*>,
    val isDarkTheme: Boolean,
    val onByNumberClicked: (Any?) -> Any?,
    val onCountryClicked: (Any?) -> Any?
) : cc.k_2 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.items(startNumbers) { number ->
            StartNumberItem(number as StartNumber, isDarkTheme, cc.a_2 { onByNumberClicked.invoke(number) }, currentComposer, 0)
        }
        list.items(countries) { country ->
            SecondNumberCountryItem(country as Country2ndNum, isDarkTheme, cc.a_2 { onCountryClicked.invoke(country) }, currentComposer, 0)
        }
        return Unit
    }
}
