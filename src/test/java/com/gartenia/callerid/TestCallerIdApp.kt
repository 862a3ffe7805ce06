package com.gartenia.callerid

import android.content.Context
import android.content.ContextWrapper
import androidx.work.testing.WorkManagerTestInitHelper
import app.callerid.setup.ContextStore
import app.callerid.setup.PreferenceStore
import com.gartenia.callerid.room.AppDatabase
import java.util.Locale

/**
 * The application Robolectric starts for each caller-ID test (it takes `Test` + the manifest's Application class when
 * the tests hold one). Each test is a new process to the app, so the singletons an earlier test's process left in the
 * JVM (its database and the stores holding its context, the default locale an applied language set) are dropped first.
 * Its WorkManager (started here, before the manifest's androidx.startup provider, which then finds it started) runs
 * each task on the thread that hands it over, so a test's widget sessions stop at once when the next test cancels
 * them (NewProcessWork).
 */
class TestCallerIdApp : CallerIdApp() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The context has no application yet here (it has once the application is made): until then it stands for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(object : ContextWrapper(base) {
            override fun getApplicationContext(): Context = super.getApplicationContext() ?: this
        })
    }

    override fun onCreate() {
        AppDatabase.instance = null
        PreferenceStore.instance = null
        ContextStore.instance = null
        Locale.setDefault(resources.configuration.locales[0])
        super.onCreate()
    }
}
