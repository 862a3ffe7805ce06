package app.features

import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.selectedPage
import com.gartenia.callerid.startAppAt
import com.solvidor.voice.utils.ShadowMediaUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaUtils::class], instrumentedPackages = ["com.solvidor.voice.utils"])
class GuideRoutesTest {
    private val backend = CallerIdBackend().start()
    private var food = 0
    private var grills = 0
    private var kabab = 0

    @Before
    fun directory() {
        backend.useAsAppBackend()
        food = backend.addBusinessCategory("kw", "Food")
        grills = backend.addBusinessCategory("kw", "Grills", food)
        backend.addBusinessCategory("kw", "Bakeries", food)
        kabab = backend.addBusiness(grills, "Kabab House", 4, mapOf("Phone" to "22334455"))
        backend.addBusiness(grills, "Charcoal Corner", 3, mapOf("Phone" to "22001100"))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun categoryScreenListsTheSubcategoriesAndOpensOne() {
        val activity = startAppAt(signedInUser(), "GuideScreen/Food/kw/$food")
        activity.waitForText("Bakeries")
        assertTrue(activity.screenTexts().containsAll(listOf("Food", "Grills", "Bakeries")))
        activity.click("Grills")
        activity.waitForText("Kabab House")
        assertTrue(activity.screenTexts().containsAll(listOf("Grills", "Kabab House", "Charcoal Corner")))
    }

    @Test
    fun subcategoryScreenListsItsBusinessesAndOpensOne() {
        val activity = startAppAt(signedInUser(), "GuideSubcategoriesScreen/Grills/kw/$grills")
        activity.waitForText("Charcoal Corner")
        assertTrue(activity.screenTexts().containsAll(listOf("Grills", "Kabab House", "Charcoal Corner")))
        activity.click("Kabab House")
        activity.waitForText("22334455")
        assertTrue(activity.screenTexts().any { it.contains("Kabab House") })
    }

    @Test
    fun entityScreenShowsTheBusiness() {
        val activity = startAppAt(signedInUser(), "GuideEntityScreen/$kabab")
        activity.waitForText("22334455")
        assertTrue(activity.screenTexts().any { it.contains("Kabab House") })
        assertTrue(activity.screenTexts().any { it.contains("22334455") })
    }

    @Test
    fun guideScreenOpensThePagerOnItsPage() {
        val activity = startAppAt(signedInUser(), "GuideScreen")
        waitFor { activity.selectedPage() == "GuideScreen" }
        assertEquals("GuideScreen", activity.selectedPage())
    }

    @Test
    fun guideSwipeScreenOpensThePagerOnItsPage() {
        val activity = startAppAt(signedInUser(), "GuideScreenSwipe")
        waitFor { activity.selectedPage() == "GuideScreen" }
        assertEquals("GuideScreen", activity.selectedPage())
    }
}
