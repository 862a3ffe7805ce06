/*
 * Checks that an IntroFragment built by newInstance from a ShareItem shows that item's title and
 * description. The first case adds the page directly to a themed activity. The second finds it
 * again by tag in the activity restoredActivity returns. That case reads a fragment looked up by
 * tag, so the slide's text must come back with the re-created fragment and not with the instance
 * the test built.
 */
package com.zendador.menoma3ay.screen.intro.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.restoredActivity
import com.zendador.menoma3ay.screen.common.model.ShareItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {
    @Test
    fun pageShowsItsSlide() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val page = IntroFragment.newInstance(ShareItem("Quick search", "Search any number", R.drawable.slide_1))
        // commitNow adds the page synchronously into the content frame, so its view is available
        // right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals("Quick search", page.requireView().findViewById<TextView>(R.id.fragIntro_TvTitle)!!.text.toString())
        assertEquals("Search any number", page.requireView().findViewById<TextView>(R.id.fragIntro_TvDesc)!!.text.toString())
    }

    @Test
    fun pageKeepsItsSlideWhenTheActivityIsRestored() {
        val page = IntroFragment.newInstance(ShareItem("Quick search", "Search any number", R.drawable.slide_1))
        // The "slide" tag is what lets the restored copy be found below.
        val restored = restoredActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "slide").commitNow() }

        val again = restored.supportFragmentManager.findFragmentByTag("slide") as IntroFragment
        assertEquals("Quick search", again.requireView().findViewById<TextView>(R.id.fragIntro_TvTitle)!!.text.toString())
    }
}
