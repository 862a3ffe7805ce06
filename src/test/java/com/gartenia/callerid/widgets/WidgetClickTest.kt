package com.gartenia.callerid.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.compose
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetClickTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun clickables(view: View): List<View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickables(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun searchWidgetOpensTheAppsSearch() {
        val root = runBlocking { SearchWidget().compose(app, size = DpSize(250.dp, 60.dp)) }.apply(app, FrameLayout(app))
        clickables(root).first().performClick()
        assertEquals("https://links.example/search", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun callerIdWidgetsSearchButtonOpensTheCopiedNumbersSearch() {
        val root = runBlocking { MenoWidget().compose(app, size = DpSize(250.dp, 60.dp)) }.apply(app, FrameLayout(app))
        clickables(root).last().performClick()
        assertEquals("https://links.example/searchWithCopied", shadowOf(app).nextStartedActivity.dataString)
    }
}
