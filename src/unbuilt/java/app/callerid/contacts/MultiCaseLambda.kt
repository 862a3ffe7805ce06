package app.callerid.contacts

import android.graphics.Bitmap
import android.view.View
import app.call.VoiceViewModel
import app.callerid.ui.AppNavHost
import app.callerid.ui.CategoryItem
import app.callerid.ui.CountrySelector
import app.callerid.ui.SubcategoryCard
import app.ui.ImageUploads
import app.ui.screens.IconPicker
import app.ui.support.UiHelper
import app.ui.support2.UiHelpers
import calling.CallManager
import com.gartenia.callerid.model.lorviTec.Category
import com.gartenia.callerid.model.lorviTec.SubcategoryEntity
import com.gartenia.callerid.model.helpCenter.FAQuestion
import com.gartenia.callerid.model.login.Country

/**
 * Two-argument function whose behaviour depends on kind. Each branch casts objOwner, op and p1 to
 * its own types, so a kind must always be built with matching owner and op types, or invoke throws
 * ClassCastException.
 */
class MultiCaseLambda(val objOwner: Any?, val kind: Int, val op: Any?) : (Any?, Any?) -> Any? {

    /**
     * Same as the primary constructor, but op comes before kind and the third Int is dropped.
     */
    constructor(objOwner: Any?, op: Any?, ignored: Int, kind: Int) : this(objOwner, kind, op)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                AppNavHost(objOwner as H3.u_2, op as I.e_2, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
            1 -> {
                // Completion callback where p1 is the failure and p2 is a string. Preferences are
                // written only when p1 is null, so a failure keeps the earlier stored values.
                val fb = p1 as Exception?
                val token = p2 as String?
                if (fb == null) {
                    (objOwner as VoiceViewModel).appContext.getSharedPreferences("solvidor_prefs", 0)
                        .edit().apply {
                            // op is stored under "firebasePushToken" and p2 under "deviceId" in
                            // "solvidor_prefs". Readers of these values must use the same file name
                            // and keys.
                            putString("firebasePushToken", op as String?)
                            putString("deviceId", token)
                        }.apply()
                }
                return Unit
            }
            2 -> {
                UiHelper.PhoneNumberItem(
                    objOwner as com.gartenia.callerid.model.secondnumber.Number,
                    op as (com.gartenia.callerid.model.secondnumber.Number) -> Unit, p1 as a0.m, a0.d_2.b0(1)
                )
                return Unit
            }
            3 -> {
                IconPicker(objOwner as H3.u_2, op as () -> Unit, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
            4 -> {
                SubcategoryCard(objOwner as SubcategoryEntity, op as () -> Unit, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
            5 -> {
                CategoryItem(objOwner as Category, op as () -> Unit, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
            6 -> {
                UiHelpers.FaqItem(objOwner as FAQuestion, op as L.d_2, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
            7 -> {
                // Same write as kind 1, but through the CallManager context. Keep the file name
                // and keys identical in both branches.
                val fb = p1 as Exception?
                val token = p2 as String?
                if (fb == null) {
                    (objOwner as CallManager).context.getSharedPreferences("solvidor_prefs", 0).edit()
                        .apply {
                            putString("firebasePushToken", op as String?)
                            putString("deviceId", token)
                        }.apply()
                }
                return Unit
            }
            8 -> {
                // The delta is added to op's float state before objOwner sees it, and only then is
                // a() called on the change.
                val change = p1 as G0.r_2
                val dy = p2 as Float
                (op as a0.X_2<Float>).value += dy
                (objOwner as (Float) -> Unit).invoke(dy)
                change.a()
                return Unit
            }
            9 -> {
                ImageUploads.CaptureView(
                    objOwner as View,
                    op as (View, Bitmap?) -> Unit, p1 as a0.m, a0.d_2.b0(49)
                )
                return Unit
            }
            else -> {
                CountrySelector(objOwner as H3.u_2, op as Country, p1 as a0.m, a0.d_2.b0(1))
                return Unit
            }
        }
    }
}
