/*
 * Fills a LazyColumn with 40 rows of 48 dp and passes the visible items to ScrollEndCollector in
 * three cases. At the top, nothing is asked. At the last row while loading, nothing is asked. At
 * the last row when not loading, one load is asked.
 */
package app.callerid.ui4

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScrollEndCollectorTest {
    @Test
    fun moreIsAskedForOnlyNearTheEndAndWhenNotLoading() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var list: LazyListState
        activity.setContent {
            list = rememberLazyListState()
            LazyColumn(state = list) { items(40) { Text("row $it", Modifier.height(48.dp)) } }
        }
        ShadowLooper.idleMainLooper()
        var asked = 0
        val onLoadMore = cc.a_2 { asked++ }

        // At the top the last visible index is far from 39, so no further load is requested.
        ScrollEndCollector(list, false, onLoadMore).emit(list.layoutInfo.visibleItemsInfo)
        assertEquals(0, asked)

        // scrollToItem suspends, which is why the test body runs inside runBlocking.
        list.scrollToItem(39)
        ScrollEndCollector(list, true, onLoadMore).emit(list.layoutInfo.visibleItemsInfo)
        assertEquals(0, asked)
        // The list position is the same as the line above; only the loading flag changes, so the
        // flag alone blocks or allows the request.
        ScrollEndCollector(list, false, onLoadMore).emit(list.layoutInfo.visibleItemsInfo)
        assertEquals(1, asked)
    }
}
