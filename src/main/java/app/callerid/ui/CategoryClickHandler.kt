/*
 * Turns a click into navigation, and kind decides what the argument and the two state holders
 * mean. Kind 0 reads the argument as an index into the category list and opens the guide route for
 * that category and the current country. Any other kind reads countryState as a Boolean: true
 * opens the settings route, and false sets categoriesState to true.
 */
package app.callerid.ui

import Ob.B_2

import androidx.compose.runtime.MutableState

import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.lorviTec.Category

class CategoryClickHandler(
    @JvmField val navigator: androidx.navigation.NavController,
    @JvmField val countryState: MutableState<Any?>,
    @JvmField val categoriesState: MutableState<Any?>,
    @JvmField val kind: Int,
) : cc.k_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val index = p1 as Int
                var name = ""
                // With a list of 2 and index 2, name stays empty and count stays 0, so the route
                // is GuideScreen//<countryCode>/0. The last segment holds the category's id.
                if (index < (categoriesState.value as List<*>).size) {
                    val categoryName = ((categoriesState.value as List<*>)[index] as Category).name
                    if (categoryName != null) {
                        name = categoryName
                    }
                }
                var count = 0
                if (index < (categoriesState.value as List<*>).size) {
                    val id = ((categoriesState.value as List<*>)[index] as Category).id
                    if (id != null) {
                        count = id
                    }
                }
                navigator.navigate(
                    "GuideScreen/$name/${(countryState.value as BusinessCountry).countryCode}/$count",
                )
                return B_2.a
            }
            else -> {
                if (countryState.value as Boolean) {
                    navigator.navigate("CallerIdSettingsScreen")
                } else {
                    categoriesState.value = true
                }
                return B_2.a
            }
        }
    }
}
