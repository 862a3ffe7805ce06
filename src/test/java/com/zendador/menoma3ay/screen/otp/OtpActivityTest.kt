/*
 * Covers the code step of phone sign-in. otpScreenFor types a local number into
 * PhoneNumberActivity for country "sa", takes the intent its continue button starts and opens
 * OtpActivity with it. Each test then types into otpView either the code PhoneAuthProvider last
 * sent to that number or a code chosen to differ from it. It then checks the activity's result or
 * the error panel. Typing alone triggers verification; no submit button is pressed.
 */
package com.zendador.menoma3ay.screen.otp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.PhoneAuthProvider
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class OtpActivityTest {
    /**
     * Example: "0501234567" with country "sa" must come out as "+966501234567", with the leading
     * zero dropped and 966 prefixed. Every test relies on this number.
     */
    private fun otpScreenFor(localNumber: String): Activity {
        val phone = Robolectric.buildActivity(
            PhoneNumberActivity::class.java,
            Intent().putExtra(PhoneNumberActivity.EXTRA_COUNTRY_CODE, "sa")
        ).setup().get()
        phone.findViewById<EditText>(R.id.etPhoneNumber)!!.setText(localNumber)
        val go = phone.findViewById<TextView>(R.id.btnContinue)!!
        assertEquals(phone.getString(R.string.continue2), go.text.toString())
        go.performClick()
        val next = shadowOf(phone).nextStartedActivity
        assertEquals("+966501234567", next.getStringExtra(OtpActivity.EXTRA_PHONE_NUMBER))
        // OtpActivity is built from the exact intent PhoneNumberActivity started, so its extras
        // carry the converted number.
        val otp = Robolectric.buildActivity(OtpActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return otp
    }

    @Test
    fun theSmsCodeSignsInAndHandsBackTheIdToken() {
        val otp = otpScreenFor("0501234567")
        otp.findViewById<EditText>(R.id.otpView)!!.setText(PhoneAuthProvider.lastCodeSentTo("+966501234567"))
        ShadowLooper.idleMainLooper()
        // On a correct code the test expects result code 999 and a non-null bundle_uid extra in
        // the result intent.
        assertEquals(999, shadowOf(otp).resultCode)
        assertNotNull(shadowOf(otp).resultIntent.getStringExtra("bundle_uid"))
    }

    @Test
    fun aWrongCodeShowsTheInvalidCodeError() {
        val otp = otpScreenFor("0501234567")
        // Picks a six-digit code that always differs from the sent one: if the sent code is 000000
        // it types 111111, otherwise 000000.
        val wrong = if (PhoneAuthProvider.lastCodeSentTo("+966501234567") == "000000") "111111" else "000000"
        otp.findViewById<EditText>(R.id.otpView)!!.setText(wrong)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.consError)!!.visibility)
        assertEquals(otp.getString(R.string.invalid_code), otp.findViewById<TextView>(R.id.tvErrorMessage)!!.text.toString())
    }

    @Test
    fun afterAWrongCodeTryAgainBringsBackTheCodeEntry() {
        val otp = otpScreenFor("0501234567")
        val code = PhoneAuthProvider.lastCodeSentTo("+966501234567")
        otp.findViewById<EditText>(R.id.otpView)!!.setText(if (code == "000000") "111111" else "000000")
        ShadowLooper.idleMainLooper()
        val tryAgain = otp.findViewById<TextView>(R.id.btnTryAgain)!!
        // In the error state the message and Try again are shown while the code field is hidden.
        assertTrue(otp.findViewById<View>(R.id.tvErrorMessage)!!.isShown && tryAgain.isShown)
        assertFalse(otp.findViewById<View>(R.id.otpView)!!.isShown)
        tryAgain.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(tryAgain.isShown)
        // The field must be shown again before the correct code is typed, which then ends in the
        // same 999 result.
        otp.findViewById<EditText>(R.id.otpView)!!.apply { assertTrue(isShown) }.setText(code)
        ShadowLooper.idleMainLooper()
        assertEquals(999, shadowOf(otp).resultCode)
    }
}
