package app.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings handed to the screens (the routes take it in their FeatureViewModel slot) and to
 * the overlay service. No caller reads a member of it yet.
 */
class SettingsRepository : ViewModel() {
    /** Four states the home page collects (it reads none of their values). */
    val c = MutableStateFlow<Any?>(null)
    val d = MutableStateFlow<Any?>(null)
    val f = MutableStateFlow<Any?>(null)
    val g = MutableStateFlow<Any?>(null)
}
