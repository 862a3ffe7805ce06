package com.gartenia.callerid.widgets

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.compose
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallLogWidgetTest {
    class DeviceCallLog : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("number", "name", "date", "type", "duration")).apply {
                addRow(arrayOf("+201001234567", "Mona", 1_700_000_000_000L, CallLog.Calls.INCOMING_TYPE, 42))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheDeviceCallLog() {
        Robolectric.setupContentProvider(DeviceCallLog::class.java, CallLog.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val views = runBlocking { CallLogWidget().compose(app) }
        val shown = texts(views.apply(app, FrameLayout(app)))
        assertTrue(shown.toString(), "Call log history" in shown)
        assertTrue(shown.toString(), "+201001234567" in shown)
    }

    @Test
    fun showsCallerIdAndSearchBars() {
        val app = RuntimeEnvironment.getApplication()
        val size = DpSize(250.dp, 60.dp)
        val meno = texts(runBlocking { MenoWidget().compose(app, size = size) }.apply(app, FrameLayout(app)))
        assertTrue(meno.toString(), "Caller ID" in meno)
        val search = texts(runBlocking { SearchWidget().compose(app, size = size) }.apply(app, FrameLayout(app)))
        assertTrue(search.toString(), "Search by number" in search)
    }
}
