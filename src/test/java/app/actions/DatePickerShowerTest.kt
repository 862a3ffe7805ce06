/*
 * Checks that DatePickerShower shows the very dialog it is given. An activity is built, a date
 * picker dialog is made for it and the shower is invoked once. Robolectric's latest-dialog record
 * must then be that same dialog, and it must be showing.
 */
package app.actions

import android.app.DatePickerDialog
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DatePickerShowerTest {
    @Test
    fun theScheduleDatePickerIsShown() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = DatePickerDialog(activity, null, 2026, 11, 15)

        DatePickerShower(dialog, null).invoke(GlobalScope, null)

        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
    }
}
