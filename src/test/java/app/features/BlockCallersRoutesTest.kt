package app.features

import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import backend.CallerIdBackend
import com.gartenia.callerid.selectedPage
import com.gartenia.callerid.startAppAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockCallersRoutesTest {
    private val backend = CallerIdBackend().start()

    @Before
    fun serve() = backend.useAsAppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun blockCallersScreenOpensThePagerOnItsPage() {
        val activity = startAppAt(signedInUser(), "BlockCallersScreen")
        waitFor { activity.selectedPage() == "BlockCallersScreen" }
        assertEquals("BlockCallersScreen", activity.selectedPage())
    }

    @Test
    fun blockCallersSwipeScreenOpensThePagerOnItsPage() {
        val activity = startAppAt(signedInUser(), "BlockCallersScreenSwipe")
        waitFor { activity.selectedPage() == "BlockCallersScreen" }
        assertEquals("BlockCallersScreen", activity.selectedPage())
    }
}
