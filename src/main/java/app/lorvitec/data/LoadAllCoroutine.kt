package app.lorvitec.data

import java.util.Locale

/** Loads the business categories of the device's country, in its language. */
suspend fun LorviTecViewModel.loadAll() {
    val locale = Locale.getDefault()
    loadCategoriesCoroutine(this, locale.country, 0, locale.language, "", "")
}
