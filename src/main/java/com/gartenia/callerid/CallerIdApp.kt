package com.gartenia.callerid

import android.app.Application
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import module.AppModule

/**
 * The caller-ID app's Application, named in the manifest: the component manager whose
 * AppComponent parents each activity's component (injection/ActivityComponentManager.kt).
 */
open class CallerIdApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(AppModule(this)) }

    override fun generatedComponent(): Any = component
}
