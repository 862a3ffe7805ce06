package app.callerid.ui

import Ob.B_2

import a0.X_2

import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.lorviTec.Category

class CategoryClickHandler(
    @JvmField val navigator: H3.u_2,
    @JvmField val countryState: X_2,
    @JvmField val categoriesState: X_2,
    @JvmField val kind: Int,
) : cc.k_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // An index past the end of the list, a null name or a null id yields an empty name or
            // a count of 0. E.g. "Food" with id 7 and country "US" routes to
            // "GuideScreen/Food/US/7".
            0 -> {
                val index = p1 as Int
                var name = ""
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
                H3.u_2.k(
                    navigator,
                    "GuideScreen/$name/${(countryState.value as BusinessCountry).countryCode}/$count",
                    null,
                    6,
                )
                return B_2.a
            }
            else -> {
                // In this kind countryState holds a Boolean. True opens settings; false sets
                // categoriesState to true.
                if (countryState.value as Boolean) {
                    H3.u_2.k(navigator, "CallerIdSettingsScreen", null, 6)
                } else {
                    categoriesState.value = true
                }
                return B_2.a
            }
        }
    }
}
