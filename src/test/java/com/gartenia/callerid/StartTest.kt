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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theAppStartsOnTheSplashAndReachesTheHomePager() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(signedInUser())
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.barItems().isEmpty())

        waitFor { activity.barItems().isNotEmpty() }
        assertEquals(listOf("HomeScreen", "GuideScreen", "BlockCallersScreen"), activity.barItems())
        backend.stop()
    }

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
