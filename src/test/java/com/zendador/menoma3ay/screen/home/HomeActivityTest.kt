/*
 * Tests drive HomeActivity under Robolectric against MenoM3ayBackend, an in-process fake server
 * that each test seeds with users, contacts, categories, limits or prompts. A test either signs a
 * user in by saving a session in AppPreferences and pointing ApiConfig.baseUrl at the backend
 * before building HomeActivity, or goes through the splash with startHomeFromSplash. It then taps
 * views, waits with waitFor until the screen or the backend reaches the expected state, and
 * asserts on shown texts, started intents, dialogs and recorded requests. Shared helpers fake
 * connectivity, run a search, write a gallery picture and deliver a push.
 */
package com.zendador.menoma3ay.screen.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.login.view.LoginActivity
import android.view.View
import android.widget.TextView
import com.zendador.menoma3ay.screen.menom3ay.MenoM3ayFragment
import com.zendador.menoma3ay.screen.search.view.SearchFragment
import com.zendador.menoma3ay.screen.searchLog.view.SearchLogFragment
import com.zendador.menoma3ay.screen.setLanguage.view.LanguagesFragment
import com.zendador.menoma3ay.screen.share.view.ShareFragment
import app.callerid.ui.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendador.menoma3ay.screen.splash.SplashActivity
import com.zendador.menoma3ay.utils.AdType
import com.zendador.menoma3ay.shownWords
import com.zendador.menoma3ay.showsInWindow
import com.zendador.menoma3ay.startHomeFromSplash
import com.zendador.menoma3ay.tapShown
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class HomeActivityTest {
    /**
     * JUnit builds a new instance for every test method, so each test starts its own backend and
     * sees none of another test's seeded data.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() {
        // Runs after every test, passing or failing, so the backend never outlives its test.
        backend.stop()
        // FirebaseRemoteConfig.getInstance() is one shared object, so each key is served again
        // with null; without this, ad settings served by one test would still be there when the
        // next test's splash reads them.
        listOf("ads_setting", "ads", "app_api_url_pro").forEach { FirebaseRemoteConfig.getInstance().serve(it, null) }
    }

    /** A signed-in user with no subscription starts the app, whose splash takes the ad settings from remote config, and lands on Home. */
    private fun startWithAds(ads: String): HomeActivity {
        // The ad mode is served as the enum's ordinal written as a string, so this value moves if
        // AdType's constants are reordered.
        val config = FirebaseRemoteConfig.getInstance()
        config.serve("ads_setting", AdType.TIME_VIEWER.ordinal.toString())
        // The ad list is served as raw JSON text; an empty string is used where no ads are listed.
        config.serve("ads", ads)
        // The backend is handed to the helper so the splash and Home talk to this test's server.
        return startHomeFromSplash(backend)
    }

    /** The colour at the middle of a bottom tab's icon. */
    private fun iconColour(bar: BottomNavigationView, tab: Int): Int =
        (bar.menu.findItem(tab).icon as android.graphics.drawable.BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * Runs at 320x470 dp to check that all five tabs still fit and read well on a small screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun onASmallScreenEachTabShowsItsWordAndItsOwnIconAndTheSelectedOneStandsOut() {
        val activity = startHomeFromSplash(backend)
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigation)!!
        // The home tab comes first because it is the one selected when Home opens.
        val tabs = listOf(R.id.menu_menom3ay, R.id.menu_celebrity, R.id.menu_business, R.id.menu_truth, R.id.menu_settings)
        for (tab in tabs) {
            val item = bar.findViewById<View>(tab)!!
            // Checks each tab's whole item, its label text and its icon view, so a tab whose word
            // or icon is clipped away fails.
            assertTrue(showsInWindow(item))
            assertTrue(shownWords(item).contains(bar.menu.findItem(tab).title.toString()))
            assertTrue(showsInWindow(item.findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view)!!))
        }
        // drop(1) leaves the four unselected tabs in order celebrity, business, truth, settings,
        // so index 1 of this list is the business tab.
        val unselected = tabs.drop(1).map { iconColour(bar, it) }
        // Four distinct colours among four icons means no two unselected tabs share an icon
        // colour.
        assertEquals(4, unselected.toSet().size)
        val home = iconColour(bar, R.id.menu_menom3ay)
        // The selected home icon must differ from every unselected icon, which is how the
        // selection stands out.
        assertFalse(home in unselected)

        // After business is selected its icon must leave its old unselected colour, and home's
        // icon must leave its selected colour.
        tapShown(bar, R.id.menu_business)
        waitFor { bar.selectedItemId == R.id.menu_business }
        assertTrue(iconColour(bar, R.id.menu_business) != unselected[1])
        assertTrue(iconColour(bar, R.id.menu_menom3ay) != home)
    }

    /**
     * A signed-in user opens Home, and Home fetches the profile from the server and stores its
     * name locally.
     */
    @Test
    fun homeShowsItsTabsAndSyncsTheProfile() {
        backend.addUser("7", "key-7")
        backend.setName("7", "Sara")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // The expiry is now plus 3,600,000 ms, one hour ahead, so the saved session counts as
        // usable.
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // The logged-in flag is set apart from the saved user; both are set before Home starts.
        prefs.setLoggedIn(true)
        // Must be set before the activity is built, because Home starts its requests during setup.
        ApiConfig.baseUrl = backend.baseUrl

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // All five bottom tabs exist even before any network answer arrives.
        assertEquals(5, activity.findViewById<BottomNavigationView>(R.id.navigation)!!.menu.size())
        // Polls by hand for up to 30 seconds: each pass runs the main looper's posted work, then
        // sleeps 20 ms so the network thread can progress.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (prefs.loginResponse.name != "Sara" && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Fails here with the stored name if the 30-second deadline passed without the sync.
        assertEquals("Sara", prefs.loginResponse.name)
    }

    @Test
    fun withoutAUsableSessionHomeSendsTheUserToLogin() {
        // No user was saved, so there is no usable session.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertFalse(AppPreferences(activity).isLoggedIn())
        // Home itself started LoginActivity; nextStartedActivity returns the intent it launched.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Accepting the celebrity tab's terms once is remembered, and the tab then lists the server's
     * categories.
     */
    @Test
    fun celebrityTermsOnceAcceptedAreNotShownAgain() {
        backend.addUser("7", "key-7")
        backend.addCelebrityCategory(5, "Music")
        backend.addCelebrityCategory(6, "Sport")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        // visible() attaches the window, without which isShown stays false for every view.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // Gives false both when the view is missing and when it is hidden, so waits can wait for
        // either appearing or disappearing.
        fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

        // The first visit to the celebrity tab shows the terms; the agree box must be ticked
        // before Accept.
        activity.findViewById<View>(R.id.menu_celebrity)!!.performClick()
        waitFor { shown(R.id.btnAccept) }
        activity.findViewById<View>(R.id.chAgree)!!.performClick()
        activity.findViewById<View>(R.id.btnAccept)!!.performClick()
        // Waits for both the tab's content to show and the terms to go, so the accept really
        // closed them.
        waitFor { shown(R.id.fragCelebrity_searchTv) && !shown(R.id.btnAccept) }

        // Leaves the tab and waits for its content to hide before returning, so the second visit
        // is a real re-entry.
        activity.findViewById<View>(R.id.menu_menom3ay)!!.performClick()
        waitFor { !shown(R.id.fragCelebrity_searchTv) }
        activity.findViewById<View>(R.id.menu_celebrity)!!.performClick()
        waitFor { shown(R.id.fragCelebrity_searchTv) }
        // On the second visit the terms do not come back.
        assertFalse(shown(R.id.btnAccept))

        // The tab's categories entry lists the server's celebrity categories.
        waitFor { shown(R.id.fragCelebrity_allCategoriesBtn) }
        // Opens the categories dialog, which is hosted in the celebrity fragment's child fragment
        // manager.
        activity.findViewById<View>(R.id.fragCelebrity_allCategoriesBtn)!!.performClick()
        // single() fails the test if there is not exactly one CelebrityFragment in the activity.
        val celebrity = activity.supportFragmentManager.fragments.filterIsInstance<com.zendador.menoma3ay.screen.celebrity.view.CelebrityFragment>().single()
        // Rather than reading laid-out rows, creates and binds a view holder for every adapter
        // position and collects its texts, so rows not yet drawn are counted too; gives an empty
        // list while the dialog or its list is absent.
        fun categories() = (celebrity.childFragmentManager.findFragmentByTag("category dialog")?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgCategory_catListRv))?.let { list ->
                @Suppress("UNCHECKED_CAST")
                val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
                (0 until adapter.itemCount).flatMap { row ->
                    texts(adapter.createViewHolder(list, adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }.itemView)
                }
            }.orEmpty()
        // containsAll lets the list hold other entries besides the two seeded names.
        waitFor { categories().containsAll(listOf("Music", "Sport")) }
    }

    /** Two celebrities sent from the Celebrities tab, each with the category picked for it, carry that category's server id. */
    @Test
    fun celebritiesSentFromTheirTabCarryThePickedCategoriesIds() {
        // Categories get server ids 5 and 6; the final assertion expects exactly these ids back on
        // the submitted celebrities.
        backend.addCelebrityCategory(5, "Music")
        backend.addCelebrityCategory(6, "Sport")
        // Connectivity is faked before start, because the app checks it before calling the server.
        connectToInternet()
        // An empty ad list; the test at the end of this class shows that with it no ad dialog
        // opens on a tab change.
        val activity = startWithAds("")
        fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
        activity.findViewById<View>(R.id.menu_celebrity)!!.performClick()
        waitFor { shown(R.id.btnAccept) }
        activity.findViewById<View>(R.id.chAgree)!!.performClick()
        activity.findViewById<View>(R.id.btnAccept)!!.performClick()
        // The add button appears only after the terms have been accepted.
        waitFor { shown(R.id.fragCelebrity_addCelebrityIv) }
        // Searches the fragment tree depth first: the tag in this manager first, then each child
        // fragment's own manager, returning the first match.
        fun find(fm: androidx.fragment.app.FragmentManager, tag: String): androidx.fragment.app.Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }
        // Returns the dialog's view only while it is shown, so a dismissed or hidden dialog reads
        // as null.
        fun dialog(tag: String) = find(activity.supportFragmentManager, tag)?.view?.takeIf { it.isShown }

        // Walks the whole add form as a person would: category, picture, name, one social account,
        // then submit and confirm.
        fun send(name: String, category: String) {
            activity.findViewById<View>(R.id.fragCelebrity_addCelebrityIv)!!.performClick()
            // Each nested dialog is awaited before use because fragment dialogs are added by
            // posted transactions.
            waitFor { dialog("add celebrity dlg") != null }
            val form = dialog("add celebrity dlg")!!
            form.findViewById<View>(R.id.dlgAddCelebrity_selectCatsTv)!!.performClick()
            // Waits until the picker shows exactly two rows, one for each seeded category.
            waitFor { dialog("SelectCategoryDialog")?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgSelectCategory_catListRv)?.childCount == 2 }
            val picker = dialog("SelectCategoryDialog")!!
            val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgSelectCategory_catListRv)!!
            (0 until rows.childCount).map { rows.getChildAt(it) }.single { shownTexts(it).contains(category) }.performClick()
            // Closing the picker with its back icon must leave the chosen category as the form's
            // label.
            picker.findViewById<View>(R.id.dlgSelectCategory_backIv)!!.performClick()
            waitFor { dialog("SelectCategoryDialog") == null }
            assertEquals(category, form.findViewById<TextView>(R.id.dlgAddCelebrity_selectCatsTv)!!.text.toString())

            // The picture comes from the gallery the phone offers.
            form.findViewById<View>(R.id.dlgAddCelebrity_profileIv)!!.performClick()
            // Choosing a photo starts an activity for a result; the test answers it with RESULT_OK
            // and a file URI, as a gallery app would.
            waitFor { dialog("dialog choose image") != null }
            dialog("dialog choose image")!!.findViewById<View>(R.id.dlgChooseImage_choosePhotoCv)!!.performClick()
            val gallery = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.parse(picture(name))))
            // The chooser closes once the picked image is received.
            waitFor { dialog("dialog choose image") == null }

            // The social id is the name in lower case, so each of the two celebrities gets a
            // distinct account.
            form.findViewById<android.widget.EditText>(R.id.dlgAddCelebrity_nameEt)!!.setText(name)
            // The form's account entry opens the account type picker, and Instagram then opens the
            // id dialog.
            form.findViewById<View>(R.id.dlgAddCelebrity_addAccountTv)!!.performClick()
            waitFor { dialog("selectAccountSocial") != null }
            dialog("selectAccountSocial")!!.findViewById<View>(R.id.dlgSelectAccountType_instagramBtn)!!.performClick()
            waitFor { dialog("dialogSocialId") != null }
            dialog("dialogSocialId")!!.findViewById<android.widget.EditText>(R.id.dlgSocialId_userIdEt)!!.setText(name.lowercase())
            dialog("dialogSocialId")!!.findViewById<View>(R.id.dlgSocialId_addBtn)!!.performClick()
            waitFor { dialog("dialogSocialId") == null }

            // Counts submissions before tapping submit, so the wait can tell the new one arrived;
            // on the second call one already exists.
            val sent = backend.submittedCelebrities.size
            form.findViewById<View>(R.id.dlgAddCelebrity_submitBtn)!!.performClick()
            // Waits for both the server to record the submission and the success dialog to show.
            waitFor { backend.submittedCelebrities.size == sent + 1 && dialog("success dialog") != null }
            dialog("success dialog")!!.findViewById<View>(R.id.dlgSuccess_okBtn)!!.performClick()
            // Confirming success closes the add form, ready for the next call.
            waitFor { dialog("add celebrity dlg") == null }
        }

        // Sent in order, so the expected list's order matches submission order.
        send("Sara", "Music")
        send("Omar", "Sport")
        // category_ids arrives as a string, so ids 5 and 6 are compared as "5" and "6".
        assertEquals(listOf("Sara" to "5", "Omar" to "6"), backend.submittedCelebrities.map { it["name"] to it["category_ids"] })
    }

    /**
     * Collects texts depth first in child order; EditText and Button count as TextView, empty
     * texts are kept, and views that are neither yield nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A backend that requires version 9 must make Home show its update dialog, with this exact
     * message.
     */
    @Test
    fun anAppOlderThanTheServerTakesIsAskedToUpdateAtHome() {
        backend.addUser("7", "key-7")
        backend.setName("7", "Sara")
        backend.minimumVersion = 9
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The dialog is searched among the activity's fragments rather than by tag.
        waitFor { activity.supportFragmentManager.fragments.any { it is com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog>().single()
        assertEquals("A new version is out: update the app to go on",
            dialog.requireView().findViewById<TextView>(R.id.tvUpdateMessage)!!.text.toString())
        // The profile name is not stored, so the profile sync does not complete while the update
        // is required.
        assertTrue(prefs.loginResponse.name != "Sara")
    }

    /**
     * On a small screen, each Home entry opens its card when a person taps the entry that holds
     * the visible word.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun homeCardsOpenByTappingTheEntriesAPersonSees() {
        // Three languages are seeded; the last one's flag is false while the first two are true.
        backend.addLanguage("ar", "Arabic", "العربية", true)
        backend.addLanguage("en", "English", "English", true)
        backend.addLanguage("fr", "French", "Français", false)
        val activity = startHomeFromSplash(backend)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MenoM3ayFragment>().single()
        // The one visible child fragment of the home fragment; null when none or more than one is
        // visible.
        fun card() = home.childFragmentManager.fragments.singleOrNull { it.isVisible }
        // Checks the entry shows, its label has text, and the label sits inside the entry by
        // walking the label's parent chain, then taps the entry.
        fun tapEntry(entry: Int, label: Int) {
            val holder = activity.findViewById<View>(entry)!!
            val word = activity.findViewById<TextView>(label)!!
            assertTrue(holder.isShown && word.text.isNotEmpty())
            assertTrue(generateSequence(word.parent as? View) { it.parent as? View }.any { it === holder })
            holder.performClick()
        }

        // Each card is awaited both as the right fragment type and as actually showing in the
        // window.
        tapEntry(R.id.fragMenolnLanguages, R.id.languageTV)
        waitFor { card() is LanguagesFragment }
        waitFor { showsInWindow(card()!!.requireView()) }
        tapEntry(R.id.fragMenolnSearchLog, R.id.searchLogTV)
        waitFor { card() is SearchLogFragment }
        waitFor { showsInWindow(card()!!.requireView()) }
        tapEntry(R.id.fragMenolnShare, R.id.shareTV)
        waitFor { card() is ShareFragment }
        // The share card's root is placed directly in the home fragment's card container.
        assertTrue(card()!!.requireView().parent === activity.findViewById<View>(R.id.fragMeno_cardContainer))
        // The card has room on a small screen: its share entry shows with its word and opens the share chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // A person scrolls the card down to its share entry.
        val shareApp = card()!!.requireView().findViewById<View>(R.id.fragShareCardShareApp)!!
        // Asks the card's scrolling parents to bring the share entry into view, as a person
        // scrolling down would, so tapShown finds it showing.
        shareApp.requestRectangleOnScreen(android.graphics.Rect(0, 0, shareApp.width, shareApp.height), true)
        tapShown(card()!!.requireView(), R.id.fragShareCardShareApp)
        // The chooser starts through a posted step, so the test waits before reading it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The share entry opens Android's app chooser rather than one fixed app.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    /**
     * With notifications turned off, opening the history shows the server's prompt, and Settings
     * opens the app's system settings page.
     */
    @Test
    fun withNotificationsOffTheHistoryAsksToTurnThemOnAndSettingsOpensTheAppsSettings() {
        backend.addUser("7", "key-7")
        // The prompt's title and message come from the backend.
        backend.notificationPrompt = mapOf("prompt" to "Turn on notifications", "denied_prompt_msg" to "Know who searched for you")
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's notification manager is told notifications are off for the app.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        connectToInternet()
        val prefs = AppPreferences(app)
        prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        // Started after the session is saved, so Home does not redirect to login.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

        // The history entry is tapped directly, without first checking that it shows.
        activity.findViewById<View>(R.id.fragMenolnSearchLog)!!.performClick()
        // Takes the latest Robolectric dialog only while it shows, and returns the root of the
        // view holding the okay card.
        fun prompt() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.cardOkay)?.rootView
        waitFor { prompt() != null }
        val dialog = prompt()!!
        // Exact shown words in order: title, message and the two button labels.
        assertEquals(listOf("Turn on notifications", "Know who searched for you", "Later", "Settings"), shownTexts(dialog))
        shadowOf(app).clearNextStartedActivities()
        // Taps the okay card after checking it shows and holds the word Settings.
        tapWord(dialog, R.id.cardOkay, "Settings")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data URI names this app's package, so the settings page opened is this app's own.
        assertEquals("package:" + app.packageName, started.dataString)
        // Choosing Settings marks the prompt as no longer due.
        assertFalse(prefs.isNotificationPromptDue())
        waitFor { prompt() == null }
    }

    /**
     * A number on the clipboard is offered at Home, and confirming searches it and lists the
     * contact's name.
     */
    @Test
    fun aCopiedNumberIsOfferedAtHomeAndSearchFindsItsName() {
        val app = RuntimeEnvironment.getApplication()
        connectToInternet()
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali"))
        val prefs = AppPreferences(app)
        prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        prefs.setLoggedIn(true)
        // Two one-time hints are marked as already seen before Home starts.
        prefs.setShareNumberHintShown(true)
        prefs.setCallerIdHelpSeen(true)
        ApiConfig.baseUrl = backend.baseUrl
        // The clipboard holds the number in international form with the +966 prefix, while the
        // contact is stored as a local 05 number with country code sa; the search is expected to
        // match them.
        app.getSystemService(android.content.ClipboardManager::class.java)!!
            .setPrimaryClip(android.content.ClipData.newPlainText("number", "+966501234567"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

        // The confirm dialog is looked up by tag and counts only while shown.
        fun confirm() = activity.supportFragmentManager.findFragmentByTag("SearchConfirmDialog")?.view?.takeIf { it.isShown }
        waitFor { confirm() != null }
        val dialog = confirm()!!
        // The dialog shows the copied number exactly as it was on the clipboard.
        assertEquals(listOf("Tap Search in MenoM3ay", "+966501234567", "Cancel", "Search"), shownTexts(dialog))
        tapWord(dialog, R.id.dlgConfirmcardYes, "Search")
        // Names in the rows of the visible search screen's result list, or an empty list when no
        // search screen is visible.
        fun names() = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull { it.isVisible }
            ?.requireView()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)?.let { list ->
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.rowSearch_nameTv)?.text?.toString() }
            }.orEmpty()
        waitFor { "Ahmed Ali" in names() }
    }

    /**
     * On a small screen the history lists its rows newest first, one row's delete removes only
     * that search, and Clear asks before emptying the log.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun onASmallScreenTheHistoryShowsItsRowsARowsDeleteRemovesItAndClearAsksFirstThenEmptiesIt() {
        // The user searched for two numbers earlier: the server keeps them in the user's log, newest first.
        backend.addSearchLog("7", MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali"))
        // Added second, so it is the newer entry and is expected first in the list.
        backend.addSearchLog("7", MenoM3ayBackend.Contact("c2", "0559876543", "sa", "Sara Omar"))
        connectToInternet()
        val activity = startHomeFromSplash(backend)
        val root = activity.window.decorView
        tapShown(root, R.id.fragMenolnSearchLog)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MenoM3ayFragment>().single()
        fun history() = home.childFragmentManager.fragments.filterIsInstance<SearchLogFragment>().singleOrNull { it.isVisible }?.view
        waitFor { history() != null }
        val list = history()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Only rows that actually show in the window are kept, so recycled or off-screen children
        // are not counted.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { showsInWindow(it) }
        fun names() = rows().map { it.findViewById<TextView>(R.id.recycleSLogTvName)!!.text.toString() }
        waitFor { names() == listOf("Sara Omar", "Ahmed Ali") }
        assertEquals(listOf("Sara Omar", "Ahmed Ali"), names())

        // Deleting the first, newest row must leave only the older search on the server and on
        // screen.
        tapShown(rows().first(), R.id.rowSearchLnLRightDelete)
        waitFor { backend.searchLog("7") == listOf("Ahmed Ali") }
        waitFor { names() == listOf("Ahmed Ali") }

        // Clear does not delete at once; it opens a confirm dialog first.
        tapShown(history()!!, R.id.fragSearchLogIvClear)
        fun confirm() = activity.supportFragmentManager.fragments
            .filterIsInstance<com.zendador.menoma3ay.screen.home.dialogs.DeleteLogDialog>().singleOrNull()?.view?.takeIf { it.isShown }
        waitFor { confirm() != null }
        // Exact words of the confirm dialog, including its two buttons.
        assertEquals(listOf("Clear all your searches?", "Cancel", "Delete"), shownTexts(confirm()!!))
        tapShown(confirm()!!, R.id.dlgDeleteCardYes)
        // The server's log for the user ends empty after Delete.
        waitFor { backend.searchLog("7").isEmpty() }
        assertEquals(emptyList<Any?>(), backend.searchLog("7"))
    }

    /** Two numbers searched at Home and opened show once each in the history, each with its network. */
    @Test
    fun twoNumbersSearchedAndOpenedShowOnceEachInTheHistoryWithTheirNetworks() {
        // Each contact carries a network name, which the history row is expected to show.
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali", network = "STC"))
        backend.addContact(MenoM3ayBackend.Contact("c2", "0559876543", "sa", "Sara Omar", network = "Mobily"))
        connectToInternet()
        val activity = startHomeFromSplash(backend)
        val root = activity.window.decorView
        // Each pass searches one number in international form and opens its result twice: once on
        // its own and once from the list.
        for ((number, name) in listOf("+966501234567" to "Ahmed Ali", "+966559876543" to "Sara Omar")) {
            // Home's search entry is tapped again on each pass because back returns to Home.
            tapShown(root, R.id.fragMenoLnSearch)
            fun search() = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull { it.isVisible }?.view
            waitFor { search() != null }
            search()!!.findViewById<TextView>(R.id.fragSearch_searchEt)!!.text = number
            tapShown(search()!!, R.id.fragSearch_searchIv)
            // A single match opens at once; the person closes it and opens the result again from the list.
            fun details() = activity.supportFragmentManager.findFragmentByTag("more name dialog")?.view?.takeIf { it.isShown }
            // Waits for the details dialog, closes it by tapping its root, and waits until it is
            // gone.
            fun close() {
                waitFor { details() != null }
                tapShown(details()!!, R.id.dlgContactMoreName_rootCl)
                waitFor { details() == null }
            }
            // A search with one match opens its details at once, so they are closed before the
            // list is used.
            close()
            val results = search()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)!!
            // The single shown row with the expected name; null while the list has not yet laid it
            // out.
            fun row() = (0 until results.childCount).map { results.getChildAt(it) }
                .singleOrNull { it.findViewById<TextView>(R.id.rowSearch_nameTv)?.text?.toString() == name && showsInWindow(it) }
            waitFor { row() != null }
            tapShown(row()!!, R.id.rowSearch_rootCl)
            close()
            // Back returns to Home (its tab stays selected while searching).
            activity.onBackPressed()
            // Runs the back navigation's posted work before the next pass taps Home.
            ShadowLooper.idleMainLooper()
        }
        // After both passes the history is opened from Home.
        tapShown(root, R.id.fragMenolnSearchLog)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<MenoM3ayFragment>().single()
        fun history() = home.childFragmentManager.fragments.filterIsInstance<SearchLogFragment>().singleOrNull { it.isVisible }?.view
        waitFor { history() != null }
        val list = history()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Pairs each shown row's name with its network text, or null when the network view is
        // hidden.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { showsInWindow(it) }.map {
            it.findViewById<TextView>(R.id.recycleSLogTvName)!!.text.toString() to
                it.findViewById<TextView>(R.id.recycleSLogTvNetwork)!!.takeIf { tv -> tv.isShown }?.text?.toString()
        }
        // Each contact appears once, though it was opened twice, and the newer search comes first.
        waitFor { rows() == listOf("Sara Omar" to "Mobily", "Ahmed Ali" to "STC") }
        assertEquals(listOf("Sara Omar" to "Mobily", "Ahmed Ali" to "STC"), rows())
    }

    /** The colour at the left edge of [view] as drawn, where its background's stroke is. */
    private fun edgeColour(view: View): Int {
        // createBitmap throws for a zero width or height, so the view must be laid out before this
        // runs.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        // Reads one pixel in from the left edge at mid height, where the background's stroke is
        // drawn.
        return bitmap.getPixel(1, view.height / 2)
    }

    /** Home marks the chosen entry (Call log history, Language, Share) with an accent stroke, and the mark moves to the entry touched. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homesChosenEntryIsMarkedAndTheMarkMovesToTheEntryTouched() {
        // Native graphics mode lets the drawn pixels carry real colours for the comparison.
        val activity = startHomeFromSplash(backend)
        val root = activity.window.decorView
        val accent = activity.getColor(R.color.accentColor)
        val icons = listOf(R.id.fragMenoIvSearchLog, R.id.fragMenoIvLanguage, R.id.fragMenoIvShare)
        // The icons whose left edge is drawn in the accent colour right now.
        fun marked() = icons.filter { edgeColour(root.findViewById(it)!!) == accent }
        tapShown(root, R.id.fragMenolnSearchLog)
        // Exactly one icon is marked at a time; the list equality also checks which one.
        waitFor { marked() == listOf(R.id.fragMenoIvSearchLog) }
        tapShown(root, R.id.fragMenolnShare)
        waitFor { marked() == listOf(R.id.fragMenoIvShare) }
        // The unmarked icons still draw an edge that is fully opaque, only not in the accent
        // colour.
        val others = listOf(R.id.fragMenoIvSearchLog, R.id.fragMenoIvLanguage).map { edgeColour(root.findViewById(it)!!) }
        assertTrue(others.all { it != accent && android.graphics.Color.alpha(it) == 255 })
    }

    /**
     * Reuses the shared search with the query Ahmed; of the three seeded contacts two match, so
     * the wait expects two rows and compares them as a set, ignoring order.
     */
    private fun searchAhmed(): Pair<HomeActivity, androidx.recyclerview.widget.RecyclerView> {
        val (activity, search) = typeInHomeSearch("Ahmed")
        val results = search.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)!!
        fun names() = (0 until results.childCount).mapNotNull {
            results.getChildAt(it).findViewById<TextView>(R.id.rowSearch_nameTv)?.text?.toString()
        }
        waitFor { names().size == 2 }
        assertEquals(setOf("Ahmed Ali", "Ahmed Saleh"), names().toSet())
        return activity to results
    }

    /** The phone is online, as the app checks before it asks its server. */
    private fun connectToInternet() {
        // Gives the active network the INTERNET capability in Robolectric's connectivity shadow.
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Set by typeInHomeSearch so a test can later drive Home's lifecycle; reading it before that
     * helper runs throws UninitializedPropertyAccessException.
     */
    private lateinit var home: org.robolectric.android.controller.ActivityController<HomeActivity>

    /** A signed-in user opens Home's search entry, types the query and taps search. */
    private fun typeInHomeSearch(query: String): Pair<HomeActivity, SearchFragment> {
        // Seeds one user and three contacts, two sharing a first name, then signs the user in and
        // opens Home.
        val app = RuntimeEnvironment.getApplication()
        connectToInternet()
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali"))
        backend.addContact(MenoM3ayBackend.Contact("c2", "0559876543", "sa", "Ahmed Saleh"))
        backend.addContact(MenoM3ayBackend.Contact("c3", "0551112222", "sa", "Sara Omar"))
        val prefs = AppPreferences(app)
        prefs.saveUser(LoginResponse().apply { userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000 })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        // The controller is kept in home for tests that later pause and stop the activity.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val activity = home.get()

        activity.findViewById<View>(R.id.fragMenoLnSearch)!!.performClick()
        // singleOrNull gives null when there is no search screen or more than one.
        fun search() = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().singleOrNull()
        waitFor { search()?.isVisible == true }
        val search = search()!!
        val box = search.requireView().findViewById<TextView>(R.id.fragSearch_searchEt)!!
        box.text = query
        val go = search.requireView().findViewById<View>(R.id.fragSearch_searchIv)!!
        // The search button must show before it is tapped, so a hidden button fails here instead
        // of clicking silently.
        assertTrue(go.isShown)
        go.performClick()
        // Both are returned because the search fragment hosts later dialogs in its child manager.
        return activity to search
    }

    /** Words shown inside a view, in order. */
    private fun shownTexts(view: View): List<String> = texts(view).filter { it.isNotEmpty() }

    /** Taps the view holding [word] in [root], after checking it shows and is the clickable holder of that word. */
    private fun tapWord(root: View, holder: Int, word: String) {
        // Fails unless the holder shows and its own texts include the word, so the tap lands on
        // what the person reads.
        val target = root.findViewById<View>(holder)!!
        assertTrue(target.isShown)
        assertTrue(shownTexts(target).contains(word))
        target.performClick()
    }

    /**
     * Past the search limit, the limit dialog's Premium tries to start a purchase for the service
     * named by the server.
     */
    @Test
    fun pastTheSearchLimitHomeSearchShowsTheLimitDialogWhosePremiumStartsThePurchase() {
        // A limit of zero makes the first search already past the limit.
        backend.searchLimit = 0
        // The service's product id premium_month is the one the toast is expected to name.
        backend.addService("1", "premium_month", "1 month", "شهر", "10")
        val (_, search) = typeInHomeSearch("Ahmed")
        // The limit dialog lives in the search fragment's child manager, found by its tag.
        fun limit() = search.childFragmentManager.findFragmentByTag("SearchLimitDialog")
        waitFor { limit()?.view?.isShown == true }
        val dialog = limit()!!.requireView()
        assertEquals(listOf("You have used all your searches",
            "Upgrade to premium to go on searching, or share the app with your friends.",
            "Premium", "Upgrade to premium", "Share app"), shownTexts(dialog))

        // Taps the subscribe card after checking it holds the word Premium.
        tapWord(dialog, R.id.dlgSearchLimitCardSubscribe, "Premium")
        // Premium asks the store for the service the limit answer named; the store here offers none.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Product premium_month is not offered by the store" }
        assertEquals("Product premium_month is not offered by the store", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The limit dialog closes after the purchase attempt.
        waitFor { limit() == null }
    }

    @Test
    fun pastTheSearchLimitShareAppLeadsToTheShareCardOnHome() {
        // Again a zero limit, so the first search hits the limit dialog.
        backend.searchLimit = 0
        val (activity, search) = typeInHomeSearch("Ahmed")
        fun limit() = search.childFragmentManager.findFragmentByTag("SearchLimitDialog")
        waitFor { limit()?.view?.isShown == true }
        // The Share app word sits on the dialog's cancel card.
        tapWord(limit()!!.requireView(), R.id.dlgSearchLimitCardCancel, "Share app")
        fun share() = search.childFragmentManager.findFragmentByTag("share dialog")
        // Waits for the share dialog to show and the limit dialog to be removed, both in the
        // search's child manager.
        waitFor { share()?.view?.isShown == true && limit() == null }
        val dialog = share()!!.requireView()
        assertEquals(listOf("Share app", "Tell your friends about MenoM3ay.", "Cancel", "Share"), shownTexts(dialog))

        // Share in this dialog leads back to Home's share card instead of a chooser.
        tapWord(dialog, R.id.dlgShare_shareBtn, "Share")
        // The one visible child card of the visible home fragment, or null.
        fun card() = activity.supportFragmentManager.fragments.filterIsInstance<MenoM3ayFragment>().singleOrNull { it.isVisible }
            ?.childFragmentManager?.fragments?.singleOrNull { it.isVisible }
        waitFor { card() is ShareFragment }
    }

    @Test
    fun aNameTypedInHomeSearchListsEveryoneOfThatName() {
        // All of this test's checks are in searchAhmed.
        searchAhmed()
    }

    /** Opening a result records it quietly (search/open) and shows its names; a name's Copy menu copies the number. */
    @Test
    fun anOpenedResultShowsItsNamesAndItsNumberCanBeCopied() {
        // Opening a result records it on the server, shows its names, and the Copy menu copies the
        // number.
        val (activity, results) = searchAhmed()
        val row = (0 until results.childCount).map { results.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.rowSearch_nameTv)?.text?.toString() == "Ahmed Saleh" }
        // Opens the result whose name matches; its number is the one copied at the end.
        row.findViewById<View>(R.id.rowSearch_rootCl)!!.performClick()
        fun moreNames() = activity.supportFragmentManager.findFragmentByTag("more name dialog")
        waitFor { moreNames()?.view != null }
        val names = moreNames()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgContactMoreName_nameRv)!!
        waitFor { names.childCount > 0 }
        // Tapping the first name opens the contact info dialog nested in the names dialog.
        names.getChildAt(0).findViewById<View>(R.id.rowItemMoreName_rootView)!!.performClick()
        // Opening the result writes it to the user's search log on the server.
        waitFor { backend.searchLog("7") == listOf("Ahmed Saleh") }
        fun info() = moreNames()!!.childFragmentManager.findFragmentByTag("contact Info dialog")
        waitFor { info()?.view != null }
        info()!!.requireView().findViewById<View>(R.id.layCopy)!!.performClick()
        // The copy menu is a popup window, shown through posted work that this idle runs.
        ShadowLooper.idleMainLooper()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        val items = menu.findViewById<android.widget.ListView>(com.skydoves.powermenu.R.id.power_menu_listView)!!
        // Picks the menu's second item, at position 1; the assertion shows it copies the number.
        items.performItemClick(items.getChildAt(1), 1, 1)
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        waitFor { clipboard.primaryClip != null }
        // The number is copied in the local form it is stored in.
        assertEquals("0559876543", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** A pull-down at the top of a long names list closes the result half a second later, even once the app is in the background. */
    @Test
    fun aPullDownOnManyNamesClosesTheResultEvenAfterTheAppGoesToTheBackground() {
        // Nine extra names, Mona 1 to Mona 9, give the names list enough rows to be pulled.
        backend.addContact(MenoM3ayBackend.Contact("c4", "0507654321", "sa", "Mona Hassan", (1..9).map { "Mona $it" }, List(9) { 1 }))
        val (activity, search) = typeInHomeSearch("Mona")
        val results = search.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.appRecycle_recycleRv)!!
        // Only one seeded contact matches the query, so one row is expected.
        waitFor { results.childCount == 1 }
        results.getChildAt(0).findViewById<View>(R.id.rowSearch_rootCl)!!.performClick()
        fun moreNames() = activity.supportFragmentManager.findFragmentByTag("more name dialog")
        waitFor { moreNames()?.view != null }
        val names = moreNames()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgContactMoreName_nameRv)!!
        waitFor { names.childCount > 0 }
        // Sends a synthetic touch at x 50 with the given action and y position straight to the
        // names list.
        fun touch(action: Int, y: Float) = names.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 50f, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 10f)
        // A move from y 10 to y 300 drags 290 px downward from the top of the list.
        touch(android.view.MotionEvent.ACTION_MOVE, 300f)
        // The list must take the gesture as a drag before the app is backgrounded.
        assertEquals(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING, names.scrollState)
        // Pauses and stops Home while the pull-down is in progress.
        home.pause().stop()
        // Advances the main looper's clock by 600 ms, past the half-second delay, running what was
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // The names dialog is gone even though Home is stopped.
        assertNull(moreNames())
    }

    /**
     * Writes a 4x4 ARGB_8888 bitmap, created fully transparent, as a PNG temp file and returns its
     * file URI; the file is deleted when the JVM exits.
     */
    private fun picture(name: String): String {
        // createTempFile needs a prefix of at least three characters, which every name passed here
        // has.
        val file = File.createTempFile(name, ".png").apply { deleteOnExit() }
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.toURI().toString()
    }

    @Test
    fun withTimedAdsOnATabChangeShowsOneOfTheListedAds() {
        // Two separate files give two different image URIs, so the shown ad can be matched to the
        // list.
        val first = picture("first")
        val second = picture("second")
        val activity = startWithAds("""{"items":[{"image":"$first","url":"https://ads.example/1"},""" +
            """{"image":"$second","url":"https://ads.example/2"}]}""")
        // A last ad time of zero makes a timed ad due on the next tab change.
        AppPreferences(activity).setLastAdTime(0)

        // A tab change is what triggers the ad check.
        activity.findViewById<View>(R.id.menu_business)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ad_dialog") != null }
        val shown = activity.supportFragmentManager.findFragmentByTag("ad_dialog")!!.requireArguments()
        // The dialog's arguments carry one of the two listed images; which one is not fixed.
        assertTrue(shown.getString("ad_image") in listOf(first, second))
    }

    @Test
    fun withTimedAdsButNoAdListedTabsStillChange() {
        // Timed ads are on, but the served list is empty.
        val activity = startWithAds("")
        // An ad is due, yet with no ads listed none can be shown.
        AppPreferences(activity).setLastAdTime(0)

        activity.findViewById<View>(R.id.menu_business)!!.performClick()
        activity.findViewById<View>(R.id.menu_truth)!!.performClick()
        // Runs the posted tab switch before checking the selection.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId == R.id.menu_truth)
        // Both taps change tabs and no ad dialog was added.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ad_dialog"))
    }

    /** OneSignal hands a push to the app's extender as its JobIntentService work, on a worker thread. */
    private fun deliverPush(id: String, body: String, tag: Int) {
        // Builds the payload the push library reads: an id under i, a tag inside a/objectData, and
        // the body as alert in the outer object.
        val custom = org.json.JSONObject().put("i", id).put("a", org.json.JSONObject().put("objectData", org.json.JSONObject().put("tag", tag)))
        val work = android.content.Intent().putExtra("json_payload", org.json.JSONObject().put("alert", body).put("custom", custom.toString()).toString())
        // The app's extender service is built and created as Android would start it.
        val service = Robolectric.buildService(com.zendador.menoma3ay.notifications.NotificationExtenderService::class.java).create().get()
        // onHandleWork is declared on the library's base class and is not public, so it is opened
        // by reflection.
        val onHandleWork = com.onesignal.NotificationExtenderService::class.java.getDeclaredMethod("onHandleWork", android.content.Intent::class.java)
        onHandleWork.isAccessible = true
        // Runs the work on a new thread and waits for it, so the push is handled off the main
        // thread and finished before the test continues.
        kotlin.concurrent.thread { onHandleWork.invoke(service, work) }.join()
        // Runs anything the work posted to the main thread.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Pushes that arrive while Home is in the background become notifications, and tapping one
     * opens Home with that push's message and type.
     */
    @Test
    fun aPushWhileHomeIsInTheBackgroundIsNotifiedAndItsTapOpensHome() {
        backend.addUser("7", "key-7")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        prefs.setLoggedIn(true)
        ApiConfig.baseUrl = backend.baseUrl
        val app = RuntimeEnvironment.getApplication()
        // Home is started and then paused and stopped, so it sits in the background when the
        // pushes come.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        home.pause().stop()

        // Random ids keep the two pushes distinct; their tags are 3 and 4.
        deliverPush(java.util.UUID.randomUUID().toString(), "Someone searched for you", 3)
        deliverPush(java.util.UUID.randomUUID().toString(), "Your points were added", 4)
        val manager = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Waits until both pushes have been posted as notifications.
        waitFor { manager.allNotifications.size == 2 }
        // The notification is picked by its shown text, not by its position in the list.
        val tapped = manager.allNotifications.single { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() == "Your points were added" }

        // Cleared so only activities started by the tap are read afterwards.
        shadowOf(app).clearNextStartedActivities()
        // Sends the notification's pending intent, as a tap would.
        tapped.contentIntent.send()
        ShadowLooper.idleMainLooper()
        // Drains every activity start the tap recorded.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Robolectric only records activity starts, so the library's opened activity is created by
        // hand to let it run its own start.
        opened.filter { it.component?.className == com.onesignal.NotificationOpenedActivity::class.java.name }
            .forEach { Robolectric.buildActivity(com.onesignal.NotificationOpenedActivity::class.java, it).create() }
        ShadowLooper.idleMainLooper()
        // Drains the starts made by that activity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Exactly one activity, Home, is started from the tap.
        assertEquals(listOf(HomeActivity::class.java.name), started.map { it.component?.className })
        assertEquals("Your points were added", started.single().getStringExtra("notificationMessage"))
        // The push's tag arrives as the notificationType extra; the default 0 would show it was
        // missing.
        assertEquals(4, started.single().getIntExtra("notificationType", 0))
    }
}
