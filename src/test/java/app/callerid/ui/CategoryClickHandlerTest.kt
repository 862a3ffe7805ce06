/*
 * Checks that CategoryClickHandler, given the index of a tapped item, navigates to the category
 * route with that category's name and id and the selected country's code. A NavHost on a bare
 * ComponentActivity declares the guide route and the parameterised category route. The looper is
 * idled after composing and after the click.
 */
package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.lorviTec.Category
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CategoryClickHandlerTest {
    @Test
    fun tappingAGuideCategoryOpensItForTheChosenCountry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "GuideScreen") {
                composable("GuideScreen") { Text("guide") }
                composable("GuideScreen/{name}/{selectedCountryCode}/{categoryId}") { Text("category") }
            }
        }
        ShadowLooper.idleMainLooper()

        // Index 1 picks the second category, id 7 named Pharmacies, so the result shows the index
        // is used rather than the first item; EG is the value expected as selectedCountryCode.
        CategoryClickHandler(
            nav, mutableStateOf(BusinessCountry("Egypt", "20", "EG", "eg")),
            mutableStateOf(listOf(Category(3, null, "Hotels"), Category(7, null, "Pharmacies"))), 0
        ).invoke(1)
        ShadowLooper.idleMainLooper()

        val arguments = nav.currentBackStackEntry!!.arguments!!
        assertEquals("Pharmacies", arguments.getString("name"))
        assertEquals("EG", arguments.getString("selectedCountryCode"))
        // The id comes back as a string, since the route declares no argument type.
        assertEquals("7", arguments.getString("categoryId"))
    }
}
