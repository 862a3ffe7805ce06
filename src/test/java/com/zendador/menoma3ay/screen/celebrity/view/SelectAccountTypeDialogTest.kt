package com.zendador.menoma3ay.screen.celebrity.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.constants.BroadcastKeys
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
    @After
    fun reset() {
        BroadcastKeys.facebookSelected = false
    }

    @Test
    fun hidesNetworksAlreadyAddedAndOpensTheIdDialogForThePickedOne() {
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
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialogSocialId") is SocialIdDialog)
    }
}
