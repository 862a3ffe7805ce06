package com.gartenia.callerid

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
import com.google.android.play.core.appupdate.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheSplashThenTheHomePager() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(signedInUser())
        AppUpdateManager.availableVersionCode = 2
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        AppUpdateManager.availableVersionCode = null
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(prompt.nodes().any { it.text == activity.getString(R.string.update_title) })
        assertTrue(activity.window.decorView.nodes().none { it.description.endsWith("Screen") })
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())

        prompt.nodes().first { it.text == activity.getString(R.string.update_later) }.click()
        waitFor { activity.window.decorView.nodes().any { it.description.endsWith("Screen") } }
        assertEquals(listOf("HomeScreen", "GuideScreen", "BlockCallersScreen", "SecondNumberScreen", "SettingsScreen"),
            activity.window.decorView.nodes().map { it.description }.filter { it.endsWith("Screen") })
        waitFor { backend.analyseInfo["7"] != null }
        assertEquals("Android", backend.analyseInfo["7"]!!["p"])
        backend.stop()
    }

    private class Node(val text: String, val description: String, val click: () -> Unit)

    /** The texts and descriptions a Compose window shows, each with its nearest click action. */
    private fun View.nodes(): List<Node> {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val nodes = mutableListOf<Node>()
        fun walk(node: SemanticsNode, onClick: (() -> Unit)?) {
            val click = node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { action -> { action(); Unit } } ?: onClick
            nodes += Node(
                node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "",
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "",
                { click!!(); waitFor { true } }
            )
            node.children.forEach { walk(it, click) }
        }
        root(this)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        return nodes
    }
}
