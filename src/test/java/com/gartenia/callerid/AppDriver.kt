package com.gartenia.callerid

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.waitFor
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.UserResponse

/** Starts the app as Android does (Application, then MainActivity), with [user] stored, and runs its splash until a route shows. */
fun startApp(user: UserResponse?): MainActivity {
    val app = RuntimeEnvironment.getApplication() as CallerIdApp
    user?.let { UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(it) }
    reviveComposeDispatcher()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.screenTexts().isNotEmpty() || activity.descriptions().isNotEmpty() }
    return activity
}

/** The content descriptions the activity's Compose window shows. */
fun Activity.descriptions(): List<String> = semanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }

/** Taps what is described as [description] (its nearest clickable holder). */
fun Activity.clickDescribed(description: String) {
    val target = semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
    var node: SemanticsNode? = target
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    waitFor { true }
}

/** As [startApp], with MainActivity started by [intent] (text handed over by PROCESS_TEXT, a link). */
fun startApp(user: UserResponse?, intent: android.content.Intent): MainActivity {
    val app = RuntimeEnvironment.getApplication() as CallerIdApp
    user?.let { UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(it) }
    reviveComposeDispatcher()
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitFor { activity.screenTexts().isNotEmpty() || activity.descriptions().isNotEmpty() }
    return activity
}
