/*
 * Starts the signed-in app against a fresh local backend in each test and compares the texts of
 * three pager pages: Home, the guide for the user's country, and settings.
 */
package app.navigation

import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import backend.CallerIdBackend
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePagerTest {
    @Test
    fun homePageShowsItsTitleMenuAndCategories() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val activity = startApp(signedInUser())
        // Expected Home texts in screen order: the brand title, English, the menu and caller-id
        // labels, then the categories heading. They are read from resources so the expectation
        // follows the app's strings.
        val home = listOf(activity.getString(R.string.app_brand_title), "English") + listOf(R.string.helpers_menu_search,
            R.string.helpers_menu_second_number, R.string.helpers_menu_premium, R.string.caller_id, R.string.caller_id_disabled,
            R.string.helpers_categories).map(activity::getString)
        var shown = emptyList<String>()
        // Each poll keeps what it read, so the assert reports the last screen the wait saw.
        waitFor { activity.screenTexts().also { shown = it } == home }
        assertEquals(home, shown)
        backend.stop()
    }

    @Test
    fun guidePageShowsTheBusinessCategoriesOfItsCountry() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        // Only a kw category is added, so Restaurants appearing shows the guide loaded kw.
        backend.addBusinessCategory("kw", "Restaurants")
        val activity = startApp(signedInUser())
        activity.clickDescribed("GuideScreen")
        activity.waitForText("Restaurants")
        assertEquals(listOf(activity.getString(R.string.guide_title), "Restaurants"),
            activity.screenTexts().dropWhile { it != activity.getString(R.string.guide_title) })
        backend.stop()
    }

    @Test
    fun settingsPageShowsTheSignedInUserAndItsEntries() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val activity = startApp(signedInUser())
        activity.clickDescribed("SettingsScreen")
        activity.waitForText(activity.getString(R.string.logout))
        val texts = activity.screenTexts().dropWhile { it != activity.getString(R.string.settings) }
        // Only the first four texts from the settings heading on are compared: the heading, the
        // gift banner, then the user's name and number.
        assertEquals(listOf(activity.getString(R.string.settings), activity.getString(R.string.gift_banner_text), "Sara", "+201000000007"), texts.take(4))
        backend.stop()
    }
}
