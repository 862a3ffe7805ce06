package app.callerid.coroutines

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.gartenia.callerid.model.home.news.NotificationModel
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationClickActionTest {
    @Test
    fun aSearchCardOpensTheSearchForItsNumber() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SearchScreen/{phoneNumber}") { Text("search") }
            }
        }
        ShadowLooper.idleMainLooper()
        val cards = arrayListOf(
            NotificationModel("Welcome", "Welcome", "2", null),
            NotificationModel("Who called?", "Who called?", "search_feature", "+201001112223")
        )

        NotificationClickAction(cards, 0, nav, GlobalScope, PagerState { 4 }, {}, {}, 1).invoke()
        ShadowLooper.idleMainLooper()

        assertEquals("SearchScreen/{phoneNumber}", nav.currentDestination!!.route)
        assertEquals("+201001112223", nav.currentBackStackEntry!!.arguments!!.getString("phoneNumber"))
    }
}
