/*
 * Sends two downward drags of 150 and 160 to DragDismissLambda with a threshold of 100f. It checks
 * that each drag is forwarded, that the dismissed flag is set, that progress falls to 0 and that
 * the dismiss callback runs once.
 */
package app.callerid.ui4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import app.functions.BinaryFunction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DragDismissLambdaTest {
    @Test
    fun aLongDownwardDragDismissesOnce() {
        val moves = mutableListOf<Pair<Any?, Any?>>()
        var dismissed = 0
        val isDismissed = mutableStateOf<Any?>(false)
        val progress = mutableStateOf<Any?>(1f)
        val latch = mutableStateOf<Any?>(false)
        val drag = DragDismissLambda(210, BinaryFunction { x, y -> moves.add(x to y) }, 100f, { dismissed++ }, isDismissed, progress, latch)
        // One pressed pointer change at the origin is reused for both drags; only the drag offsets
        // differ.
        val change = PointerInputChange(PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false)

        drag.invoke(change, Offset(0f, 150f))
        drag.invoke(change, Offset(0f, 160f))

        // Each vertical offset reaches the BinaryFunction as an Int first argument, with 0 as the
        // second; for example, Offset(0f, 150f) arrives as 150 to 0.
        assertEquals(listOf<Pair<Any?, Any?>>(150 to 0, 160 to 0), moves)
        assertEquals(true, isDismissed.value)
        assertEquals(0f, progress.value)
        // Both drags exceed 100f, yet the callback ran once; the second drag does not dismiss
        // again.
        assertEquals(1, dismissed)
    }
}
