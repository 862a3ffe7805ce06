package com.gartenia.callerid

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent
import app.di2.CallerIdScreen
import dagger.hilt.internal.GeneratedComponentManager
import injection.ActivityComponentManager
import model.CallerIdModel

/**
 * The caller-ID app's launcher, holding its activity component as Hilt's generated activities
 * do. Its content is CallerIdScreen(model, this) from app/di2/CallerIdScreenContent.kt.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val model: CallerIdModel by lazy {
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        ViewModelProvider(this, viewModelFactory { initializer { CallerIdModel(component) } })[CallerIdModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        generatedComponent()
        super.onCreate(savedInstanceState)
        setContent {
            CallerIdScreen(model, this)
        }
    }
}
