/*
 * Walks the business guide of the running app against a local backend. directory() seeds it before
 * each test with a kw category Food, its subcategories Grills and Bakeries, and two rated
 * businesses under Grills. openGuide starts the signed-in app, opens the guide page and taps the
 * given rows, so a test names only the path to the screen it checks. It then compares that
 * screen's texts in order. Other tests cover the country picker and the two guide routes that open
 * the pager.
 */
package app.features

import android.app.Activity
import app.callerid.ui.click
import app.callerid.ui.clickInWindows
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.callerid.ui.windowTexts
import backend.CallerIdBackend
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.selectedPage
import com.gartenia.callerid.startApp
import com.gartenia.callerid.startAppAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GuideRoutesTest {
    private val backend = CallerIdBackend().start()

    @Before
    fun directory() {
        backend.useAsAppBackend()
        // addBusinessCategory returns the new category. Later calls pass it as the parent of a
        // subcategory or as the category of a business.
        val food = backend.addBusinessCategory("kw", "Food")
        val grills = backend.addBusinessCategory("kw", "Grills", food)
        backend.addBusinessCategory("kw", "Bakeries", food)
        // The rating and the field map show on the entity screen: 4 becomes "★ 4" and Phone
        // becomes "Phone: 22334455".
        backend.addBusiness(grills, "Kabab House", 4, mapOf("Phone" to "22334455"))
        backend.addBusiness(grills, "Charcoal Corner", 3, mapOf("Phone" to "22001100"))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun categoryScreenListsTheSubcategories() {
        val activity = openGuide("Food")
        // The opened category's title comes first, then its subcategories in the order they were
        // added.
        waitFor { activity.screenTexts() == listOf("Food", "Grills", "Bakeries") }
        assertEquals(listOf("Food", "Grills", "Bakeries"), activity.screenTexts())
    }

    @Test
    fun subcategoryScreenListsItsBusinesses() {
        val activity = openGuide("Food", "Grills")
        // Businesses follow the subcategory's title in the order they were added.
        waitFor { activity.screenTexts() == listOf("Grills", "Kabab House", "Charcoal Corner") }
        assertEquals(listOf("Grills", "Kabab House", "Charcoal Corner"), activity.screenTexts())
    }

    @Test
    fun entityScreenShowsTheBusiness() {
        val activity = openGuide("Food", "Grills", "Kabab House")
        waitFor { activity.screenTexts() == listOf("Kabab House", "★ 4", "Phone: 22334455") }
        assertEquals(listOf("Kabab House", "★ 4", "Phone: 22334455"), activity.screenTexts())
    }

    /** On a phone of common height (411 x 891 dp), where the sheet's list shows all six rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun countryPickerOffersSixCountriesAndLoadsTheChosenOnesCategories() {
        // These sa categories are added beside the kw ones, so they are expected only after Saudi
        // Arabia is picked.
        backend.addBusinessCategory("sa", "Hotels")
        backend.addBusinessCategory("sa", "Clinics")
        // With no rows, openGuide only opens the guide page. Food showing means the kw list has
        // loaded.
        val activity = openGuide()
        activity.waitForText("Food")
        activity.clickDescribed("Country Flag")
        val countries = listOf(
            "Kuwait (+965)", "Saudi Arabia (+966)", "Oman (+968)",
            "United Arab Emirates (+971)", "Bahrain (+973)", "Qatar (+974)"
        )
        waitFor { windowTexts().containsAll(countries) }
        // Filtering the window texts down to the six and comparing them with the list checks their
        // order as well as their presence.
        assertEquals(countries, windowTexts().filter { it in countries })
        // The guide's flag and each country's flag load from the backend, one colour per country.
        waitFor { backend.flagRequests.toSet() == setOf("kw", "sa", "om", "ae", "bh", "qa") }
        clickInWindows("Saudi Arabia (+966)")
        // Waiting for Food to disappear as well shows the list was replaced by the new country's
        // categories, not merely extended.
        waitFor { activity.screenTexts().containsAll(listOf("Hotels", "Clinics")) && "Food" !in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Hotels", "Clinics")))
    }

    @Test
    fun guideScreenOpensThePagerOnItsPage() {
        // As on the block page, the route name selects the pager page of the same name.
        val activity = startAppAt(signedInUser(), "GuideScreen")
        waitFor { activity.selectedPage() == "GuideScreen" }
        assertEquals("GuideScreen", activity.selectedPage())
    }

    @Test
    fun guideSwipeScreenOpensThePagerOnItsPage() {
        // The Swipe route differs in name but must select the same GuideScreen page.
        val activity = startAppAt(signedInUser(), "GuideScreenSwipe")
        waitFor { activity.selectedPage() == "GuideScreen" }
        assertEquals("GuideScreen", activity.selectedPage())
    }

    /** Starts the app, opens the bar's guide page and taps [rows] in turn, each once the screen shows it. */
    private fun openGuide(vararg rows: String): Activity {
        val activity = startApp(signedInUser())
        activity.clickDescribed("GuideScreen")
        // Each row is waited for before the tap, because the list fills from the backend after the
        // screen opens.
        rows.forEach { activity.waitForText(it); activity.click(it) }
        return activity
    }
}
