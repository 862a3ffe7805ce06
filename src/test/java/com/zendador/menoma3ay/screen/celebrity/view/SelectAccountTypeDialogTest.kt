/*
 * Checks SelectAccountTypeDialog against the static flags on BroadcastKeys. The first test marks
 * Facebook as already added and expects its button to be hidden. It then expects a YouTube tap to
 * close the picker and open SocialIdDialog. The second test goes through AddCelebrityDialog: it
 * picks Instagram, types an id and adds it, waits for instagramSelected to become true, and then
 * expects the reopened picker to hide Instagram. The flags are shared static state, so they are
 * reset after each test.
 */
package com.zendador.menoma3ay.screen.celebrity.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.constants.BroadcastKeys
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callerid.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectAccountTypeDialogTest {
    /**
     * These flags live on BroadcastKeys, not on any activity, and outlast a test, so both are
     * cleared to keep tests independent.
     */
    @After
    fun reset() {
        BroadcastKeys.facebookSelected = false
        BroadcastKeys.instagramSelected = false
    }

    @Test
    fun hidesNetworksAlreadyAddedAndOpensTheIdDialogForThePickedOne() {
        // Setting the flag before the dialog is shown is what makes it hide the Facebook button.
        BroadcastKeys.facebookSelected = true
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = SelectAccountTypeDialog.newInstance("social")
        dialog.show(activity.supportFragmentManager, "type")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.dlgSelectAccountType_facebookBtn)!!.visibility)
        view.findViewById<View>(R.id.dlgSelectAccountType_youtubeBtn)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isAdded)
        // SocialIdDialog is looked up in the activity's own fragment manager under the tag
        // "dialogSocialId".
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialogSocialId") is SocialIdDialog)
    }

    /**
     * Searches this manager first, then each fragment's child manager in depth-first order, and
     * returns the first fragment with that tag or null.
     */
    private fun FragmentManager.find(tag: String): Fragment? = findFragmentByTag(tag)
        ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(tag) }

    @Test
    fun theAccountTypePickedByItsButtonIsAddedToTheCelebrity() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val add = AddCelebrityDialog.newInstance()
        add.show(activity.supportFragmentManager, "add")
        ShadowLooper.idleMainLooper()

        add.requireView().findViewById<View>(R.id.dlgAddCelebrity_addAccountTv)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The picker opened from AddCelebrityDialog may sit in a nested child manager, hence the
        // recursive find.
        val picker = activity.supportFragmentManager.find("selectAccountSocial") as SelectAccountTypeDialog
        val instagram = picker.requireView().findViewById<android.widget.Button>(R.id.dlgSelectAccountType_instagramBtn)!!
        assertEquals("instagram", instagram.text.toString())
        instagram.performClick()
        ShadowLooper.idleMainLooper()
        val id = activity.supportFragmentManager.find("dialogSocialId") as SocialIdDialog
        id.requireView().findViewById<EditText>(R.id.dlgSocialId_userIdEt)!!.setText("sara.sings")
        id.requireView().findViewById<View>(R.id.dlgSocialId_addBtn)!!.performClick()
        // instagramSelected is set some time after the add tap, so the test polls for it rather
        // than asserting straight away.
        waitFor { BroadcastKeys.instagramSelected }

        add.requireView().findViewById<View>(R.id.dlgAddCelebrity_addAccountTv)!!.performClick()
        ShadowLooper.idleMainLooper()
        val again = activity.supportFragmentManager.find("selectAccountSocial") as SelectAccountTypeDialog
        // Once the flag is set, the reopened picker hides Instagram the same way it hid Facebook.
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.dlgSelectAccountType_instagramBtn)!!.visibility)
    }
}
