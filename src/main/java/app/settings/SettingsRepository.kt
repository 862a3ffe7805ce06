package app.settings

import androidx.lifecycle.ViewModel

/**
 * The settings handed to the screens (the routes take it in their FeatureViewModel slot) and to
 * the overlay service. No caller reads a member of it yet.
 */
class SettingsRepository : ViewModel()
