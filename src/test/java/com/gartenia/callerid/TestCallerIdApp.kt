package com.gartenia.callerid

import app.callerid.setup.ContextStore
import app.callerid.setup.PreferenceStore
import com.gartenia.callerid.room.AppDatabase
import java.util.Locale

/**
 * The application Robolectric starts for each caller-ID test (it takes `Test` + the manifest's Application class when
 * the tests hold one). Each test is a new process to the app, so the singletons an earlier test's process left in the
 * JVM (its database and the stores holding its context, the default locale an applied language set) are dropped first.
 */
class TestCallerIdApp : CallerIdApp() {
    override fun onCreate() {
        AppDatabase.instance = null
        PreferenceStore.instance = null
        ContextStore.instance = null
        Locale.setDefault(resources.configuration.locales[0])
        super.onCreate()
    }
}
