package com.gartenia.callerid

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import dagger.hilt.internal.GeneratedComponentManager
import injection.ActivityComponentManager

/**
 * The caller-ID app's launcher, holding its activity component as Hilt's generated activities
 * do. Its content is CallerIdScreen(model, this) from app/di2/CallerIdScreenContent.kt once that
 * path is in the build.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        generatedComponent()
        super.onCreate(savedInstanceState)
        setContent {
            Text(stringResource(R.string.app_name))
        }
    }
}
