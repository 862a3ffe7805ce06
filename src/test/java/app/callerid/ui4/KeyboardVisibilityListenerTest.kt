/*
 * Attaches KeyboardVisibilityListener to the global layout events of a plain FrameLayout and
 * forces a layout pass while no soft keyboard is shown. It checks that the listener reports hidden
 * and gives a height of type Dp. The listener's two values reach two states through a StateSetter
 * wrapped in a BinaryFunction.
 */
package app.callerid.ui4

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.callerid.contact.StateSetter
import app.functions.BinaryFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KeyboardVisibilityListenerTest {
    @Test
    fun withNoKeyboardTheLayoutKeepsItHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val shown = mutableStateOf<Any?>(null)
        val height = mutableStateOf<Any?>(null)
        // Both states start null, so any value after layout must have come from the listener.
        val keep = StateSetter(shown, height, 0)
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(root, Density(1f), BinaryFunction { a, b -> keep(a, b) })
        )

        // requestLayout followed by idling the main looper makes a layout pass run, which fires
        // the global layout listener.
        root.requestLayout()
        ShadowLooper.idleMainLooper()

        assertEquals(false, shown.value)
        // Only the type of the height is checked, not its value.
        assertTrue(height.value is Dp)
    }
}
