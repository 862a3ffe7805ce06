package com.gartenia.callerid

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.solvidor.voice.utils.ShadowMediaUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaUtils::class], instrumentedPackages = ["com.solvidor.voice.utils"])
class MainActivityTest {
    @Test
    fun startShowsTheSplashThenTheHomePager() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(signedInUser())
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.barItems().isEmpty())

        waitFor { activity.barItems().isNotEmpty() }
        assertEquals(listOf("HomeScreen", "GuideScreen", "BlockCallersScreen", "SecondNumberScreen", "SettingsScreen"), activity.barItems())
        backend.stop()
    }

    /** The bottom bar's items (their icons are described by their page's route). */
    private fun MainActivity.barItems(): List<String> {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val names = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { names += it }
            node.children.forEach(::walk)
        }
        root(window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return names.filter { it.endsWith("Screen") }
    }
}
