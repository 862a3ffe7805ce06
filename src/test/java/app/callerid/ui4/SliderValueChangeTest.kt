/*
 * SliderValueChange with 100 adds the drag delta to the percentage and caps the result at 100. For
 * example, 95 + 10 = 105 becomes 100, and 100 − 30 gives 70.
 */
package app.callerid.ui4

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SliderValueChangeTest {
    @Test
    fun draggingTheSliderMovesThePercentageWithinItsRange() {
        val percentage = mutableStateOf(95f)
        val onDrag = SliderValueChange(100, percentage)

        onDrag.invoke(10f)
        assertEquals(100f, percentage.value)

        onDrag.invoke(-30f)
        assertEquals(70f, percentage.value)
    }
}
