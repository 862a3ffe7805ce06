package app.text

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Repository of the chosen app language, kept in the preferences DataStore. */
class LanguageRepository(val dataStore: DataStore<Preferences>)
