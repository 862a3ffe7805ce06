package app.calllog.widget

import app.callerid.util.ClickDebouncer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** ClickActionLambda kind 19: a click within 700 ms of the last one is ignored, and restamps the time. */
class ClickActionLambdaTest {
    @Test
    fun aSecondClickAtOnceIsIgnored() {
        var runs = 0
        val click = ClickActionLambda(ClickDebouncer(), 19, { runs++ })
        click.invoke()
        click.invoke()
        assertEquals(1, runs)
    }

    @Test
    fun anIgnoredClickRestampsTheTime() {
        var runs = 0
        val debouncer = ClickDebouncer()
        debouncer.lastClickTime = System.currentTimeMillis() - 100
        val before = System.currentTimeMillis()
        ClickActionLambda(debouncer, 19, { runs++ }).invoke()
        assertEquals(0, runs)
        assertTrue(debouncer.lastClickTime >= before)
    }

    @Test
    fun aClickAfterTheWindowRuns() {
        var runs = 0
        val debouncer = ClickDebouncer()
        debouncer.lastClickTime = System.currentTimeMillis() - 1000
        ClickActionLambda(debouncer, 19, { runs++ }).invoke()
        assertEquals(1, runs)
    }
}
