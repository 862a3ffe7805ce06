/*
 * Opens HelpDialog in caller-ID mode over a bare themed AppCompatActivity under Robolectric,
 * checks the header text, taps OK and reads the activity's shadow for the intent it started for
 * result. The view exists only after the dialog is shown and the main looper idled. The looper is
 * idled again after the click so the dismissal runs.
 */
package com.zendador.menoma3ay.screen.home.dialogs

import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zendador.menoma3ay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HelpDialogTest {
    @Test
    fun callerIdHelpAsksForTheCallScreeningRole() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() so that AppCompat widgets inflate with
        // R.style.AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = HelpDialog()
        // With callerIdKey set to true, the header must read the caller-ID help title rather than
        // any other help text.
        dialog.arguments = Bundle().apply { putBoolean(HelpDialog.callerIdKey, true) }
        dialog.show(activity.supportFragmentManager, "help")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.alert_dialog_help_caller_id_title),
            view.findViewById<TextView>(R.id.permission_header)!!.text.toString())
        view.findViewById<View>(R.id.btnOk)!!.performClick()
        ShadowLooper.idleMainLooper()

        // OK must ask the system for the call-screening role: the started intent carries
        // ACTION_REQUEST_ROLE and names ROLE_CALL_SCREENING in EXTRA_ROLE_NAME. The dialog must
        // also be gone afterwards.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_CALL_SCREENING, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        assertFalse(dialog.isAdded)
    }
}
