/*
 * Holds a category's name, nameAr and country list, all nullable and keyed by b_2.
 */
package category

import com.gartenia.callerid.model.login.Country
import g8.b_2

data class Category(
    @field:b_2("name")
    val name: String?,
    @field:b_2("name_ar")
    val nameAr: String?,
    @field:b_2("countries")
    val countries: List<Country?>?
)
