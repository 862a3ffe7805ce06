/*
 * Tests the app's Glance widgets and holds the widget helpers that CallLogWidgetTest also uses.
 * Some tests compose a widget straight to RemoteViews and apply it into a FrameLayout. Others
 * place it through placeWidget, which returns a function that rebuilds the widget's current view
 * on each call, so waitFor can poll it. Clicks go either to views found by clickables or through
 * tapText, which climbs from a text to its nearest clickable ancestor. Started activities are read
 * from the shadow application's queue.
 */
package com.gartenia.callerid.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.compose
import app.callerid.ui.waitFor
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

    /**
     * Pre-order: a parent comes before its children. first() is therefore the outermost or
     * earliest clickable view, and last() is the deepest and latest one.
     */
    private fun clickables(view: View): List<View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickables(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun searchWidgetOpensTheAppsSearch() {
        // compose renders the widget at the given size to RemoteViews. apply inflates them under a
        // FrameLayout parent, without any host.
        val root = runBlocking { SearchWidget().compose(app, size = DpSize(250.dp, 60.dp)) }.apply(app, FrameLayout(app))
        clickables(root).first().performClick()
        assertEquals("https://links.example/search", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aNarrowSearchWidgetShowsOnlyItsIcon() {
        // The same widget rendered at two widths: at 250 dp it shows its label, and at 120 dp it
        // shows no text at all but still takes a click.
        fun render(width: Int) = runBlocking { SearchWidget().compose(app, size = DpSize(width.dp, 60.dp)) }.apply(app, FrameLayout(app))
        assertEquals(listOf("Search by number"), texts(render(250)))
        val narrow = render(120)
        assertEquals(emptyList<String>(), texts(narrow))
        clickables(narrow).first().performClick()
        assertEquals("https://links.example/search", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theCallerIdWidgetsSearchBarTextIsBlackByDayAndWhiteAtNight() {
        val searchCopied = app.getString(2131820605)
        // Finds, depth-first, the first TextView whose text equals the string read above.
        fun label(view: View?): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == searchCopied }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it)) }
            else -> null
        }
        // Different ids bind two separate widgets, so the second placement renders anew under the
        // night qualifiers.
        val byDay = placeWidget(MenoWidgetReceiver::class.java, 1)
        waitFor { label(byDay()) != null }
        assertEquals(android.graphics.Color.BLACK, label(byDay())!!.currentTextColor)

        // "+night" adds night mode to the current configuration, so only widgets placed after this
        // call render with night resources.
        RuntimeEnvironment.setQualifiers("+night")
        val atNight = placeWidget(MenoWidgetReceiver::class.java, 2)
        waitFor { label(atNight()) != null }
        assertEquals(android.graphics.Color.WHITE, label(atNight())!!.currentTextColor)
    }

    @Test
    fun callerIdWidgetsSearchButtonOpensTheCopiedNumbersSearch() {
        val root = runBlocking { MenoWidget().compose(app, size = DpSize(250.dp, 60.dp)) }.apply(app, FrameLayout(app))
        // The search button is the last clickable view in pre-order.
        clickables(root).last().performClick()
        assertEquals("https://links.example/searchWithCopied", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun callerIdWidgetTurnsCallerIdOffAndOnAgain() {
        val widget = placeWidget(MenoWidgetReceiver::class.java)
        // Each tap waits for the label to flip before the next tap, because the update reaches the
        // view asynchronously.
        waitFor { "On" in texts(widget()) }
        tapText(widget()!!, "On")
        waitFor { "Off" in texts(widget()) }
        tapText(widget()!!, "Off")
        waitFor { "On" in texts(widget()) }
    }
}

/** Taps the widget's [text] as a person does: the click goes to the nearest view around it that takes clicks. */
fun tapText(root: View, text: String) {
    // Depth-first, the first TextView whose whole text equals the given text wins.
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // When the text is missing, the error lists every text the widget shows, to help diagnose the
    // failure.
    var target: View? = find(root) ?: throw AssertionError("No '$text' in ${texts(root)}")
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    (target ?: throw AssertionError("'$text' takes no clicks")).performClick()
}

/**
 * Collects the text of every TextView depth-first, empty ones included. Views of any other kind
 * add nothing.
 */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Places [receiver]'s widget on the home screen as a launcher does: binds an id, then sends it the update broadcast; gives what the widget shows, laid out. */
fun placeWidget(receiver: Class<out AppWidgetProvider>, id: Int = 1): () -> View? {
    val app = RuntimeEnvironment.getApplication()
    val manager = shadowOf(AppWidgetManager.getInstance(app))
    val provider = ComponentName(app, receiver)
    // Binds the id to the receiver's provider with a minimum size of 250 x 60 dp in pixels. At
    // density 2.0, for example, that is 500 x 120.
    manager.addBoundWidget(id, AppWidgetProviderInfo().apply {
        this.provider = provider
        minWidth = 250 * app.resources.displayMetrics.density.toInt()
        minHeight = 60 * app.resources.displayMetrics.density.toInt()
    })
    // Robolectric hands an explicit broadcast to every receiver whose filter takes its action too: the other
    // widgets' receivers are taken off, as Android would not ask them.
    shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        .filter { it is AppWidgetProvider && it.javaClass != receiver }.forEach { app.unregisterReceiver(it) }
    // The component limits the update to this provider, and the ids extra holds only this widget's
    // id.
    app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    // Built afresh from the widget's last views, as a host shows them (Robolectric's in-place update leaves a list's
    // rows as they were), and laid out on a 250 x 600 dp home-screen cell, so a list shows its rows.
    return {
        // Returns null while the widget has no views yet, which lets waitFor keep polling instead
        // of failing.
        runCatching { manager.reconstructWidgetViewAsIfPhoneWasRotated(id); manager.getViewFor(id) }.getOrNull()?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(250 * app.resources.displayMetrics.density.toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600 * app.resources.displayMetrics.density.toInt(), View.MeasureSpec.EXACTLY))
            // Laid out at the origin with the measured size, so child positions are set before the
            // tests read or click them.
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
}
