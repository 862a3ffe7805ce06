package com.zendador.menoma3ay.screen.truth.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareMessageDialogTest {
    @Test
    fun deleteAsksTheListenerAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var deletes = 0
        val dialog = ShareMessageDialog("hello") { deletes++ }
        dialog.show(activity.supportFragmentManager, "share")
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.dlgShareMessageCardDelete)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1, deletes)
        assertFalse(dialog.isAdded)
    }
}
