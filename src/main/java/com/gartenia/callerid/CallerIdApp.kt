package com.gartenia.callerid

import android.app.Application
import androidx.work.Configuration
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import module.AppModule

/**
 * The caller-ID app's Application, named in the manifest: the component manager whose
 * AppComponent parents each activity's component (injection/ActivityComponentManager.kt), and
 * WorkManager's configuration, which starts WorkManager when the widgets' sessions first need it.
 */
open class CallerIdApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    private val component by lazy { AppComponent(AppModule(this)) }

    override fun generatedComponent(): Any = component

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()
}
