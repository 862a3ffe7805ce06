/*
 * Wraps a nullable list of nullable categories read from a "categories" field.
 */
package category

import g8.b_2

data class CategoriesResponse(
    @field:b_2("categories")
    val categories: List<Category?>?
)
