@file:JvmName("ScreenHelpersKt")
package app.ui

import E.k0_2
import app.secondnumber.SecondNumberViewModel as t0_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.P1_2
import Y.f1_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.X_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.support2.H_2
import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.lookup.CallLookupViewModel
import app.news.NewsViewModel
import app.repository.CategoriesViewModel
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.settings.SettingsRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Country2ndNum
import com.gartenia.callerid.model.secondnumber.Country2ndNumResponse
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.StartNumber
import app.ui.screens.SendUserInfoAction as b0_2
import app.ui.screens.AppUtils
import app.ui.screens.p0_2
import e2.r_2
import java.io.InputStream
import kotlin.math.max
import app.actions.NavigationAction as D_2
import app.actions.StateToggleAction as J0
import app.actions.SubjectDispatchAction as M_2
import app.actions.DelegatingAction as e0_2
import u0.T
import app.coroutines.E_2
import unnamed.UserResponse
import v7.u0_2
import x.A_2
import x.F_2
import x.L_2
import app.callerid.ui4.A0_2
import app.callerid.ui4.w0_2
import app.actions.NavigationActionDispatcher
import app.actions.UserInfoFetchJob
import app.callerid.coroutines.NumberSyncAction
import app.callerid.coroutines.ProfileSyncCoroutine
import app.callerid.coroutines.SearchPremiumCoroutine
import app.callerid.coroutines.SecondNumberSettingsSaver
import app.callerid.coroutines.SettingToggleAction
import app.callerid.coroutines.SplashRedirectCoroutine
import app.callerid.coroutines.StartupSyncCoroutine
import app.callerid.coroutines.SupportCenterAction
import app.callerid.coroutines.WidgetUpdateAction
import app.callerid.ui3.CameraPermissionAction
import app.callerid.ui3.DialogStateAction
import app.callerid.ui3.ResetPermissionFlagsAction
import app.callerid.ui3.SplashUserLoader
import app.callerid.ui4.SetTrueCoroutine
import app.navigation.ConstantSupplier
import app.callerid.contact.CallerInfoContent
import app.callerid.contacts.ValueAssignAction
import app.actions.RecomposeKeyedLambda
import app.callerid.coroutines.CallHandlerAction
import app.callerid.ui2.BoundInvoker
import app.callerid.ui3.ScreenContentHost
import app.callerid.ui3.VoiceSessionStarter
import app.calllog.widget.SearchWidgetLambda
import app.helpcenter.HelpCenterViewModel
import app.ui.numbers.RemoteConfigViewModel
import app.profile.PurchaseStepAction
import app.profile.ViewModelAction


/**
 * Puts text on the primary clip as plain text under the fixed label "label", replacing the
 * previous clip. The toast appears only when toastMsg is non-null, so an empty string still shows
 * a short toast with no text. The cast to ClipboardManager throws if the context yields no
 * clipboard service.
 */
fun copyTextToClipboard(context: Context, text: String, toastMsg: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
    toastMsg?.let { msg ->
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Throws NullPointerException with the given message when value is null and otherwise returns with
 * no effect. It declares no Kotlin contract, so callers do not get a smart cast to non-null after
 * calling it, unlike with the standard checkNotNull.
 */
fun checkNotNullMessage(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Approximates the cube root of input in float arithmetic without a math library call. The result
 * is only as good as the first guess allows, since two corrections are applied and no loop checks
 * for convergence.
 */
fun approximateCubeRoot(input: Float): Float {
    // Bit-level initial estimate, refined by two Newton-Raphson steps
    val rawBits = java.lang.Float.floatToRawIntBits(input).toLong() and 0x1ffffffffL
    // The quotient is cut back to Int, offset by the fixed constant, and reread as a float bit
    // pattern to give the first guess y.
    val estimate = java.lang.Float.intBitsToFloat((rawBits / 3).toInt() + 709952852)
    // First step of y − (y − input / y²) / 3, which equals (2y + input / y²) / 3, with 0.33333334f
    // standing for 1/3. With input 8 and a guess of 2.1: 8 / 4.41 ≈ 1.814, and (2.1 − 1.814) / 3 ≈
    // 0.095, so refined ≈ 2.005.
    val refined = estimate - (estimate - input / (estimate * estimate)) * 0.33333334f
    // Second, identical step from refined: 8 / 4.020 ≈ 1.990, and the correction of about 0.005
    // gives about 2.0000. For input 0 each step only multiplies y by 2/3, so the result is 4/9 of
    // the first guess.
    return refined - (refined - input / (refined * refined)) * 0.33333334f
}

/**
 * Linear interpolation written as (1 − fraction)·start + fraction·stop. Fraction is not clamped,
 * so 1.5 extrapolates past stop. Example: start 10, stop 20 and fraction 0.25 give 7.5 + 5 = 12.5.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + stop * fraction
}

/**
 * Interpolates between two ints, with fraction first in the parameter list, and rounds the offset
 * with Math.round, which rounds halves toward positive infinity. Start 0, stop 5 and fraction 0.5
 * give round(2.5) = 3. Start 5, stop 0 give 5 + round(−2.5) = 5 − 2 = 3. The difference is taken
 * in Int before widening, so a span beyond the Int range overflows.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Draws one full-width row of the second-number country list. onClick goes on the outer column.
 * The inner row places a 25-unit flag and the country's display name at the start and a forward
 * icon at the end. A full-width K0_2.f element whose color depends on isDarkTheme comes last.
 */
fun SecondNumberCountryItem(num: Country2ndNum, isDarkTheme: Boolean, onClick: () -> Any?, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(-1079643633)
    // Builds a dirty mask with one three-bit field per parameter on top of changed. num sits at
    // bits 1-3 (4 if impl.f(num) holds, else 2), isDarkTheme at bits 4-6 (32 or 16) and onClick at
    // bits 7-9 (256 or 128).
    val dirty = changed or (if (impl.f(num)) 4 else 2) or (if (impl.g(isDarkTheme)) 32 else 16) or
        (if (impl.h(onClick)) 256 else 128)
    // 0x93 keeps bit 0 and the lowest bit of each field (2, 16, 128). The short branch needs those
    // three set and bit 0 clear, for example dirty = 2 | 16 | 128 = 146. A test that yields 4, 32
    // or 256 leaves its field's lowest bit unset unless changed already carried it, so the full
    // body runs.
    if ((dirty and 0x93) == 146 && impl.C()) {
        impl.P()
    } else {
        val modifierCompanion = n0.n_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
        impl.W(712648167)
        // True only when the onClick field (0x380) holds exactly 256, that is, impl.h(onClick)
        // returned true and changed put no other bit in that field. A field of 128 or 384 gives
        // false.
        val onClickChanged = (dirty and 0x380) == 256
        var clickSlot = impl.L()
        // The wrapper e0_2(onClick, 15) is rebuilt when onClickChanged is true or the slot still
        // holds the empty marker a0.l_2.a. Otherwise the instance stored on an earlier pass is
        // kept.
        if (onClickChanged || clickSlot == a0.l_2.a) {
            clickSlot = e0_2(onClick, 15)
            impl.g0(clickSlot)
        }
        val clickHandler = clickSlot as () -> Any?
        impl.p(false)
        // The click handler sits on the outer column's modifier, so it covers the flag, name, icon
        // and the trailing K0_2.f element, all of which are inside that column.
        val clickableModifier = androidx.compose.foundation.a_2.f(fillWidth, false, null, clickHandler, 7)
        // Each nested layout here follows the same sequence. It reads a measure policy, impl.P as
        // a key hash, impl.m() and the modifier from n0.a_2.d. It calls impl.a0(), then
        // impl.l(constructor) when impl.O is true or impl.j0() otherwise. It then writes the
        // policy, locals, key hash and modifier through a0.d_2.X and r1.f_2.u, and writes the key
        // hash only when impl.O is true or the stored value differs.
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals = impl.m()
        val columnModifier = n0.a_2.d(impl, clickableModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, columnLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != columnKeyHash) {
            r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, columnModifier)
        // The row takes full width and goes through b_2.j with 0.0f and 12f. Its spaceBetween
        // arrangement puts the flag-and-name group and the forward icon at opposite ends.
        val rowModifier = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 12f, 1
        )
        val spaceBetween = E.j.g
        val centerVertically = n0.b_2.F
        val rowPolicy = E.p0_2.b(spaceBetween, centerVertically, impl, 54)
        val rowKeyHash = impl.P
        val rowLocals = impl.m()
        val rowMaterialized = n0.a_2.d(impl, rowModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, rowPolicy)
        a0.d_2.X(impl, setLocals, rowLocals)
        if (impl.O || impl.L() != rowKeyHash) {
            r1.f_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, rowMaterialized)
        // The inner row holds only the flag, the E.b_2.b spacer call and the name text, and is
        // sized through c_2.s with 3.
        val wrapModifier = androidx.compose.foundation.layout.c_2.s(modifierCompanion, 3)
        val innerRowPolicy = E.p0_2.b(E.j.a, centerVertically, impl, 48)
        val innerKeyHash = impl.P
        val innerLocals = impl.m()
        val innerMaterialized = n0.a_2.d(impl, wrapModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, innerRowPolicy)
        a0.d_2.X(impl, setLocals, innerLocals)
        if (impl.O || impl.L() != innerKeyHash) {
            r1.f_2.u(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, innerMaterialized)
        // Null name fields become empty strings, so the Country built for the flag never receives
        // null. The flag gets both names whatever the locale, plus "" as its fourth argument.
        val arabicName = num.name_ar ?: ""
        val name = num.name ?: ""
        val isoCode = num.iso_code ?: ""
        AppUtils.CountryFlag(Country(name, arabicName, isoCode, ""), 25f, null, impl.composer, 48, 4)
        E.b_2.b(impl, androidx.compose.foundation.layout.c_2.p(modifierCompanion, 10f))
        val locale = e9.k_2.N(impl)
        // The visible name follows the current locale. Language "ar" picks name_ar; any other
        // language or a null locale picks name. Either falls back to "" when null, so a country
        // with only name_ar set shows an empty label outside Arabic.
        val displayName = if (locale?.language == "ar") {
            num.name_ar ?: ""
        } else {
            num.name ?: ""
        }
        val textStyle = V0.J_2.a(
            (impl.k(L2_2.a) as K2_2).e, 0L, r_2.E(12), null, null, 0L, 0, 0, 0L, null, null, 16777213
        )
        y2_2.b(displayName, null, 0L, 0L, a1.y_2(700), 0L, null, 0L, 0, false, 0, 0, textStyle, impl, 196608, 0, 65502)
        // The three impl.p(true) calls pair, innermost first, with the impl.a0() calls of the
        // inner row, the row and the column. The forward icon sits between the first two, so it
        // belongs to the row. The K0_2.f call sits between the last two, so it belongs to the
        // column.
        impl.p(true)
        C0_2.a(g6.f_2.m(), "forward icon", null, 0L, impl, 48, 12)
        impl.p(true)
        K0_2.f(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f,
            if (isDarkTheme) y9.a_2.k else u0.u_2.b(y9.a_2.p, 0.1f), impl, 6, 2
        )
        impl.p(true)
    }
    // impl.u() may return null. When it does not, its d field receives an M_2 built from the
    // arguments and changed (not dirty), with 3 as the last argument.
    val scope = impl.u()
    if (scope != null) {
        scope.d = M_2(num, isDarkTheme, onClick, changed, 3)
    }
}

/**
 * Shows a full-size background image with the profile card animated in on top. visibleState starts
 * false and is handed to SetTrueCoroutine, which a0.d_2.f receives with Unit. The card's
 * visibility reads only that state. onBackClick is also attached to the inner full-size box
 * through e0.k_2.i, and the card's four callbacks forward to the lambdas passed in.
 */
fun ProfileImagePreview(
    imageUrl: String?, innerPadding: k0_2, onCameraClicked: () -> Any?, onGalleryClicked: () -> Any?,
    onDeleteClicked: () -> Any?, onBackClick: () -> Any?, composer: a0.m, changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(-2002698351)
    // Six three-bit fields, each 4 when its test holds and 2 otherwise: imageUrl at bits 1-3,
    // innerPadding 4-6, onCameraClicked 7-9, onGalleryClicked 10-12, onDeleteClicked 13-15 and
    // onBackClick 16-18.
    val dirty = changed or (if (impl.f(imageUrl)) 4 else 2) or (if (impl.f(innerPadding)) 32 else 16) or
        (if (impl.h(onCameraClicked)) 256 else 128) or (if (impl.h(onGalleryClicked)) 2048 else 1024) or
        (if (impl.h(onDeleteClicked)) 16384 else 8192) or (if (impl.h(onBackClick)) 131072 else 65536)
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the lowest bit of all six fields. The mask
    // 0x12493 adds bit 0, which must be clear for the short branch.
    if ((0x12493 and dirty) == 74898 && impl.C()) {
        impl.P()
    } else {
        impl.W(-1043403150)
        // visibleState is created with false only when its slot is empty and is never replaced.
        // Later passes keep whatever value has been written to it.
        var visibleSlot = impl.L()
        val empty = a0.l_2.a
        if (visibleSlot == empty) {
            visibleSlot = a0.d_2.O(false, Q_2.A)
            impl.g0(visibleSlot)
        }
        val visibleState = visibleSlot as X_2<Any?>
        impl.p(false)
        // The card width is the screen width in dp minus 30, read from the current Configuration
        // on every pass. A 360 dp screen gives 330; a screen narrower than 30 dp would give a
        // negative value.
        val contentWidth = (impl.k(androidx.compose.ui.platform.LocalConfiguration) as Configuration).screenWidthDp - 30
        val isDark = e7.c_2.V(impl)
        impl.W(-1043396304)
        var showSlot = impl.L()
        // showBlock is created once and never rebuilt. It captures visibleState, which is also
        // never replaced, so the captured state is the one read below.
        if (showSlot == empty) {
            showSlot = SetTrueCoroutine(visibleState, null)
            impl.g0(showSlot)
        }
        val showBlock = showSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, showBlock, Unit)
        val fillMax = androidx.compose.foundation.layout.c_2.c
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(fillMax, innerPadding)
        val topStart = n0.b_2.z
        val outerPolicy = E.o_2.e(topStart, false)
        val outerKeyHash = impl.P
        val outerLocals = impl.m()
        val outerMaterialized = n0.a_2.d(impl, paddedModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, outerPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, outerLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != outerKeyHash) {
            r1.f_2.u(outerKeyHash, impl, outerKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, outerMaterialized)
        impl.W(1320693380)
        // onBackClick's field is bits 16-18 (0x70000), and 131072 is 4 in that field. The
        // DelegatingAction is rebuilt only when impl.h(onBackClick) returned true there, or the
        // slot is empty.
        val onBackChanged = (dirty and 0x70000) == 131072
        var backSlot = impl.L()
        if (onBackChanged || backSlot == empty) {
            backSlot = app.callerid.ui2.DelegatingAction(onBackClick, 12)
            impl.g0(backSlot)
        }
        val backClick = backSlot as () -> Any?
        impl.p(false)
        // e0.k_2.i attaches backClick to the full-size inner box that holds the background image,
        // with 7 as its last argument.
        val backgroundModifier = e0.k_2.i(fillMax, backClick, 7)
        val innerPolicy = E.o_2.e(topStart, false)
        val innerKeyHash = impl.P
        val innerLocals = impl.m()
        val innerMaterialized = n0.a_2.d(impl, backgroundModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, innerPolicy)
        a0.d_2.X(impl, setLocals, innerLocals)
        if (impl.O || impl.L() != innerKeyHash) {
            r1.f_2.u(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, innerMaterialized)
        // The background image resource depends on isDark, taken from e7.c_2.V on each pass, and
        // fills the box through fillMax.
        e9.e_2.i(
            Vd.l_2.z(impl, if (isDark) 2131231081 else 2131231082), "names image", fillMax, null,
            K0.i_2.c, 0.0f, impl, 25008, 104
        )
        impl.p(true)
        // visible is read from visibleState on every pass and passed straight to the animation
        // call as its first argument.
        val visible = visibleState.value as Boolean
        // The first transition combines fadeIn (A_2.d with a y.d_2.r(800, …) spec) with a scale
        // from initialScale 0 around transformOrigin, using a second 800 spec. The fourth argument
        // is A_2.e built from y.d_2.r(500, …).
        val fadeIn = A_2.d(y.d_2.r(800, 0, null, 6), 2)
        val scaleSpec = y.d_2.r<Float>(800, 0, null, 6)
        val initialScale = 0.0f
        val transformOrigin = T.b
        // The content lambda maps a null imageUrl to "" and wraps each callback in a new lambda.
        // It also passes contentWidth, so the card is 30 dp narrower than the screen.
        androidx.compose.animation.a_2.c(
            visible, null,
            fadeIn.a(F_2(x.Q_2(null, null, null, L_2(initialScale, transformOrigin, scaleSpec), null, 55))),
            A_2.e(y.d_2.r(500, 0, null, 6), 2), null,
            i0.b_2.c(
                561606639,
                @androidx.compose.runtime.Composable { scope: androidx.compose.animation.AnimatedVisibilityScope -> app.callerid.ui4.ProfileCardContent(contentWidth, imageUrl ?: "", { onBackClick() }, { onCameraClicked() }, { onGalleryClicked() }, { onDeleteClicked() })(scope) },
                impl
            ),
            impl, 200064, 18
        )
        impl.p(true)
    }
    // The stored Q_2 carries all six arguments and changed, with 4 as the last argument.
    val scope = impl.u()
    if (scope != null) {
        scope.d = app.ui.screens.Q_2(
            imageUrl, innerPadding, onCameraClicked, onGalleryClicked, onDeleteClicked, onBackClick, changed, 4
        )
    }
}

/**
 * Draws one tappable row for a start-number entry: up to four overlapping flags from number.flags
 * and a label built from number.number on the start side. A forward icon sits at the end, and a
 * full-width K0_2.f element follows whose color depends on isDarkTheme.
 */
fun StartNumberItem(number: StartNumber, isDarkTheme: Boolean, onClick: () -> Any?, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(-2014209557)
    // number is tested with impl.h here, while num in SecondNumberCountryItem uses impl.f. The
    // field layout is the same: number at bits 1-3, isDarkTheme 4-6 and onClick 7-9.
    val numberChanged = impl.h(number)
    var flagCount = 4
    val dirty = changed or (if (numberChanged) 4 else 2) or (if (impl.g(isDarkTheme)) 32 else 16) or
        (if (impl.h(onClick)) 256 else 128)
    // Same short-branch rule as the country row: dirty & 0x93 must equal 146.
    if ((dirty and 0x93) == 146 && impl.C()) {
        impl.P()
    } else {
        // flagCount starts at 4 and drops to the real count only when number.flags has 4 or fewer
        // entries, so it equals min(size, 4). Six flags give 4, two give 2, and null or empty
        // gives 0.
        if ((number.flags?.size ?: 0) <= 4) {
            flagCount = number.flags?.size ?: 0
        }
        val modifierCompanion = n0.n_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
        impl.W(1218685684)
        val onClickChanged = (dirty and 0x380) == 256
        var clickSlot = impl.L()
        if (onClickChanged || clickSlot == a0.l_2.a) {
            clickSlot = e0_2(onClick, 13)
            impl.g0(clickSlot)
        }
        val clickHandler = clickSlot as () -> Any?
        impl.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.f(fillWidth, false, null, clickHandler, 7)
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = n0.a_2.d(impl, clickableModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, columnLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != columnKeyHash) {
            r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, columnMaterialized)
        // This row gets full width with no extra padding. The padding call with 12f goes on the
        // flags row instead, through c_2.r and b_2.j.
        val rowModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
        val spaceBetween = E.j.g
        val centerVertically = n0.b_2.F
        val rowPolicy = E.p0_2.b(spaceBetween, centerVertically, impl, 54)
        val rowKeyHash = impl.P
        val rowLocals = impl.m()
        val rowMaterialized = n0.a_2.d(impl, rowModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, rowPolicy)
        a0.d_2.X(impl, setLocals, rowLocals)
        if (impl.O || impl.L() != rowKeyHash) {
            r1.f_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, rowMaterialized)
        val flagsRowModifier = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.layout.c_2.r(modifierCompanion, null, 3), 0.0f, 12f, 1
        )
        val flagsRowPolicy = E.p0_2.b(E.j.a, centerVertically, impl, 48)
        val flagsKeyHash = impl.P
        val flagsLocals = impl.m()
        val flagsMaterialized = n0.a_2.d(impl, flagsRowModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, flagsRowPolicy)
        a0.d_2.X(impl, setLocals, flagsLocals)
        if (impl.O || impl.L() != flagsKeyHash) {
            r1.f_2.u(flagsKeyHash, impl, flagsKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, flagsMaterialized)
        // shownFlags holds the first flagCount entries, or null when number.flags is null, in
        // which case no flag boxes are drawn.
        val shownFlags = number.flags?.take(flagCount)
        impl.W(-265358124)
        // Each flag sits in its own box shifted by index × −12.5. Index 0 stays at 0, index 1
        // moves to −12.5 and index 3 to −37.5.
        shownFlags?.mapIndexed { index, flag ->
            val flagSize = 25f
            // Flags overlap by half their width
            val offsetModifier = androidx.compose.foundation.layout.b_2.f(index * -(flagSize / 2.0f), 0f)
            val boxPolicy = E.o_2.e(n0.b_2.v, false)
            val boxKeyHash = impl.P
            val boxLocals = impl.m()
            val boxMaterialized = n0.a_2.d(impl, offsetModifier)
            val boxConstructor = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(boxConstructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, M0.j.f, boxPolicy)
            a0.d_2.X(impl, M0.j.e, boxLocals)
            val boxSetKeyHash = M0.j.g
            if (impl.O || impl.L() != boxKeyHash) {
                r1.f_2.u(boxKeyHash, impl, boxKeyHash, boxSetKeyHash)
            }
            a0.d_2.X(impl, M0.j.d, boxMaterialized)
            // The flag receives only its code. The Country's two name fields are "" and its fourth
            // field is null.
            AppUtils.CountryFlag(Country("", "", flag, null), flagSize, null, impl.composer, 48, 4)
            impl.p(true)
        }
        impl.p(false)
        // The label row is shifted by flagCount × −12.5 and then given 18f through b_2.k. Three
        // flags shift it by −37.5, and none leaves it at 0.
        val labelModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.b_2.f(flagCount * -(25 / 2.0f), 0f), 18f, 0.0f, 0.0f, 0.0f, 14
        )
        val labelRowPolicy = E.p0_2.b(E.j.a, centerVertically, impl, 48)
        val labelKeyHash = impl.P
        val labelLocals = impl.m()
        val labelMaterialized = n0.a_2.d(impl, labelModifier)
        val labelConstructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(labelConstructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, M0.j.f, labelRowPolicy)
        a0.d_2.X(impl, M0.j.e, labelLocals)
        val labelSetKeyHash = M0.j.g
        if (impl.O || impl.L() != labelKeyHash) {
            r1.f_2.u(labelKeyHash, impl, labelKeyHash, labelSetKeyHash)
        }
        a0.d_2.X(impl, M0.j.d, labelMaterialized)
        // The label is a formatted string resource whose only argument is number.number as text. A
        // null number prints 0.
        val countText = a.a_2.G(2131821156, arrayOf<Any>((number.number ?: 0).toString()), impl)
        val textStyle = V0.J_2.a(
            (impl.k(L2_2.a) as K2_2).e, 0L, r_2.E(12), null, null, 0L, 0, 0, 0L, null, null, 16777213
        )
        y2_2.b(countText, null, 0L, 0L, a1.y_2(700), 0L, null, 0L, 0, false, 0, 0, textStyle, impl, 196608, 0, 65502)
        // Closing order: the label row, then the flags row, then (after the forward icon) the main
        // row, and finally the column after the K0_2.f element.
        impl.p(true)
        impl.p(true)
        C0_2.a(g6.f_2.m(), "forward icon", null, 0L, impl, 48, 12)
        impl.p(true)
        K0_2.f(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f,
            if (isDarkTheme) y9.a_2.k else u0.u_2.b(y9.a_2.p, 0.1f), impl, 6, 2
        )
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        // Stored with 2 as the last argument, against 3 in SecondNumberCountryItem's M_2.
        scope.d = M_2(number, isDarkTheme, onClick, changed, 2)
    }
}

/**
 * Screen that lists start numbers and countries for a second number. It collects the user and the
 * selected-number response, loading flag and error message, and starts UserInfoFetchJob. It then
 * shows either the O_2.o branch while loading or a padded column with ScreenHeader, a subtitle and
 * SecondNumberCountryList.
 */
fun SecondNumberCountriesScreen(
    changed: Int, innerPadding: k0_2, navController: NavController, userViewModel: UserViewModel,
    secondNumberViewModel: t0_2, composer: a0.m
) {
    val impl = a0.q_2(composer)
    impl.Y(1735730916)
    // changed comes first in this signature, but the fields keep navController at bits 1-3,
    // innerPadding 4-6, secondNumberViewModel 7-9 and userViewModel 10-12. 1170 is 2 + 16 + 128 +
    // 1024.
    if (((changed or (if (impl.h(navController)) 4 else 2) or (if (impl.f(innerPadding)) 32 else 16) or
            (if (impl.h(secondNumberViewModel)) 256 else 128) or (if (impl.h(userViewModel)) 2048 else 1024)) and
            0x493) == 1170 && impl.C()
    ) {
        impl.P()
    } else {
        val userState = e0.k_2.o(userViewModel.getUserLiveData(), impl)
        val countriesState = a0.d_2.w(secondNumberViewModel.selectedNumber, impl, 0)
        val loadingState = a0.d_2.w(secondNumberViewModel.isLoading, impl, 0)
        a0.d_2.w(secondNumberViewModel.errorMessage, impl, 0)
        val locale = e9.k_2.N(impl)
        val isDark = e7.c_2.V(impl)
        impl.W(966883143)
        // UserInfoFetchJob is recreated when the userState, view model or locale tests report a
        // change. It holds the userState object itself, not a value read from it.
        val loadChanged = impl.f(userState) or impl.h(secondNumberViewModel) or impl.h(locale)
        var loadSlot = impl.L()
        val empty = a0.l_2.a
        if (loadChanged || loadSlot == empty) {
            loadSlot = UserInfoFetchJob(userState, secondNumberViewModel, locale, null)
            impl.g0(loadSlot)
        }
        val loadBlock = loadSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, loadBlock, Unit)
        // While isLoading holds true, this branch makes only the O_2.o call. The header and list
        // appear once it turns false.
        if (loadingState.value as Boolean) {
            androidx.datastore.preferences.protobuf.O_2.o(966894366, 0, impl, impl, false)
        } else {
            impl.W(966897343)
            val paddedModifier = androidx.compose.foundation.layout.b_2.g(n0.n_2.a, innerPadding)
                .then(androidx.compose.foundation.layout.c_2.c)
            val spacing = 16f
            // 16 serves both as the column's padding and as the spacing passed to E.j.i between
            // its children.
            val columnModifier = androidx.compose.foundation.layout.b_2.h(paddedModifier, spacing)
            val columnPolicy = E.u_2.a(E.j.i(spacing), n0.b_2.H, impl, 6)
            val keyHash = impl.P
            val locals = impl.m()
            val materialized = n0.a_2.d(impl, columnModifier)
            val constructor = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, M0.j.f, columnPolicy)
            a0.d_2.X(impl, M0.j.e, locals)
            val setKeyHash = M0.j.g
            if (impl.O || impl.L() != keyHash) {
                r1.f_2.u(keyHash, impl, keyHash, setKeyHash)
            }
            a0.d_2.X(impl, M0.j.d, materialized)
            impl.W(321564740)
            val navChanged = impl.h(navController)
            var backSlot = impl.L()
            if (navChanged || backSlot == empty) {
                // The header's back action is D_2(navController, 12), rebuilt only when
                // navController's test reports a change.
                backSlot = D_2(navController, 12)
                impl.g0(backSlot)
            }
            val onBack = backSlot as () -> Any?
            impl.p(false)
            ScreenHeader(onBack, impl.composer, 0)
            val subtitle = a.a_2.H(impl, 2131820595)
            val textStyle = V0.J_2.a(
                (impl.k(L2_2.a) as K2_2).e, 0L, r_2.E(18), null, null, 0L, 0, 0, 0L, null, null, 16777213
            )
            val weight = a1.y_2(500)
            y2_2.b(
                subtitle, null, if (isDark) y9.a_2.p else y9.a_2.o, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                textStyle, impl, 196608, 0, 65498
            )
            // A null response yields two empty lists, which makes SecondNumberCountryList show its
            // empty-state text.
            val startNumbers: List<*> = (countriesState.value as Country2ndNumResponse?)?.start ?: emptyList<Any>()
            val countries: List<*> = (countriesState.value as Country2ndNumResponse?)?.countries ?: emptyList<Any>()
            impl.W(321615980)
            val navChanged2 = impl.h(navController)
            var byNumberSlot = impl.L()
            if (navChanged2 || byNumberSlot == empty) {
                // Start-number taps go to o9.r0_2 built from navController. Country taps go to
                // d9.e_2, which also captures locale, so a locale change rebuilds only the country
                // handler.
                byNumberSlot = o9.r0_2(navController, 1)
                impl.g0(byNumberSlot)
            }
            val onByNumberClicked = byNumberSlot as (Any?) -> Any?
            impl.p(false)
            impl.W(321624164)
            val countryChanged = impl.h(navController) or impl.h(locale)
            var countrySlot = impl.L()
            if (countryChanged || countrySlot == empty) {
                countrySlot = d9.e_2(navController, 4, locale)
                impl.g0(countrySlot)
            }
            val onCountryClicked = countrySlot as (Any?) -> Any?
            impl.p(false)
            SecondNumberCountryList(startNumbers, countries, onByNumberClicked, onCountryClicked, impl.composer, 0)
            impl.p(true)
            impl.p(false)
        }
    }
    val scope = impl.u()
    if (scope != null) {
        // Passes the arguments in declaration order except changed, which moves after
        // userViewModel, with 3 as the final argument.
        scope.d = NavigationActionDispatcher(navController, innerPadding, secondNumberViewModel, userViewModel, changed, 3)
    }
}

/**
 * Main home screen. It collects state from the language, category, news, billing, second-number,
 * voice and user view models, keeps dialog and preference flags as states created once, and starts
 * five blocks through a0.d_2.f. While either loading flag is true it shows a full-size box around
 * f1_2.a. Otherwise it draws the header with the language picker, the menu rows, the caller-ID row
 * and a card with w0_2 content. It also shows the info, permission, rating, billing and onboarding
 * overlays as their flags allow.
 */
fun HomeScreen(
    navController: NavController, innerPadding: k0_2, languageViewModel: CallLookupViewModel, userViewModel: UserViewModel,
    countryViewModel: CategoriesViewModel, newsViewModel: NewsViewModel, selectedText: X_2<*>, billingViewModel: SubscriptionViewModel,
    searchViewModel: SearchViewModel, socketViewModel: SettingsRepository, secondNumberViewModel: SecondNumberViewModel, solvidorViewModel: VoiceViewModel,
    pagerState: PagerState, composer: a0.m, changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(1639620009)
    // The fields cover navController through socketViewModel in bits 1-30, except searchViewModel.
    // That parameter gets no test, so its field at bits 25-27 comes only from changed.
    // selectedText uses impl.f, like innerPadding.
    val dirty = changed or (if (impl.h(navController)) 4 else 2) or (if (impl.f(innerPadding)) 32 else 16) or
        (if (impl.h(languageViewModel)) 256 else 128) or (if (impl.h(userViewModel)) 2048 else 1024) or
        (if (impl.h(countryViewModel)) 16384 else 8192) or (if (impl.h(newsViewModel)) 131072 else 65536) or
        (if (impl.f(selectedText)) 1048576 else 524288) or (if (impl.h(billingViewModel)) 8388608 else 4194304) or
        (if (impl.h(socketViewModel)) 536870912 else 268435456)
    // dirty1 holds the last three parameters: secondNumberViewModel bits 1-3, solvidorViewModel 4-6
    // and pagerState 7-9. The negated test still yields 32 when impl.h passes and 16 when it
    // fails.
    val dirty1 = (if (impl.h(secondNumberViewModel)) 4 else 2) or (if (!impl.h(solvidorViewModel)) 16 else 32) or
        (if (impl.f(pagerState)) 256 else 128)
    // 0x10492493 has no bit in searchViewModel's field, and 273228946 is the sum of the lowest
    // bits of the other nine fields. The second test applies the same rule to dirty1's three
    // fields with 146.
    if ((dirty and 0x10492493) == 273228946 && (dirty1 and 0x93) == 146 && impl.C()) {
        impl.P()
    } else {
        a0.d_2.w(socketViewModel.c, impl, 0)
        a0.d_2.w(socketViewModel.d, impl, 0)
        a0.d_2.w(socketViewModel.f, impl, 0)
        a0.d_2.w(socketViewModel.g, impl, 0)
        val selectedNumberState = a0.d_2.w(secondNumberViewModel.callForwardResult, impl, 0)
        val secondNumberLoadingState = a0.d_2.w(secondNumberViewModel.isLoading, impl, 0)
        val myNumbersState = a0.d_2.w(secondNumberViewModel.pendingNumber, impl, 0)
        val solvidorState = a0.d_2.w(solvidorViewModel.connecting, impl, 0)
        val locale = e9.k_2.N(impl)
        val languageState = a0.d_2.w(languageViewModel.e, impl, 0)
        val countriesState = a0.d_2.w(countryViewModel.categories, impl, 0)
        val userPrefs = userViewModel.userRepository
        // country is read from userPrefs on every pass. countryInit is rebuilt only when
        // impl.f(country) reports a change, and e9.e_2.z receives it with an empty input array.
        val country = userPrefs.getUserCountry()
        val noInputs = arrayOf<Any>()
        impl.W(1109601479)
        val countryChanged = impl.f(country)
        var countryInitSlot = impl.L()
        val empty = a0.l_2.a
        if (countryChanged || countryInitSlot == empty) {
            countryInitSlot = P8.b_2(3, country)
            impl.g0(countryInitSlot)
        }
        val countryInit = countryInitSlot as () -> Any?
        impl.p(false)
        val selectedCountryState = e9.e_2.z(noInputs, null, countryInit, impl, 0, 6) as X_2<Any?>
        val isDark = e7.c_2.V(impl)
        // userLoadingState is collected with true passed beside userViewModel.loading. Together
        // with secondNumberLoadingState it decides further down whether the content or the loading
        // box is drawn.
        val userLoadingState = e0.k_2.p(userViewModel.loading, true, impl, 48)
        val pendingSearchState = a0.d_2.w(userViewModel.showServicesDirectly, impl, 0)
        val userState = e0.k_2.o(userViewModel.getUserLiveData(), impl)
        val logoutEventState = a0.d_2.w(userViewModel.needsRegistration, impl, 0)
        val localContext = LocalContext
        val context = impl.k(localContext) as Context
        val resources = (impl.k(localContext) as Context).resources
        impl.W(1109627132)
        var pendingActionSlot = impl.L()
        val policy = Q_2.A
        // pendingActionState starts null and is handed to StartupSyncCoroutine and to both content
        // lambdas of the info dialog.
        if (pendingActionSlot == empty) {
            pendingActionSlot = a0.d_2.O(null, policy)
            impl.g0(pendingActionSlot)
        }
        val pendingActionState = pendingActionSlot as X_2<Any?>
        var infoDialogSlot = r1.f_2.k(impl, false, 1109629524)
        if (infoDialogSlot == empty) {
            infoDialogSlot = a0.d_2.O(false, policy)
            impl.g0(infoDialogSlot)
        }
        val showInfoDialogState = infoDialogSlot as X_2<Any?>
        var autoCopySlot = r1.f_2.k(impl, false, 1109631840)
        if (autoCopySlot == empty) {
            // The auto-copy and caller-ID states are seeded from auto_copy_enabled (default false)
            // and caller_id_enabled (default true) only when their slots are empty. Later changes
            // to those preferences are not read here again.
            autoCopySlot = a0.d_2.O(userPrefs.preferences.getBoolean("auto_copy_enabled", false), policy)
            impl.g0(autoCopySlot)
        }
        val autoCopyState = autoCopySlot as X_2<Any?>
        var permissionDialogSlot = r1.f_2.k(impl, false, 1109635796)
        if (permissionDialogSlot == empty) {
            permissionDialogSlot = a0.d_2.O(false, policy)
            impl.g0(permissionDialogSlot)
        }
        val showPermissionDialogState = permissionDialogSlot as X_2<Any?>
        var permissionSlot = r1.f_2.k(impl, false, 1109637997)
        if (permissionSlot == empty) {
            // Permission status is sampled from e6.a_2.M(context) when the state is first created
            // (and on each resume, below).
            permissionSlot = a0.d_2.O(e6.a_2.M(context), policy)
            impl.g0(permissionSlot)
        }
        val permissionGrantedState = permissionSlot as X_2<Any?>
        var callerIdSlot = r1.f_2.k(impl, false, 1109640812)
        if (callerIdSlot == empty) {
            callerIdSlot = a0.d_2.O(userPrefs.preferences.getBoolean("caller_id_enabled", true), policy)
            impl.g0(callerIdSlot)
        }
        val callerIdEnabledState = callerIdSlot as X_2<Any?>
        impl.p(false)
        // Sampled again on each resume, so coming back from the system's setting shows the grant.
        onResumeEffect(impl) { permissionGrantedState.value = e6.a_2.M(context) }
        val noInputs1 = arrayOf<Any>()
        impl.W(1109645239)
        var rateInitSlot = impl.L()
        if (rateInitSlot == empty) {
            rateInitSlot = ConstantSupplier(3)
            impl.g0(rateInitSlot)
        }
        val rateInit = rateInitSlot as () -> Any?
        impl.p(false)
        val showRatePromptState = e9.e_2.z(noInputs1, null, rateInit, impl, 3072, 6) as X_2<Any?>
        val billingMessageState = a0.d_2.w(billingViewModel.subscriptionMessage, impl, 0)
        var scopeSlot = impl.L()
        if (scopeSlot == empty) {
            // The coroutine scope holder is stored the first time the slot is empty and reused
            // after that. The onboarding start action captures the resulting coroutineScope.
            val holder = a0.x_2(a0.d_2.A(impl))
            impl.g0(holder)
            scopeSlot = holder
        }
        val coroutineScope = (scopeSlot as a0.x_2).v
        impl.W(1109664333)
        var onboardingSlot = impl.L()
        if (onboardingSlot == empty) {
            // Evaluated once. && binds tighter than ||, so this is true when the first-launch
            // event was never sent, or when the open count is exactly 5 and app.callerid.ui.ScreenUtils.hasMultipleNonGeneralNumbers(myNumbers) is
            // false. myNumbersState is read only at that moment, so a value that arrives later
            // does not change it.
            onboardingSlot = a0.d_2.O(
                !userPrefs.preferences.getBoolean("isUserSentFirstLaunchEvent", false) ||
                    userPrefs.preferences.getInt("num_of_app_open", 0) == 5 &&
                    !app.callerid.ui.ScreenUtils.hasMultipleNonGeneralNumbers(myNumbersState.value as MyNumbersResponse?),
                policy
            )
            impl.g0(onboardingSlot)
        }
        val showOnboardingState = onboardingSlot as X_2<Any?>
        impl.p(false)
        impl.W(1109677470)
        val selectedTextBits = dirty and 0x380000
        // selectedTextBits == 1048576 means selectedText's field (bits 19-21) holds exactly 4.
        // StartupSyncCoroutine is rebuilt when any listed test reports a change. It also captures
        // autoCopyState, showInfoDialogState and pendingActionState, which never change identity.
        val startChanged = impl.f(showRatePromptState) or impl.h(userViewModel) or (selectedTextBits == 1048576) or
            impl.f(userState) or impl.h(navController) or impl.h(context) or impl.h(locale) or
            impl.h(secondNumberViewModel)
        var startSlot = impl.L()
        if (startChanged || startSlot == empty) {
            val created = StartupSyncCoroutine(
                userViewModel, selectedText, navController, context, autoCopyState, showInfoDialogState,
                showRatePromptState, userState, locale, secondNumberViewModel, pendingActionState
            )
            impl.g0(created)
            startSlot = created
        }
        val startBlock = startSlot as (Any?, Any?) -> Any?
        impl.p(false)
        // Each block goes to a0.d_2.f with a second value: Unit here, and then myNumbers,
        // selectedNumber and logoutEvent for the next three, each read just before its call.
        a0.d_2.f(impl, startBlock, Unit)
        val myNumbers = myNumbersState.value as MyNumbersResponse?
        impl.W(1109820225)
        val numbersChanged = impl.h(userViewModel) or impl.f(userState) or impl.h(secondNumberViewModel) or
            impl.h(locale) or impl.f(myNumbersState) or impl.f(selectedNumberState) or impl.h(solvidorViewModel)
        var numbersSlot = impl.L()
        if (numbersChanged || numbersSlot == empty) {
            // ProfileSyncCoroutine receives the state objects themselves, not their values, with
            // null as its last argument.
            val created = ProfileSyncCoroutine(
                userViewModel, userState, secondNumberViewModel, locale, myNumbersState, selectedNumberState,
                solvidorViewModel, null
            )
            impl.g0(created)
            numbersSlot = created
        }
        val numbersBlock = numbersSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, numbersBlock, myNumbers)
        val selectedNumber = selectedNumberState.value as String?
        impl.W(1109890623)
        val selectedChanged = impl.f(selectedNumberState) or impl.f(solvidorState) or impl.f(myNumbersState) or
            impl.h(solvidorViewModel) or impl.h(userViewModel)
        var selectedSlot = impl.L()
        if (selectedChanged || selectedSlot == empty) {
            // NumberSyncAction is rebuilt when the selected-number, connecting or my-numbers state
            // objects, or either view model, report a change.
            val created = NumberSyncAction(solvidorViewModel, userViewModel, selectedNumberState, solvidorState, myNumbersState)
            impl.g0(created)
            selectedSlot = created
        }
        val selectedBlock = selectedSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, selectedBlock, selectedNumber)
        val logoutEvent = logoutEventState.value as Boolean
        impl.W(1109907432)
        val logoutChanged = impl.f(logoutEventState) or impl.h(userViewModel) or impl.h(navController)
        var logoutSlot = impl.L()
        if (logoutChanged || logoutSlot == empty) {
            // SplashRedirectCoroutine receives logoutEventState and null. logoutEvent is read with
            // a Boolean cast, so a null in needsRegistration throws there.
            logoutSlot = SplashRedirectCoroutine(userViewModel, navController, logoutEventState, null)
            impl.g0(logoutSlot)
        }
        val logoutBlock = logoutSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, logoutBlock, logoutEvent)
        impl.W(1109927476)
        var firstHandlerSlot = impl.L()
        if (firstHandlerSlot == empty) {
            // Two separate ConstantSupplier(21) instances live in separate slots and become the
            // two handlers of RequestPermission. That call runs on every full pass, before the
            // loading check.
            firstHandlerSlot = ConstantSupplier(21)
            impl.g0(firstHandlerSlot)
        }
        val firstHandler = firstHandlerSlot as ConstantSupplier
        var secondHandlerSlot = r1.f_2.k(impl, false, 1109928604)
        if (secondHandlerSlot == empty) {
            secondHandlerSlot = ConstantSupplier(21)
            impl.g0(secondHandlerSlot)
        }
        val secondHandler = secondHandlerSlot as ConstantSupplier
        impl.p(false)
        app.screens.ScreenContents.RequestPermission(firstHandler, secondHandler, impl.composer, 54)
        // The main content is drawn only when both userLoadingState and secondNumberLoadingState
        // hold false. If either is true, the loading box in the else branch is drawn instead.
        if (!(userLoadingState.value as Boolean) && !(secondNumberLoadingState.value as Boolean)) {
            impl.W(48981799)
            impl.W(1109943685)
            // SearchPremiumCoroutine runs only in this branch. It is rebuilt on changes to
            // selectedText's field, navController, pendingSearchState or userViewModel.
            val searchChanged = (selectedTextBits == 1048576) or impl.h(navController) or
                impl.f(pendingSearchState) or impl.h(userViewModel)
            var searchSlot = impl.L()
            if (searchChanged || searchSlot == empty) {
                val created = SearchPremiumCoroutine(navController, userViewModel, null, selectedText, pendingSearchState)
                impl.g0(created)
                searchSlot = created
            }
            val searchBlock = searchSlot as (Any?, Any?) -> Any?
            impl.p(false)
            a0.d_2.f(impl, searchBlock, Unit)
            val modifierCompanion = n0.n_2.a
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val boxPolicy = E.o_2.e(n0.b_2.v, false)
            val boxKeyHash = impl.P
            val boxLocals = impl.m()
            val boxMaterialized = n0.a_2.d(impl, fillMax)
            val constructor = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = M0.j.f
            a0.d_2.X(impl, setMeasurePolicy, boxPolicy)
            val setLocals = M0.j.e
            a0.d_2.X(impl, setLocals, boxLocals)
            val setKeyHash = M0.j.g
            if (impl.O || impl.L() != boxKeyHash) {
                r1.f_2.u(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            val setModifier = M0.j.d
            a0.d_2.X(impl, setModifier, boxMaterialized)
            impl.W(-1968423973)
            // In dark theme the background is a brush made by t8.b_2.f from the color scheme's n
            // color. In light theme it is y9.a_2.b.
            val backgroundBrush = if (isDark) {
                val colorSchemeLocal = m0_2.a
                val firstColor = (impl.k(colorSchemeLocal) as Y.k0_2).n
                val secondColor = (impl.k(colorSchemeLocal) as Y.k0_2).n
                t8.b_2.f(listOf(u0.u_2(firstColor), u0.u_2(secondColor)))
            } else {
                y9.a_2.b
            }
            impl.p(false)
            val columnModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.a(fillMax, backgroundBrush), innerPadding
            )
            val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, impl, 0)
            val columnKeyHash = impl.P
            val columnLocals = impl.m()
            val columnMaterialized = n0.a_2.d(impl, columnModifier)
            impl.a0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, setMeasurePolicy, columnPolicy)
            a0.d_2.X(impl, setLocals, columnLocals)
            if (impl.O || impl.L() != columnKeyHash) {
                r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            a0.d_2.X(impl, setModifier, columnMaterialized)
            // 16 is the horizontal padding shared by the top row, the menu row and the card's
            // L.e_2.b shape.
            val horizontalPadding = 16f
            val topRowModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.b_2.i(modifierCompanion, horizontalPadding, 10f), 1.0f
            )
            val spaceBetween = E.j.g
            val centerVertically = n0.b_2.F
            val topRowPolicy = E.p0_2.b(spaceBetween, centerVertically, impl, 54)
            val topRowKeyHash = impl.P
            val topRowLocals = impl.m()
            val topRowMaterialized = n0.a_2.d(impl, topRowModifier)
            impl.a0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, setMeasurePolicy, topRowPolicy)
            a0.d_2.X(impl, setLocals, topRowLocals)
            if (impl.O || impl.L() != topRowKeyHash) {
                r1.f_2.u(topRowKeyHash, impl, topRowKeyHash, setKeyHash)
            }
            a0.d_2.X(impl, setModifier, topRowMaterialized)
            val white = u0.u_2.f
            e7.c_2.t(2131820605, white, null, impl, 48, 4)
            // languages comes from z9.a_2.a. When languageState is null the picker shows
            // languages.first(), which throws if that list is empty.
            val languages = z9.a_2.a
            val currentLanguage = languageState.value as Language?
            impl.W(-1085211686)
            val languageChanged = impl.h(context) or impl.h(languageViewModel) or impl.h(resources)
            var languageSlot = impl.L()
            if (languageChanged || languageSlot == empty) {
                // WidgetUpdateAction captures context, languageViewModel and resources, and is
                // rebuilt when any of the three tests reports a change.
                languageSlot = WidgetUpdateAction(context, languageViewModel, resources, 0)
                impl.g0(languageSlot)
            }
            val onLanguageSelected = languageSlot as (Language) -> Unit
            impl.p(false)
            val userCountry = (userState.value as UserResponse?)?.country
            // The user's country from the current user response, or null without one, goes to
            // CountryFlagImage beside the language list.
            CountryFlagImage(languages, currentLanguage ?: languages.first(), onLanguageSelected, false, false, white, null, userCountry, impl.composer, 224256, 64)
            impl.p(true)
            val menuRowModifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), horizontalPadding, 0.0f,
                horizontalPadding, 0.0f, 10
            )
            impl.W(540243499)
            val navChanged = impl.h(navController)
            var menuClickSlot = impl.L()
            if (navChanged || menuClickSlot == empty) {
                // The menu row's e0.k_2.i handler is c9.h_2(navController, 8), rebuilt on a
                // navController change.
                menuClickSlot = c9.h_2(navController, 8)
                impl.g0(menuClickSlot)
            }
            val menuClick = menuClickSlot as () -> Any?
            impl.p(false)
            val clickableMenuRow = e0.k_2.i(menuRowModifier, menuClick, 7)
            val menuRowPolicy = E.p0_2.b(E.j.h, centerVertically, impl, 54)
            val menuRowKeyHash = impl.P
            val menuRowLocals = impl.m()
            val menuRowMaterialized = n0.a_2.d(impl, clickableMenuRow)
            impl.a0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, setMeasurePolicy, menuRowPolicy)
            a0.d_2.X(impl, setLocals, menuRowLocals)
            if (impl.O || impl.L() != menuRowKeyHash) {
                r1.f_2.u(menuRowKeyHash, impl, menuRowKeyHash, setKeyHash)
            }
            a0.d_2.X(impl, setModifier, menuRowMaterialized)
            impl.W(-1085157670)
            // Every entry of z9.a_2.c must be a Triple of two Numbers and a (Any?) -> Any?, or the casts
            // fail.
            for (entry in z9.a_2.c as List<*>) {
                val (iconRes, labelRes, action) = entry as Triple<*, *, *>
                // dirty and 0xe forwards navController's field to H_2.f. All the menu entries
                // share the same navController.
                H_2.f(
                    navController, Vd.l_2.z(impl, (iconRes as Number).toInt()),
                    a.a_2.H(impl, (labelRes as Number).toInt()), null, 0L, action as (Any?) -> Any?, impl, dirty and 0xe, 24
                )
            }
            impl.p(false)
            val callerIdIcon = Vd.l_2.z(impl, 2131231077)
            val callerIdTitle = a.a_2.H(impl, 2131820667)
            // The color and the subtitle both depend on permission granted and caller ID enabled.
            // With both true, the color is y9.a_2.z in dark theme or u0.u_2.f otherwise, and the
            // subtitle is null. If either is false, the color is u0.u_2.g and the subtitle is a
            // string resource.
            val statusColor = if ((permissionGrantedState.value as Boolean) && (callerIdEnabledState.value as Boolean)) {
                if (isDark) y9.a_2.z else u0.u_2.f
            } else {
                u0.u_2.g
            }
            impl.W(-1085134087)
            val callerIdSubtitle =
                if ((permissionGrantedState.value as Boolean) && (callerIdEnabledState.value as Boolean)) {
                    null
                } else {
                    a.a_2.H(impl, 2131820668)
                }
            impl.p(false)
            impl.W(-1085129392)
            val navChanged2 = impl.h(navController)
            var callerIdClickSlot = impl.L()
            if (navChanged2 || callerIdClickSlot == empty) {
                // e9.d_2 captures navController, permissionGrantedState and
                // showPermissionDialogState. It is rebuilt only on a navController change, and the
                // two states never change identity.
                callerIdClickSlot = e9.d_2(navController, permissionGrantedState, showPermissionDialogState, 1)
                impl.g0(callerIdClickSlot)
            }
            val callerIdClick = callerIdClickSlot as (Any?) -> Any?
            impl.p(false)
            H_2.f(navController, callerIdIcon, callerIdTitle, callerIdSubtitle, statusColor, callerIdClick, impl, dirty and 0xe, 0)
            impl.p(true)
            val cardModifier = d9.e0_2.r(
                androidx.compose.foundation.layout.c_2.c, L.e_2.b(horizontalPadding, horizontalPadding)
            )
            val cardElevation = 4f
            impl.W(540350971)
            val cardColor = if (isDark) y9.a_2.i else (impl.k(m0_2.a) as Y.k0_2).p
            impl.p(false)
            // The card's content w0_2 receives navController, userViewModel, pagerState,
            // newsViewModel, countryViewModel and the categories, selected-country and user
            // states. It is wrapped by i0.b_2.c with its own key.
            val cardContent = i0.b_2.c(
                -1113308786,
                w0_2(
                    navController, userViewModel, pagerState, newsViewModel, countryViewModel, countriesState,
                    selectedCountryState, userState
                ),
                impl
            )
            // The card gets elevation argument 4 and a color of y9.a_2.i in dark theme or the
            // scheme's p color otherwise.
            P1_2.a(cardModifier, null, cardColor, 0L, 0.0f, cardElevation, cardContent, impl, 12779520, 90)
            impl.p(true)
            impl.p(true)
            // e9.e_2.e is called on every full pass with showInfoDialogState itself, unlike the
            // permission dialog below, which sits behind an if on its flag.
            e9.e_2.e(
                a.a_2.H(impl, 2131820694), a.a_2.H(impl, 2131820693), u0.u_2.d,
                i0.b_2.c(1171637977, d9.c_2(navController, showInfoDialogState, pendingActionState, context), impl),
                i0.b_2.c(1931772216, d9.j(1, pendingActionState), impl), null, showInfoDialogState, impl, 1600896, 32
            )
            impl.W(1110391163)
            // The permission dialog is emitted only while showPermissionDialogState is true. Its
            // c9.l_2 action is rebuilt on a context change and captures both permission states.
            if (showPermissionDialogState.value as Boolean) {
                impl.W(1110393302)
                val contextChanged = impl.h(context)
                var permissionClickSlot = impl.L()
                if (contextChanged || permissionClickSlot == empty) {
                    permissionClickSlot = c9.l_2(context, showPermissionDialogState, permissionGrantedState, 4)
                    impl.g0(permissionClickSlot)
                }
                val onPermission = permissionClickSlot as () -> Any?
                impl.p(false)
                e6.a_2.G(onPermission, impl, 0)
            }
            impl.p(false)
            // RateAppPrompt gets the rate flag's current value plus three actions:
            // SettingToggleAction with 0, c9.l_2 with 5 and SupportCenterAction, each rebuilt only
            // on changes to the values it captures.
            val ratePromptVisible = showRatePromptState.value as Boolean
            impl.W(1110400472)
            val dismissChanged = impl.f(showRatePromptState) or impl.h(userViewModel)
            var dismissSlot = impl.L()
            if (dismissChanged || dismissSlot == empty) {
                dismissSlot = SettingToggleAction(userViewModel, showRatePromptState, 0)
                impl.g0(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Any?
            impl.p(false)
            impl.W(1110407059)
            val reviewChanged = impl.h(userViewModel) or impl.h(context) or impl.f(showRatePromptState)
            var reviewSlot = impl.L()
            if (reviewChanged || reviewSlot == empty) {
                reviewSlot = c9.l_2(userViewModel, context, showRatePromptState, 5)
                impl.g0(reviewSlot)
            }
            val onWriteReview = reviewSlot as () -> Any?
            impl.p(false)
            impl.W(1110423223)
            val supportChanged = impl.h(navController) or impl.h(userViewModel)
            var supportSlot = impl.L()
            if (supportChanged || supportSlot == empty) {
                supportSlot = SupportCenterAction(navController, userViewModel)
                impl.g0(supportSlot)
            }
            val onContactSupport = supportSlot as () -> Any?
            impl.p(false)
            RateAppPrompt(ratePromptVisible, onDismiss, onWriteReview, onContactSupport, impl.composer, 0)
            impl.W(1110430204)
            // The billing dialog needs a non-empty message and app.callerid.ui.ScreenUtils.hasMultipleNonGeneralNumbers(myNumbers) false. An empty
            // string counts the same as null.
            val billingMessage = billingMessageState.value as String?
            if (billingMessage != null && billingMessage.length > 0 &&
                !app.callerid.ui.ScreenUtils.hasMultipleNonGeneralNumbers(myNumbersState.value as MyNumbersResponse?)
            ) {
                impl.W(1110435030)
                val billingChanged = impl.h(billingViewModel)
                var billingSlot = impl.L()
                if (billingChanged || billingSlot == empty) {
                    billingSlot = ViewModelAction(billingViewModel, 1)
                    impl.g0(billingSlot)
                }
                val onBillingDismiss = billingSlot as () -> Any?
                impl.p(false)
                // d9.e0_2.k receives navController, ViewModelAction(billingViewModel, 1) and
                // navController's field of dirty.
                d9.e0_2.k(navController, onBillingDismiss, impl, dirty and 0xe)
            }
            impl.p(false)
            // The onboarding overlay is drawn while showOnboardingState is true. Its close action,
            // SettingToggleAction with 2, captures that state and userViewModel.
            if (showOnboardingState.value as Boolean) {
                impl.W(1110442024)
                // (dirty1 and 0x380) == 256 means pagerState's field in dirty1 holds exactly 4, so
                // the start action d9.b_2 is rebuilt when pagerState's test reports a change.
                val onboardingChanged = impl.f(myNumbersState) or impl.h(coroutineScope) or
                    ((dirty1 and 0x380) == 256) or impl.h(navController)
                var onboardingStartSlot = impl.L()
                if (onboardingChanged || onboardingStartSlot == empty) {
                    val created = d9.b_2(coroutineScope, navController, myNumbersState, pagerState, 3)
                    impl.g0(created)
                    onboardingStartSlot = created
                }
                val onOnboardingStart = onboardingStartSlot as () -> Any?
                impl.p(false)
                impl.W(1110465208)
                val closeChanged = impl.h(userViewModel)
                var onboardingCloseSlot = impl.L()
                if (closeChanged || onboardingCloseSlot == empty) {
                    onboardingCloseSlot = SettingToggleAction(userViewModel, showOnboardingState, 2)
                    impl.g0(onboardingCloseSlot)
                }
                val onOnboardingClose = onboardingCloseSlot as () -> Any?
                impl.p(false)
                u0_2.d(onOnboardingStart, onOnboardingClose, impl, 0)
            }
            impl.p(false)
        } else {
            // Loading branch: a full-size box filled from the scheme's n color with u0.J_2.a,
            // holding f1_2.a colored from the scheme's b color.
            impl.W(48167677)
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val colorSchemeLocal = m0_2.a
            val loadingModifier = androidx.compose.foundation.a_2.b(
                fillMax, (impl.k(colorSchemeLocal) as Y.k0_2).n, u0.J_2.a
            )
            val boxPolicy = E.o_2.e(n0.b_2.z, false)
            val keyHash = impl.P
            val locals = impl.m()
            val materialized = n0.a_2.d(impl, loadingModifier)
            val constructor = M0.j.b
            impl.a0()
            if (impl.B()) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(impl, M0.j.c(), boxPolicy)
            a0.d_2.X(impl, M0.j.e(), locals)
            val setKeyHash = M0.j.b()
            if (impl.B() || impl.L() != keyHash) {
                r1.f_2.u(keyHash, impl, keyHash, setKeyHash)
            }
            a0.d_2.X(impl, M0.j.d(), materialized)
            f1_2.a(null, (impl.k(colorSchemeLocal) as Y.k0_2).b(), 0.0f, 0L, 0, impl, 0, 29)
            impl.r()
            impl.s()
        }
    }
    val scope = impl.u()
    if (scope != null) {
        // Like SettingsScreen, this passes its stored lambda through scope.f. CallHandlerAction
        // carries all thirteen arguments and changed.
        scope.f(
            CallHandlerAction(
                navController, innerPadding, languageViewModel, userViewModel, countryViewModel, newsViewModel,
                selectedText, billingViewModel, searchViewModel, socketViewModel, secondNumberViewModel,
                solvidorViewModel, pagerState, changed
            )
        )
    }
}

/**
 * Draws a 50-unit button holding icon, with label text below it, inside a column centered
 * horizontally. Bit 4 of defaults takes backgroundColor from the color scheme's o color, and bit 8
 * takes iconTint from its n color. background and tint are reassigned accordingly before use.
 */
fun LabeledIconButton(
    icon: A0.f_2, label: String, backgroundColor: Long, iconTint: Long, onClick: () -> Any?, composer: a0.m,
    changed: Int, defaults: Int
) {
    var background = backgroundColor
    var tint = iconTint
    val impl = a0.q_2(composer)
    impl.Y(1960023805)
    var dirty = (if (impl.f(icon)) 4 else 2) or changed or (if (impl.f(label)) 32 else 16)
    // The background and tint fields are tested only when changed leaves them zero (0x180 and
    // 0xc00). A set defaults bit gives the not-changed value (128 or 1024) without calling impl.e.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && impl.e(background)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && impl.e(tint)) 2048 else 1024)
    }
    dirty = dirty or (if (impl.h(onClick)) 16384 else 8192)
    // Five fields: icon at bits 1-3, label 4-6, background 7-9, tint 10-12 and onClick 13-15. 9362
    // is 2 + 16 + 128 + 1024 + 8192.
    if ((dirty and 0x2493) == 9362 && impl.C()) {
        impl.P()
    } else {
        impl.R()
        // When changed bit 0 is set and impl.A() is false, defaulted colors keep the values passed
        // in; otherwise they are replaced from the scheme. Either way, the defaulted fields are
        // cleared from dirty (0x380 for background, 0x1c00 for tint). Example: defaults = 4
        // replaces only the background.
        if ((changed and 1) != 0 && !impl.A()) {
            impl.P()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 4) != 0) {
                background = (impl.k(m0_2.a) as Y.k0_2).o
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                tint = (impl.k(m0_2.a) as Y.k0_2).n
                dirty = dirty and 0x1c00.inv()
            }
        }
        impl.q()
        val centerHorizontally = n0.b_2.I
        val modifierCompanion = n0.n_2.a
        val columnPolicy = E.u_2.a(E.j.c, centerHorizontally, impl, 48)
        val columnKeyHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = n0.a_2.d(impl, modifierCompanion)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, columnLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != columnKeyHash) {
            r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, columnMaterialized)
        val centerArrangement = E.j.e
        val sizeModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 50f)
        val circle = L.e_2.a
        // The background is applied with the L.e_2.a shape to the 50-unit size, d9.e0_2.r gets the
        // same shape, and e0.k_2.i then adds the click handler on top.
        val clippedModifier = d9.e0_2.r(androidx.compose.foundation.a_2.b(sizeModifier, background, circle), circle)
        impl.W(1409963269)
        // onClick's field is bits 13-15, and 16384 is 4 in that field.
        val onClickChanged = (0xe000 and dirty) == 16384
        var clickSlot = impl.L()
        if (onClickChanged || clickSlot == a0.l_2.a) {
            clickSlot = app.callerid.ui2.DelegatingAction(onClick, 11)
            impl.g0(clickSlot)
        }
        val clickHandler = clickSlot as () -> Any?
        impl.p(false)
        val clickableModifier = e0.k_2.i(clippedModifier, clickHandler, 15)
        val innerPolicy = E.u_2.a(centerArrangement, centerHorizontally, impl, 54)
        val innerKeyHash = impl.P
        val innerLocals = impl.m()
        val innerMaterialized = n0.a_2.d(impl, clickableModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, innerPolicy)
        a0.d_2.X(impl, setLocals, innerLocals)
        if (impl.O || impl.L() != innerKeyHash) {
            r1.f_2.u(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, innerMaterialized)
        // 0x1c7e keeps the icon (0xe), label (0x70) and tint (0x1c00) fields for C0_2.a, which
        // takes icon, label and tint among its arguments.
        C0_2.a(icon, label, null, tint, impl, dirty and 0x1c7e, 4)
        impl.p(true)
        // (dirty shr 3) and 0xe moves label's field from bits 4-6 down to bits 1-3, because label
        // is the first argument of y2_2.b.
        y2_2.b(
            label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (impl.k(L2_2.a) as K2_2).k, impl,
            (dirty shr 3) and 0xe, 0, 65534
        )
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = app.callerid.ui4.SectionHeaderLambda(icon, label, background, tint, onClick, changed, defaults)
    }
}

/**
 * Packs x into the high 32 bits and y into the low 32 bits of a Long. y is masked after widening
 * so a negative y does not sign-extend over x: x = 1 and y = −1 give 0x00000001FFFFFFFF.
 */
fun packIntPair(x: Int, y: Int): Long {
    return y.toLong() and 0xFFFFFFFFL or (x.toLong() shl 32)
}

/**
 * Draws a full-width banner 120 units high, padded by 16, with a u0.u_2.b(u0.u_2.d, 0.1f)
 * background and an 80-unit gift image. A text and a trailing P1_2.a element follow. The whole row
 * runs D_2(navController, 29) through e0.k_2.i.
 */
fun GiftBanner(navController: NavController, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(1088693574)
    // Only navController is tested, so the rule is (dirty and 3) == 2: bit 1 set and bit 0 clear.
    if ((((if (impl.h(navController)) 4 else 2) or changed) and 3) == 2 && impl.C()) {
        impl.P()
    } else {
        val modifierCompanion = n0.n_2.a
        val heightModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 120f
        )
        val padding = 16f
        val cardModifier = r1.f_2.s(
            padding,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.b_2.h(heightModifier, padding),
                u0.u_2.b(u0.u_2.d, 0.1f), L.e_2.a(padding)
            ),
            impl, 607468536
        )
        val navChanged = impl.h(navController)
        var clickSlot = impl.L()
        // The click action is rebuilt when navController's test reports a change or the slot is
        // empty.
        if (navChanged || clickSlot == a0.l_2.a) {
            clickSlot = D_2(navController, 29)
            impl.g0(clickSlot)
        }
        val onBannerClick = clickSlot as () -> Any?
        impl.p(false)
        val clickableModifier = e0.k_2.i(cardModifier, onBannerClick, 15)
        val centerVertically = n0.b_2.F
        val startArrangement = E.j.a
        val rowPolicy = E.p0_2.b(startArrangement, centerVertically, impl, 48)
        val rowKeyHash = impl.P
        val rowLocals = impl.m()
        val rowMaterialized = n0.a_2.d(impl, clickableModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, rowPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, rowLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != rowKeyHash) {
            r1.f_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, rowMaterialized)
        e9.e_2.i(
            Vd.l_2.z(impl, 2131230951), "gift image", androidx.compose.foundation.layout.c_2.p(modifierCompanion, 80f),
            null, K0.i_2.c, 0.0f, impl, 25008, 104
        )
        val innerModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 1.0f
            ),
            padding
        )
        val innerPolicy = E.p0_2.b(startArrangement, centerVertically, impl, 48)
        val innerKeyHash = impl.P
        val innerLocals = impl.m()
        val innerMaterialized = n0.a_2.d(impl, innerModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, innerPolicy)
        a0.d_2.X(impl, setLocals, innerLocals)
        if (impl.O || impl.L() != innerKeyHash) {
            r1.f_2.u(innerKeyHash, impl, innerKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, innerMaterialized)
        val rowScope = E.t0_2.a
        E.b_2.b(impl, androidx.compose.foundation.layout.c_2.p(modifierCompanion, 8f))
        val bannerText = a.a_2.H(impl, 2131820936)
        val textStyle = V0.J_2.a(
            (impl.k(L2_2.a) as K2_2).l, 0L, 0L, a1.y_2.Bold, null, 0L, 0, 0, 0L, null, null, 16777211
        )
        // The text gets rowScope.a(modifierCompanion, 1.0f) as its modifier and a style copied
        // from the theme's l style with weight a1.y_2.Bold.
        y2_2.b(
            bannerText, rowScope.a(modifierCompanion, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
            impl, 0, 0, 65532
        )
        val white = u0.u_2.f
        P1_2.a(null, L.e_2.a, white, 0L, 0.0f, 0.0f, y8.A_2.a, impl, 12583296, 121)
        impl.p(true)
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = RecomposeKeyedLambda(navController, changed, 1)
    }
}

/**
 * Builds a rectangle whose left and top come from offset, with right and bottom adding the two
 * size components to them. A negative size gives right < left or bottom < top.
 */
fun toRectFromOffsetSize(offset: Long, size: Long): t0.d_2 {
    val left = t0.c_2.d(offset)
    val top = t0.c_2.e(offset)
    val right = left + t0.f_2.d(size)
    val bottom = top + t0.f_2.b(size)
    return t0.d_2(left, top, right, bottom)
}

/**
 * Shows A0_2 content through the animation call, with visible as its first argument, and draws
 * nothing else. The callbacks reach A0_2 in the order onWriteReview, onDismiss, onContactSupport,
 * which differs from this function's parameter order.
 */
fun RateAppPrompt(
    visible: Boolean, onDismiss: () -> Any?, onWriteReview: () -> Any?, onContactSupport: () -> Any?, composer: a0.m,
    changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(1231053395)
    // Fields: visible at bits 1-3, onDismiss 4-6, onWriteReview 7-9 and onContactSupport 10-12.
    // 1170 is 2 + 16 + 128 + 1024.
    val dirty = (if (impl.g(visible)) 4 else 2) or changed or (if (impl.h(onDismiss)) 32 else 16) or
        (if (impl.h(onWriteReview)) 256 else 128) or (if (impl.h(onContactSupport)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.C()) {
        impl.P()
    } else {
        // (dirty and 0xe) or 0x30000 passes visible's field on in the first position, together
        // with the fixed 0x30000 bits.
        androidx.compose.animation.a_2.c(
            visible, null, null, null, null,
            i0.b_2.c(-594242949, A0_2(onWriteReview, onDismiss, onContactSupport, 1), impl), impl,
            (dirty and 0xe) or 0x30000, 30
        )
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = app.actions.DispatchAction(visible, onDismiss, onWriteReview, onContactSupport, changed)
    }
}

/**
 * Settings screen. It keeps one state per dialog or toggle, registers camera, gallery and
 * permission launchers, and draws a column. The column holds the header, GiftBanner, the profile
 * row, the settings rows and a logout row, followed by the overlays their states turn on.
 * sharedState is captured by most show and dismiss actions alongside the flag each one uses.
 */
fun SettingsScreen(
    navController: NavController, innerPadding: k0_2, languageViewModel: CallLookupViewModel, userViewModel: UserViewModel,
    searchViewModel: SearchViewModel, sharedState: X_2<*>, solvidorViewModel: VoiceViewModel, secondNumberViewModel: SecondNumberViewModel,
    pagerState: PagerState, composer: a0.m, changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(-1433815760)
    // Fields: navController 1-3, innerPadding 4-6, languageViewModel 7-9, userViewModel 10-12,
    // searchViewModel 13-15, solvidorViewModel 19-21, secondNumberViewModel 22-24, pagerState 25-27.
    // sharedState gets no test, so its field at bits 16-18 comes from changed alone.
    val dirty = changed or (if (impl.h(navController)) 4 else 2) or (if (impl.f(innerPadding)) 32 else 16) or
        (if (impl.h(languageViewModel)) 256 else 128) or (if (impl.h(userViewModel)) 2048 else 1024) or
        (if (impl.h(searchViewModel)) 16384 else 8192) or (if (impl.h(solvidorViewModel)) 1048576 else 524288) or
        (if (impl.h(secondNumberViewModel)) 8388608 else 4194304) or (if (impl.f(pagerState)) 67108864 else 33554432)
    // 0x2492493 includes bit 16, the lowest bit of sharedState's field, which only changed can
    // supply. The short branch needs it set like the other eight, and 38347922 is the sum of those
    // nine lowest bits.
    if ((dirty and 0x2492493) == 38347922 && impl.C()) {
        impl.P()
    } else {
        val languageState = a0.d_2.w(languageViewModel.e, impl, 0)
        val userState = e0.k_2.o(userViewModel.getUserLiveData(), impl)
        val userLoadingState = e0.k_2.o(userViewModel.loading, impl)
        val locale = e9.k_2.N(impl)
        val localContext = LocalContext
        val context = impl.k(localContext) as Context
        val resources = (impl.k(localContext) as Context).resources
        // countryCode is computed from context on every pass. The camera-result, gallery-result
        // and delete actions capture it and are rebuilt when impl.f(countryCode) reports a change.
        val countryCode = r_2.B(context)
        impl.W(292224532)
        var languageDialogSlot = impl.L()
        val empty = a0.l_2.a
        val policy = Q_2.A
        if (languageDialogSlot == empty) {
            languageDialogSlot = a0.d_2.O(false, policy)
            impl.g0(languageDialogSlot)
        }
        val showLanguageDialogState = languageDialogSlot as X_2<Any?>
        var guideSlot = r1.f_2.k(impl, false, 292226420)
        if (guideSlot == empty) {
            guideSlot = a0.d_2.O(false, policy)
            impl.g0(guideSlot)
        }
        val showGuideState = guideSlot as X_2<Any?>
        var privacySlot = r1.f_2.k(impl, false, 292228340)
        if (privacySlot == empty) {
            privacySlot = a0.d_2.O(false, policy)
            impl.g0(privacySlot)
        }
        val showPrivacyState = privacySlot as X_2<Any?>
        var termsSlot = r1.f_2.k(impl, false, 292230420)
        if (termsSlot == empty) {
            termsSlot = a0.d_2.O(false, policy)
            impl.g0(termsSlot)
        }
        val showTermsState = termsSlot as X_2<Any?>
        var photoOptionsSlot = r1.f_2.k(impl, false, 292232596)
        if (photoOptionsSlot == empty) {
            photoOptionsSlot = a0.d_2.O(false, policy)
            impl.g0(photoOptionsSlot)
        }
        val showPhotoOptionsState = photoOptionsSlot as X_2<Any?>
        var toggleSlot = r1.f_2.k(impl, false, 292234836)
        if (toggleSlot == empty) {
            toggleSlot = a0.d_2.O(false, policy)
            impl.g0(toggleSlot)
        }
        val optionToggleState = toggleSlot as X_2<Any?>
        var autoCopySlot = r1.f_2.k(impl, false, 292237152)
        if (autoCopySlot == empty) {
            // Seeded from auto_copy_enabled (default false) only when the slot is empty. This
            // state is separate from the one HomeScreen seeds from the same key.
            autoCopySlot = a0.d_2.O(userViewModel.userRepository.preferences.getBoolean("auto_copy_enabled", false), policy)
            impl.g0(autoCopySlot)
        }
        val autoCopyState = autoCopySlot as X_2<Any?>
        impl.p(false)
        var scopeSlot = impl.L()
        if (scopeSlot == empty) {
            val holder = a0.x_2(a0.d_2.A(impl))
            impl.g0(holder)
            scopeSlot = holder
        }
        // coroutineScope is stored once and later captured by PurchaseStepAction on the logout
        // row.
        val coroutineScope = (scopeSlot as a0.x_2).v
        impl.W(292242332)
        val startChanged = impl.f(userState) or impl.h(userViewModel) or impl.h(navController)
        var startSlot = impl.L()
        if (startChanged || startSlot == empty) {
            // SplashUserLoader receives optionToggleState and userState, and is rebuilt when
            // userState, userViewModel or navController report a change.
            val created = SplashUserLoader(navController, userViewModel, null, optionToggleState, userState)
            impl.g0(created)
            startSlot = created
        }
        val startBlock = startSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, startBlock, Unit)
        impl.W(292260576)
        var infoDialogSlot = impl.L()
        if (infoDialogSlot == empty) {
            infoDialogSlot = a0.d_2.O(false, policy)
            impl.g0(infoDialogSlot)
        }
        val showInfoDialogState = infoDialogSlot as X_2<Any?>
        var profileImageSlot = r1.f_2.k(impl, false, 292263008)
        if (profileImageSlot == empty) {
            profileImageSlot = a0.d_2.O(false, policy)
            impl.g0(profileImageSlot)
        }
        val showProfileImageState = profileImageSlot as X_2<Any?>
        impl.p(false)
        val profileImageVisible = showProfileImageState.value as Boolean
        impl.W(292265987)
        var imageDismissSlot = impl.L()
        if (imageDismissSlot == empty) {
            // sharedState has no test of its own. Actions that capture only it and a flag, like
            // this BooleanPairAction with 2, are therefore created once and never rebuilt.
            imageDismissSlot = app.actions.BooleanPairAction(sharedState, showProfileImageState, 2)
            impl.g0(imageDismissSlot)
        }
        val onImageDismiss = imageDismissSlot as () -> Any?
        impl.p(false)
        // e9.e_2.b gets the profile-image flag's current value and its dismiss action on every
        // full pass.
        e9.e_2.b(profileImageVisible, onImageDismiss, impl, 0, 0)
        // The launchers are registered camera, gallery, then permission. The permission result
        // handler captures cameraLauncher and is rebuilt when cameraLauncher or context changes.
        val cameraContract = H_2(6)
        impl.W(292274737)
        val cameraChanged = impl.f(userState) or impl.f(countryCode) or impl.h(locale) or impl.h(userViewModel)
        var cameraResultSlot = impl.L()
        if (cameraChanged || cameraResultSlot == empty) {
            val created = b9.l_2(showProfileImageState, userState, countryCode, locale, userViewModel, 3)
            impl.g0(created)
            cameraResultSlot = created
        }
        val onCameraResult = cameraResultSlot as (Any?) -> Any?
        impl.p(false)
        val cameraLauncher = e7.c_2.a0(cameraContract, onCameraResult, impl, 0)
        val galleryContract = H_2(1)
        impl.W(292301904)
        val galleryChanged = impl.h(context) or impl.f(userState) or impl.f(countryCode) or impl.h(locale) or
            impl.h(userViewModel)
        var galleryResultSlot = impl.L()
        if (galleryChanged || galleryResultSlot == empty) {
            // Unlike the camera-result action, the gallery-result action also captures sharedState
            // and context.
            val created = c9.m(sharedState, context, showProfileImageState, userState, countryCode, locale, userViewModel)
            impl.g0(created)
            galleryResultSlot = created
        }
        val onGalleryResult = galleryResultSlot as (Any?) -> Any?
        impl.p(false)
        val galleryLauncher = e7.c_2.a0(galleryContract, onGalleryResult, impl, 0)
        val permissionContract = H_2(3)
        impl.W(292329908)
        val permissionChanged = impl.h(cameraLauncher) or impl.h(context)
        var permissionResultSlot = impl.L()
        if (permissionChanged || permissionResultSlot == empty) {
            permissionResultSlot = app.ui.screens.D_2(cameraLauncher, context, 2)
            impl.g0(permissionResultSlot)
        }
        val onPermissionResult = permissionResultSlot as (Any?) -> Any?
        impl.p(false)
        val permissionLauncher = e7.c_2.a0(permissionContract, onPermissionResult, impl, 0)
        val modifierCompanion = n0.n_2.a
        val columnModifier = e9.k_2.U(
            androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, innerPadding),
            e9.k_2.Q(impl)
        )
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = n0.a_2.d(impl, columnModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(impl, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(impl, setLocals, columnLocals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != columnKeyHash) {
            r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = M0.j.d
        a0.d_2.X(impl, setModifier, columnMaterialized)
        val padding = 16f
        val headerModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.b_2.i(modifierCompanion, padding, 12f), 1.0f
        )
        val spaceBetween = E.j.g
        val centerVertically = n0.b_2.F
        val headerPolicy = E.p0_2.b(spaceBetween, centerVertically, impl, 54)
        val headerKeyHash = impl.P
        val headerLocals = impl.m()
        val headerMaterialized = n0.a_2.d(impl, headerModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, headerPolicy)
        a0.d_2.X(impl, setLocals, headerLocals)
        if (impl.O || impl.L() != headerKeyHash) {
            r1.f_2.u(headerKeyHash, impl, headerKeyHash, setKeyHash)
        }
        a0.d_2.X(impl, setModifier, headerMaterialized)
        e7.c_2.t(2131821299, (impl.k(m0_2.a) as Y.k0_2).o, null, impl, 0, 4)
        impl.p(true)
        // GiftBanner gets navController's field, dirty and 0xe, as its changed value.
        GiftBanner(navController, impl.composer, dirty and 0xe)
        // Without a user response, the profile row shows "Profile" and an empty phone.
        val primaryName = (userState.value as UserResponse?)?.primary_name ?: "Profile"
        val primaryPhone = (userState.value as UserResponse?)?.primary_phone ?: ""
        impl.W(-147254577)
        val navChanged = impl.h(navController)
        var profileClickSlot = impl.L()
        if (navChanged || profileClickSlot == empty) {
            profileClickSlot = D_2(navController, 23)
            impl.g0(profileClickSlot)
        }
        val onProfileClick = profileClickSlot as () -> Any?
        var imageClickSlot = r1.f_2.k(impl, false, -147250566)
        if (imageClickSlot == empty) {
            imageClickSlot = app.actions.BooleanPairAction(sharedState, showProfileImageState, 6)
            impl.g0(imageClickSlot)
        }
        val onImageClick = imageClickSlot as () -> Any?
        var editPhotoSlot = r1.f_2.k(impl, false, -147246241)
        if (editPhotoSlot == empty) {
            editPhotoSlot = app.actions.BooleanPairAction(sharedState, showPhotoOptionsState, 7)
            impl.g0(editPhotoSlot)
        }
        val onEditPhoto = editPhotoSlot as () -> Any?
        impl.p(false)
        // The loading flag passed here is true only when userLoadingState holds exactly true; null
        // counts as false.
        H_2.g(
            0, impl, onProfileClick, onImageClick, onEditPhoto, primaryName, primaryPhone,
            (userState.value as UserResponse?)?.profile_image_url, (userLoadingState.value as Boolean?) == true
        )
        val accountIcon = a.a_2.s()
        val accountTitle = a.a_2.H(impl, 2131820572)
        val accountSubtitle = a.a_2.H(impl, 2131820573)
        impl.W(-147230935)
        val navChanged1 = impl.h(navController)
        var accountSlot = impl.L()
        if (navChanged1 || accountSlot == empty) {
            accountSlot = D_2(navController, 24)
            impl.g0(accountSlot)
        }
        val onAccountClick = accountSlot as () -> Any?
        impl.p(false)
        // Link rows pass false as the fourth argument with a null change callback and a null
        // state. The toggle rows below pass true with a change callback and the state they show.
        e9.k_2.p(accountIcon, accountTitle, accountSubtitle, false, null, null, true, onAccountClick, null, impl, 1572864, 312)
        val secondIcon = g6.f_2.v()
        val secondTitle = a.a_2.H(impl, 2131820669)
        val secondSubtitle = a.a_2.H(impl, 2131820671)
        impl.W(-147219468)
        val navChanged2 = impl.h(navController)
        var secondSlot = impl.L()
        if (navChanged2 || secondSlot == empty) {
            secondSlot = D_2(navController, 25)
            impl.g0(secondSlot)
        }
        val onSecondClick = secondSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(secondIcon, secondTitle, secondSubtitle, false, null, null, true, onSecondClick, null, impl, 1572864, 312)
        val toggleIcon = Vd.l_2.r()
        val toggleTitle = a.a_2.H(impl, 2131821144)
        val toggleSubtitle = a.a_2.H(impl, 2131821145)
        impl.W(-147205804)
        var toggleChangeSlot = impl.L()
        if (toggleChangeSlot == empty) {
            // r9.h_2(4) and J0(20, optionToggleState) are created once and never rebuilt, since
            // nothing tested here feeds them.
            toggleChangeSlot = r9.h_2(4)
            impl.g0(toggleChangeSlot)
        }
        val onToggleChange = toggleChangeSlot as (Any?) -> Any?
        var toggleClickSlot = r1.f_2.k(impl, false, -147201838)
        if (toggleClickSlot == empty) {
            toggleClickSlot = J0(20, optionToggleState)
            impl.g0(toggleClickSlot)
        }
        val onToggleClick = toggleClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(
            toggleIcon, toggleTitle, toggleSubtitle, true, onToggleChange, null, true, onToggleClick,
            optionToggleState, impl, 114846720, 32
        )
        val autoCopyIcon = Vd.d_2.n()
        val autoCopyTitle = a.a_2.H(impl, 2131820609)
        val autoCopySubtitle = a.a_2.H(impl, 2131820610)
        impl.W(-147186737)
        val userChanged = impl.h(userViewModel)
        var autoCopyChangeSlot = impl.L()
        if (userChanged || autoCopyChangeSlot == empty) {
            // Auto-copy changes go through SecondNumberSettingsSaver(userViewModel, 2) and clicks
            // through SettingToggleAction(autoCopyState, userViewModel). Both are rebuilt only
            // when userViewModel's test reports a change.
            autoCopyChangeSlot = SecondNumberSettingsSaver(userViewModel, 2)
            impl.g0(autoCopyChangeSlot)
        }
        val onAutoCopyChange = autoCopyChangeSlot as (Any?) -> Any?
        impl.p(false)
        impl.W(-147181925)
        val userChanged1 = impl.h(userViewModel)
        var autoCopyClickSlot = impl.L()
        if (userChanged1 || autoCopyClickSlot == empty) {
            autoCopyClickSlot = SettingToggleAction(autoCopyState, userViewModel)
            impl.g0(autoCopyClickSlot)
        }
        val onAutoCopyClick = autoCopyClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(
            autoCopyIcon, autoCopyTitle, autoCopySubtitle, true, onAutoCopyChange, null, true, onAutoCopyClick,
            autoCopyState, impl, 102239232, 32
        )
        // The translate icon is built only while the field u0_2.F is null and is stored there
        // afterwards, so later passes reuse the same vector. The builder is named
        // "Filled.Translate", uses 24 for all four sizes and fills from u0.u_2.b.
        var translateIcon = u0_2.F
        if (translateIcon == null) {
            val builder = A0.e_2("Filled.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.Q_2(u0.u_2.b)
            val path = A0.g_2(0, false)
            path.x(12.87f, 15.07f)
            path.w(-2.54f, -2.51f)
            path.w(0.03f, -0.03f)
            path.p(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f)
            path.v(17.0f, 6.0f)
            path.v(17.0f, 4.0f)
            path.u(-7.0f)
            path.v(10.0f, 2.0f)
            path.v(8.0f, 2.0f)
            path.D(2.0f)
            path.v(1.0f, 4.0f)
            path.D(1.99f)
            path.u(11.17f)
            path.o(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f)
            path.o(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f)
            path.u(-2.0f)
            path.p(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f)
            path.w(-5.09f, 5.02f)
            path.v(4.0f, 19.0f)
            path.w(5.0f, -5.0f)
            path.w(3.11f, 3.11f)
            path.w(0.76f, -2.04f)
            path.n()
            path.x(18.5f, 10.0f)
            path.u(-2.0f)
            path.v(12.0f, 22.0f)
            path.u(2.0f)
            path.w(1.12f, -3.0f)
            path.u(4.75f)
            path.v(21.0f, 22.0f)
            path.u(2.0f)
            path.w(-4.5f, -12.0f)
            path.n()
            path.x(15.88f, 17.0f)
            path.w(1.62f, -4.33f)
            path.v(19.12f, 17.0f)
            path.u(-3.24f)
            path.n()
            A0.e_2.a(builder, path.v, fill)
            val built = builder.b()
            u0_2.F = built
            translateIcon = built
        }
        val languageTitle = a.a_2.H(impl, 2131820939)
        val languageSubtitle = a.a_2.H(impl, 2131821291)
        // The language row's trailing content is app.handlers.ScreenContent, which receives
        // context, languageViewModel, resources, the language dialog flag and the language and
        // user states.
        val languageTrailing = i0.b_2.c(
            -539562856,
            app.handlers.ScreenContent(context, languageViewModel, resources, showLanguageDialogState, languageState, userState),
            impl
        )
        impl.W(-147109659)
        var languageClickSlot = impl.L()
        if (languageClickSlot == empty) {
            // J0(21, showLanguageDialogState) is the language row's click action and is created
            // once.
            languageClickSlot = J0(21, showLanguageDialogState)
            impl.g0(languageClickSlot)
        }
        val onLanguageClick = languageClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(
            translateIcon, languageTitle, languageSubtitle, false, null, languageTrailing, true, onLanguageClick, null,
            impl, 14352384, 280
        )
        val shareIcon = a6.b_2.z()
        val shareTitle = a.a_2.H(impl, 2131821296)
        val shareSubtitle = a.a_2.H(impl, 2131821297)
        impl.W(-147099893)
        val navChanged3 = impl.h(navController)
        var shareSlot = impl.L()
        if (navChanged3 || shareSlot == empty) {
            shareSlot = D_2(navController, 26)
            impl.g0(shareSlot)
        }
        val onShareClick = shareSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(shareIcon, shareTitle, shareSubtitle, false, null, null, true, onShareClick, null, impl, 1572864, 312)
        // Same lazy build as the translate icon, cached in f7.b_2.f.
        var starIcon = f7.b_2.f
        if (starIcon == null) {
            val builder = A0.e_2("Filled.StarRate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.Q_2(u0.u_2.b)
            val path = A0.g_2(0, false)
            path.x(14.43f, 10.0f)
            path.w(-2.43f, -8.0f)
            path.w(-2.43f, 8.0f)
            path.w(-7.57f, 0.0f)
            path.w(6.18f, 4.41f)
            path.w(-2.35f, 7.59f)
            path.w(6.17f, -4.69f)
            path.w(6.18f, 4.69f)
            path.w(-2.35f, -7.59f)
            path.w(6.17f, -4.41f)
            path.n()
            A0.e_2.a(builder, path.v, fill)
            starIcon = builder.b()
            f7.b_2.f = starIcon
        }
        val rateTitle = a.a_2.H(impl, 2131821232)
        val rateSubtitle = a.a_2.H(impl, 2131821233)
        impl.W(-147088546)
        val rateChanged = impl.h(userViewModel) or impl.h(context)
        var rateSlot = impl.L()
        if (rateChanged || rateSlot == empty) {
            rateSlot = B9.s_2(userViewModel, 16, context)
            impl.g0(rateSlot)
        }
        val onRateClick = rateSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(starIcon, rateTitle, rateSubtitle, false, null, null, true, onRateClick, null, impl, 1572864, 312)
        // Same lazy build, cached in com.bumptech.glide.c_2.a_4.
        var bookIcon = com.bumptech.glide.c_2.a_4
        if (bookIcon == null) {
            val builder = A0.e_2("Filled.Book", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.Q_2(u0.u_2.b)
            val path = A0.g_2(0, false)
            path.x(18.0f, 2.0f)
            path.t(6.0f)
            path.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.D(16.0f)
            path.p(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.u(12.0f)
            path.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.C(4.0f)
            path.p(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.n()
            path.x(6.0f, 4.0f)
            path.u(5.0f)
            path.D(8.0f)
            path.w(-2.5f, -1.5f)
            path.v(6.0f, 12.0f)
            path.C(4.0f)
            path.n()
            A0.e_2.a(builder, path.v, fill)
            val built = builder.b()
            com.bumptech.glide.c_2.a_4 = built
            bookIcon = built
        }
        val guideTitle = a.a_2.H(impl, 2131821358)
        impl.W(-147069210)
        var guideClickSlot = impl.L()
        if (guideClickSlot == empty) {
            // The guide, privacy and terms rows share the DialogStateAction type over the same
            // four states, distinguished by 1, 2 and 3. The terms dismiss action further down uses
            // 0.
            guideClickSlot = DialogStateAction(sharedState, showGuideState, showPrivacyState, showTermsState, 1)
            impl.g0(guideClickSlot)
        }
        val onGuideClick = guideClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(bookIcon, guideTitle, null, false, null, null, true, onGuideClick, null, impl, 1572864, 316)
        // Same lazy build, cached in u0_2.E_3.
        var privacyIcon = u0_2.E_3
        if (privacyIcon == null) {
            val builder = A0.e_2("Filled.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.Q_2(u0.u_2.b)
            val path = A0.g_2(0, false)
            path.x(12.0f, 1.0f)
            path.v(3.0f, 5.0f)
            path.D(6.0f)
            path.p(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
            path.p(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
            path.C(5.0f)
            path.v(12.0f, 1.0f)
            path.v(12.0f, 1.0f)
            path.n()
            path.x(11.0f, 7.0f)
            path.u(2.0f)
            path.D(2.0f)
            path.u(-2.0f)
            path.C(7.0f)
            path.n()
            path.x(11.0f, 11.0f)
            path.u(2.0f)
            path.D(6.0f)
            path.u(-2.0f)
            path.C(11.0f)
            path.n()
            A0.e_2.a(builder, path.v, fill)
            privacyIcon = builder.b()
            u0_2.E_3 = privacyIcon
        }
        val privacyTitle = a.a_2.H(impl, 2131821216)
        impl.W(-147057306)
        var privacyClickSlot = impl.L()
        if (privacyClickSlot == empty) {
            privacyClickSlot = DialogStateAction(sharedState, showGuideState, showPrivacyState, showTermsState, 2)
            impl.g0(privacyClickSlot)
        }
        val onPrivacyClick = privacyClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(privacyIcon, privacyTitle, null, false, null, null, true, onPrivacyClick, null, impl, 1572864, 316)
        val termsIcon = ic.J_2.C()
        val termsTitle = a.a_2.H(impl, 2131820685)
        impl.W(-147045498)
        var termsClickSlot = impl.L()
        if (termsClickSlot == empty) {
            termsClickSlot = DialogStateAction(sharedState, showGuideState, showPrivacyState, showTermsState, 3)
            impl.g0(termsClickSlot)
        }
        val onTermsClick = termsClickSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(termsIcon, termsTitle, null, false, null, null, true, onTermsClick, null, impl, 1572864, 316)
        val supportIcon = ic.J_2.K()
        val supportTitle = a.a_2.H(impl, 2131820906)
        impl.W(-147033871)
        val navChanged4 = impl.h(navController)
        var supportSlot = impl.L()
        if (navChanged4 || supportSlot == empty) {
            supportSlot = D_2(navController, 21)
            impl.g0(supportSlot)
        }
        val onSupportClick = supportSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(supportIcon, supportTitle, null, false, null, null, true, onSupportClick, null, impl, 1572864, 316)
        val aboutIcon = a6.b_2.C()
        val aboutTitle = a.a_2.H(impl, 2131820750)
        impl.W(-147024812)
        val navChanged5 = impl.h(navController)
        var aboutSlot = impl.L()
        if (navChanged5 || aboutSlot == empty) {
            aboutSlot = D_2(navController, 22)
            impl.g0(aboutSlot)
        }
        val onAboutClick = aboutSlot as () -> Any?
        impl.p(false)
        e9.k_2.p(aboutIcon, aboutTitle, null, false, null, null, true, onAboutClick, null, impl, 1572864, 316)
        val logoutModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
        impl.W(-147016233)
        // PurchaseStepAction is the logout row's action. It is rebuilt when any captured view
        // model, navController, userState or coroutineScope reports a change, or when pagerState's
        // field (bits 25-27) holds exactly 4. It receives 9 as its last argument.
        val logoutChanged = impl.h(searchViewModel) or impl.h(userViewModel) or impl.h(navController) or
            impl.h(solvidorViewModel) or impl.h(secondNumberViewModel) or impl.f(userState) or
            impl.h(coroutineScope) or ((dirty and 0xe000000) == 67108864)
        var logoutSlot = impl.L()
        if (logoutChanged || logoutSlot == empty) {
            val created = PurchaseStepAction(
                searchViewModel, userViewModel, navController, solvidorViewModel, secondNumberViewModel,
                coroutineScope, pagerState, userState, 9
            )
            impl.g0(created)
            logoutSlot = created
        }
        val onLogoutClick = logoutSlot as () -> Any?
        impl.p(false)
        val logoutRowModifier = androidx.compose.foundation.layout.b_2.h(
            e0.k_2.i(logoutModifier, onLogoutClick, 15), padding
        )
        val logoutRowPolicy = E.p0_2.b(E.j.a, centerVertically, impl, 54)
        val logoutKeyHash = impl.P
        val logoutLocals = impl.m()
        val logoutMaterialized = n0.a_2.d(impl, logoutRowModifier)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, setMeasurePolicy, logoutRowPolicy)
        a0.d_2.X(impl, setLocals, logoutLocals)
        val logoutSetKeyHash = M0.j.b()
        if (impl.B() || impl.L() != logoutKeyHash) {
            r1.f_2.u(logoutKeyHash, impl, logoutKeyHash, logoutSetKeyHash)
        }
        a0.d_2.X(impl, M0.j.d(), logoutMaterialized)
        val logoutIcon = E0.c_2.y()
        val logoutTitle = a.a_2.H(impl, 2131820954)
        val logoutTint = u0.J_2.w()
        // Modifier.scale(-1f, 1f) mirrors the logout icon horizontally. The same string resource
        // serves as the icon's description and as the text beside it.
        C0_2.a(logoutIcon, logoutTitle, androidx.compose.ui.Modifier.scale(-1.0f, 1.0f), logoutTint, impl, 3072, 0)
        E.b_2.b(impl, androidx.compose.foundation.layout.c_2.p(modifierCompanion, 8f))
        y2_2.b(
            a.a_2.H(impl, 2131820954), null, u0.J_2.w(), r_2.E(14), null, 0L, null, 0L, 0, false, 0, 0, null, impl,
            3456, 0, 131058
        )
        impl.r()
        E.b_2.b(impl, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 40f))
        impl.r()
        impl.W(292640364)
        // The preview needs the flag true, a user response, and a non-null profile_image_url. With
        // no image URL nothing is drawn even though the flag stays true.
        if ((showProfileImageState.value as Boolean) && (userState.value as UserResponse?) != null) {
            val user = (userState.value as UserResponse?)!!
            val profileImageUrl = user.profile_image_url
            if (profileImageUrl != null) {
                impl.W(-146972558)
                val cameraClickChanged = impl.h(context) or impl.h(cameraLauncher) or impl.h(permissionLauncher)
                var cameraClickSlot = impl.L()
                if (cameraClickChanged || cameraClickSlot == empty) {
                    // The camera action captures both the camera and permission launchers, so it
                    // is rebuilt when either of them, or context, reports a change.
                    val created = CameraPermissionAction(context, cameraLauncher, permissionLauncher, sharedState, showPhotoOptionsState, 0)
                    impl.g0(created)
                    cameraClickSlot = created
                }
                val onCameraClicked = cameraClickSlot as () -> Any?
                impl.s()
                impl.W(-146948349)
                val galleryClickChanged = impl.h(galleryLauncher)
                var galleryClickSlot = impl.L()
                if (galleryClickChanged || galleryClickSlot == empty) {
                    galleryClickSlot = u9.p_2(galleryLauncher, sharedState, showPhotoOptionsState, 0)
                    impl.g0(galleryClickSlot)
                }
                val onGalleryClicked = galleryClickSlot as () -> Any?
                impl.s()
                impl.W(-146940955)
                val deleteChanged = impl.f(userState) or impl.f(countryCode) or impl.h(locale) or impl.h(userViewModel)
                var deleteSlot = impl.L()
                if (deleteChanged || deleteSlot == empty) {
                    // The delete action casts sharedState, userState and both flag states to typed
                    // forms. It is rebuilt on user, country code, locale or userViewModel changes.
                    val created = b0_2(
                        sharedState as X_2<Boolean>, userState as X_2<UserResponse?>, countryCode, locale, userViewModel,
                        showProfileImageState as X_2<Boolean>, showPhotoOptionsState as X_2<Boolean>
                    )
                    impl.g0(created)
                    deleteSlot = created
                }
                val onDeleteClicked = deleteSlot as () -> Any?
                var backSlot = g2.J_2.h(impl, -146917894)
                if (backSlot == empty) {
                    backSlot = app.actions.BooleanPairAction(sharedState, showProfileImageState, 3)
                    impl.g0(backSlot)
                }
                val onBackClick = backSlot as () -> Any?
                impl.s()
                // dirty and 0x70 keeps innerPadding's field. innerPadding is also
                // ProfileImagePreview's second parameter, so the field stays at the same bits.
                ProfileImagePreview(
                    profileImageUrl, innerPadding, onCameraClicked, onGalleryClicked, onDeleteClicked, onBackClick,
                    impl.composer, dirty and 0x70
                )
            }
        }
        impl.s()
        impl.W(292704027)
        // Each overlay below is emitted only while its own flag is true. Their dismiss actions
        // capture only states, so each is created once and never rebuilt.
        if (showInfoDialogState.value as Boolean) {
            impl.W(292706129)
            var infoDismissSlot = impl.L()
            if (infoDismissSlot == empty) {
                infoDismissSlot = app.actions.BooleanPairAction(sharedState, showInfoDialogState, 4)
                impl.g0(infoDismissSlot)
            }
            val onInfoDismiss = infoDismissSlot as () -> Any?
            impl.s()
            a6.b_2.a(onInfoDismiss, impl, 0)
        }
        impl.s()
        impl.W(292712953)
        if (showPhotoOptionsState.value as Boolean) {
            impl.W(292711796)
            var photoDismissSlot = impl.L()
            if (photoDismissSlot == empty) {
                photoDismissSlot = app.actions.BooleanPairAction(sharedState, showPhotoOptionsState, 5)
                impl.g0(photoDismissSlot)
            }
            val onPhotoDismiss = photoDismissSlot as () -> Any?
            impl.s()
            // The photo options content is CallerInfoContent with innerPadding, context, all three
            // launchers, sharedState, userState, countryCode, locale, userViewModel and the photo
            // options flag.
            e7.c_2.a(
                false, onPhotoDismiss,
                i0.b_2.c(
                    258417025,
                    @androidx.compose.runtime.Composable { _: androidx.compose.foundation.layout.ColumnScope -> CallerInfoContent(
                        innerPadding, context, cameraLauncher, permissionLauncher, sharedState, galleryLauncher,
                        userState, countryCode, locale, userViewModel, showPhotoOptionsState
                    )() },
                    impl
                ),
                impl, 384
            )
        }
        impl.s()
        impl.W(292821706)
        if (showGuideState.value as Boolean) {
            impl.W(292823724)
            var guideDismissSlot = impl.L()
            if (guideDismissSlot == empty) {
                guideDismissSlot = ResetPermissionFlagsAction(sharedState, showGuideState, showPrivacyState, 0)
                impl.g0(guideDismissSlot)
            }
            val onGuideDismiss = guideDismissSlot as () -> Any?
            impl.s()
            // The guide and privacy dismissals use ResetPermissionFlagsAction with 0 and 1 over
            // sharedState and the guide and privacy flags. The terms dismissal uses
            // DialogStateAction with 0.
            ec.a_2.h(0, impl, onGuideDismiss, e1.b_2.c)
        }
        impl.s()
        impl.W(292828812)
        if (showPrivacyState.value as Boolean) {
            impl.W(292830828)
            var privacyDismissSlot = impl.L()
            if (privacyDismissSlot == empty) {
                privacyDismissSlot = ResetPermissionFlagsAction(sharedState, showGuideState, showPrivacyState, 1)
                impl.g0(privacyDismissSlot)
            }
            val onPrivacyDismiss = privacyDismissSlot as () -> Any?
            impl.s()
            com.bumptech.glide.d_2.M(0, impl, onPrivacyDismiss, e1.b_2.b)
        }
        impl.s()
        if (showTermsState.value as Boolean) {
            impl.W(292838195)
            var termsDismissSlot = impl.L()
            if (termsDismissSlot == empty) {
                termsDismissSlot = DialogStateAction(sharedState, showGuideState, showPrivacyState, showTermsState, 0)
                impl.g0(termsDismissSlot)
            }
            val onTermsDismiss = termsDismissSlot as () -> Any?
            impl.s()
            com.bumptech.glide.d_2.M(0, impl, onTermsDismiss, e1.b_2.d)
        }
    }
    val scope = impl.u()
    if (scope != null) {
        // ScreenContentHost carries all nine arguments and changed.
        scope.f(
            ScreenContentHost(
                navController, innerPadding, languageViewModel, userViewModel, searchViewModel, sharedState,
                solvidorViewModel, secondNumberViewModel, pagerState, changed
            )
        )
    }
}

/**
 * The four setters here have identical bodies. X_2<in Boolean> accepts any X_2 whose type argument
 * is a supertype of Boolean, such as X_2<Any?>, so the untyped states held elsewhere in this file
 * can be passed.
 */
fun setExpandedFlag(state: X_2<in Boolean>, value: Boolean) {
    state.value = value
}

fun setCheckedFlag(state: X_2<in Boolean>, value: Boolean) {
    state.value = value
}

fun setVisibleFlag(state: X_2<in Boolean>, value: Boolean) {
    state.value = value
}

fun setEnabledFlag(state: X_2<in Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows the list built by ContactListContent, a LazyListScope lambda given to ic.J_2.a. When both
 * lists are empty, a bold message from a string resource is drawn first, and ic.J_2.a is still
 * called after it.
 */
fun SecondNumberCountryList(
    startNumbers: List<*>, countries: List<*>, onByNumberClicked: (Any?) -> Any?, onCountryClicked: (Any?) -> Any?,
    composer: a0.m, changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(1023468558)
    val dirty = changed or (if (impl.h(startNumbers)) 4 else 2) or (if (impl.h(countries)) 32 else 16) or
        (if (impl.h(onByNumberClicked)) 256 else 128) or (if (impl.h(onCountryClicked)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.C()) {
        impl.P()
    } else {
        val isDark = e7.c_2.V(impl)
        impl.W(948525459)
        val modifierCompanion = n0.n_2.a
        // The message needs both lists empty. One empty list alone shows no message.
        if (startNumbers.isEmpty() && countries.isEmpty()) {
            val emptyText = a.a_2.H(impl, 2131821136)
            val textStyle = V0.J_2.a(
                (impl.k(L2_2.a) as K2_2).e, 0L, r_2.E(14), null, null, 0L, 0, 0, 0L, null, null, 16777213
            )
            val weight = a1.y_2.Bold
            val textModifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 20f, 1
            )
            val textAlign = g1.i_2(3)
            y2_2.b(
                emptyText, textModifier, 0L, 0L, weight, 0L, textAlign, 0L, 0, false, 0, 0, textStyle, impl, 196656,
                0, 64988
            )
        }
        impl.p(false)
        val listModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
        impl.W(948540499)
        // The list content is rebuilt when either list, the theme flag, or either click callback
        // (fields 7-9 and 10-12 holding exactly 4) reports a change.
        val contentChanged = impl.h(startNumbers) or impl.g(isDark) or ((dirty and 0x380) == 256) or
            impl.h(countries) or ((dirty and 0x1c00) == 2048)
        var contentSlot = impl.L()
        if (contentChanged || contentSlot == a0.l_2.a) {
            val created = app.ui.numbers2.ContactListContent(startNumbers, countries, isDark, onByNumberClicked, onCountryClicked)
            impl.g0(created)
            contentSlot = created
        }
        val listContent = contentSlot as (androidx.compose.foundation.lazy.LazyListScope) -> Any?
        impl.p(false)
        ic.J_2.a(listModifier, null, null, false, null, null, null, false, listContent, impl, 6, 254)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = d9.a_2(startNumbers, countries, onByNumberClicked, onCountryClicked, changed, 3)
    }
}

/**
 * Draws five star icons in a row. Stars numbered up to rating use ec.a_2.w() and y9.a_2.s; the
 * rest use e6.a_2.j0() and u0.u_2.d. Rating 3 marks stars 1-3, rating 0 or below marks none, and 5
 * or above marks all.
 */
fun StarRatingBar(rating: Int, onStarClick: (Any?) -> Any?, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(1096475274)
    // Only rating is tested. 0x13 keeps bit 0, rating's lowest bit and bit 4, which for
    // onStarClick can come only from changed; 18 needs bits 1 and 4 set.
    if ((((if (impl.d(rating)) 4 else 2) or changed) and 0x13) == 18 && impl.C()) {
        impl.P()
    } else {
        val modifierCompanion = n0.n_2.a
        val rowPolicy = E.p0_2.b(E.j.a, n0.b_2.E, impl, 0)
        val keyHash = impl.P
        val locals = impl.m()
        val materialized = n0.a_2.d(impl, modifierCompanion)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, M0.j.f, rowPolicy)
        a0.d_2.X(impl, M0.j.e, locals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != keyHash) {
            r1.f_2.u(keyHash, impl, keyHash, setKeyHash)
        }
        a0.d_2.X(impl, M0.j.d, materialized)
        impl.W(1420714843)
        // 1 until 6 runs star from 1 to 5.
        for (star in 1 until 6) {
            val starIcon = if (star <= rating) ec.a_2.w() else e6.a_2.j0()
            val starModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.b_2.h(modifierCompanion, 8f), 32f
            )
            impl.W(1420724439)
            val starChanged = impl.d(star)
            var clickSlot = impl.L()
            // Each star's click action, ValueAssignAction(star, onStarClick), is rebuilt when
            // impl.d(star) reports a change or the slot is empty.
            if (starChanged || clickSlot == a0.l_2.a) {
                clickSlot = ValueAssignAction(star, onStarClick)
                impl.g0(clickSlot)
            }
            val onClick = clickSlot as () -> Any?
            impl.p(false)
            C0_2.a(
                starIcon, "Star", androidx.compose.foundation.a_2.f(starModifier, false, null, onClick, 7),
                if (star <= rating) y9.a_2.s else u0.u_2.d, impl, 48, 0
            )
        }
        impl.p(false)
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = SearchWidgetLambda(rating, onStarClick, changed, 2)
    }
}

/**
 * Tab screen card. It obtains HelpCenterViewModel and RemoteConfigViewModel, collects their live
 * data and flows along with the user state, and starts two loading blocks. It shows either the
 * O_2.o branch while autoRecordingFlow holds true, or a full-width P1_2.a surface whose w9.h_2
 * content receives every state and callback created here.
 */
fun MainTabScreen(
    navController: androidx.navigation.NavHostController, userViewModel: UserViewModel, pagerState: PagerState, tabViewModel: HelpCenterViewModel?,
    contentViewModel: RemoteConfigViewModel?, composer: a0.m, changed: Int
) {
    val impl = a0.q_2(composer)
    impl.Y(-795032126)
    var dirty = (if (impl.h(navController)) 4 else 2) or changed
    // userViewModel and pagerState are tested only when changed leaves their fields zero (0x30,
    // 0x180). tabViewModel and contentViewModel get no test.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(userViewModel)) 32 else 16)
    }
    val usedTabViewModel: HelpCenterViewModel?
    val usedContentViewModel: RemoteConfigViewModel?
    val withPager = if ((changed and 0x180) == 0) dirty or (if (impl.f(pagerState)) 256 else 128) else dirty
    // 0x2400 forces the lowest bits of the tabViewModel (bits 10-12) and contentViewModel (13-15)
    // fields, so only navController, userViewModel and pagerState can block the short branch. 9362
    // is 2 + 16 + 128 + 1024 + 8192.
    if (((withPager or 0x2400) and 0x2493) == 9362 && impl.C()) {
        impl.P()
        usedTabViewModel = tabViewModel
        usedContentViewModel = contentViewModel
    } else {
        impl.R()
        // The two view-model arguments are used only when changed bit 0 is set and impl.A() is
        // false. Otherwise both come from the owner lookup below, whatever was passed.
        if ((changed and 1) != 0 && !impl.A()) {
            impl.P()
            usedTabViewModel = tabViewModel
            usedContentViewModel = contentViewModel
        } else {
            impl.X(1890788296)
            // With no ViewModelStoreOwner available, this throws IllegalStateException with the
            // given message.
            val owner = y2.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = e7.c_2.H(owner, impl)
            impl.X(1729797275)
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras; others fall back to x2.a_2.x.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else x2.a_2.x
            val tabModel = e1.b_2.z(HelpCenterViewModel::class.java, owner, factory, extras, impl)
            impl.p(false)
            impl.p(false)
            usedTabViewModel = tabModel as HelpCenterViewModel
            impl.X(1890788296)
            val owner1 = y2.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory1 = e7.c_2.H(owner1, impl)
            impl.X(1729797275)
            val extras1 = if (owner1 is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner1.defaultViewModelCreationExtras else x2.a_2.x
            val contentModel = e1.b_2.z(RemoteConfigViewModel::class.java, owner1, factory1, extras1, impl)
            impl.p(false)
            impl.p(false)
            usedContentViewModel = contentModel as RemoteConfigViewModel
        }
        impl.q()
        val isDark = e7.c_2.V(impl)
        val locale = e9.k_2.N(impl)
        // This compares the language code, so "ar" and a locale with a region suffix, such as
        // "ar_EG", both count.
        val isArabic = locale?.language == "ar"
        val userState = e0.k_2.o(userViewModel.getUserLiveData(), impl)
        val userLoadingState = e0.k_2.o(userViewModel.loading, impl)
        // In the branch that keeps the arguments, a null tabViewModel or contentViewModel makes
        // these !! throw NullPointerException.
        val tabModel = usedTabViewModel!!
        val firstTabState = e0.k_2.o(tabModel.dataLiveData, impl)
        val secondTabState = e0.k_2.o(tabModel.loadingLiveData, impl)
        val thirdTabState = e0.k_2.o(tabModel.errorLiveData, impl)
        val contentModel = usedContentViewModel!!
        val contentLoadingState = a0.d_2.w(contentModel.autoRecordingFlow, impl, 0)
        val contentState = a0.d_2.w(contentModel.primaryNumberFlow, impl, 0)
        var scopeSlot = impl.L()
        val empty = a0.l_2.a
        if (scopeSlot == empty) {
            val holder = a0.x_2(a0.d_2.A(impl))
            impl.g0(holder)
            scopeSlot = holder
        }
        val coroutineScope = (scopeSlot as a0.x_2).v
        impl.W(-1990225089)
        val contentChanged = impl.h(contentModel)
        var contentLoadSlot = impl.L()
        if (contentChanged || contentLoadSlot == empty) {
            // ContactRefreshAction is rebuilt when contentModel's test reports a change, and is
            // passed to a0.d_2.f with Unit.
            contentLoadSlot = app.contact.actions.ContactRefreshAction(contentModel, null)
            impl.g0(contentLoadSlot)
        }
        val contentLoad = contentLoadSlot as (Any?, Any?) -> Any?
        impl.p(false)
        a0.d_2.f(impl, contentLoad, Unit)
        val userLoading = userLoadingState.value as Boolean?
        impl.W(-1990221692)
        val tabChanged = impl.f(userState) or impl.h(locale) or impl.h(tabModel)
        var tabLoadSlot = impl.L()
        if (tabChanged || tabLoadSlot == empty) {
            tabLoadSlot = w9.g_2(userState, locale, tabModel, null)
            impl.g0(tabLoadSlot)
        }
        val tabLoad = tabLoadSlot as (Any?, Any?) -> Any?
        impl.p(false)
        // a0.d_2.g receives Unit and userLoading beside tabLoad. w9.g_2 captures userState, locale
        // and tabModel and is rebuilt when any of them reports a change.
        a0.d_2.g(Unit, userLoading, tabLoad, impl)
        impl.W(-1990208983)
        var itemsSlot = impl.L()
        val policy = Q_2.A
        if (itemsSlot == empty) {
            // Three states are created once: the items as an empty list, the selected item as null
            // and a flag as false. All three go into w9.h_2.
            itemsSlot = a0.d_2.O(emptyList<Any>(), policy)
            impl.g0(itemsSlot)
        }
        val itemsState = itemsSlot as X_2<Any?>
        var selectedSlot = r1.f_2.k(impl, false, -1990205621)
        if (selectedSlot == empty) {
            selectedSlot = a0.d_2.O(null, policy)
            impl.g0(selectedSlot)
        }
        val selectedItemState = selectedSlot as X_2<Any?>
        var flagSlot = r1.f_2.k(impl, false, -1990203354)
        if (flagSlot == empty) {
            flagSlot = a0.d_2.O(false, policy)
            impl.g0(flagSlot)
        }
        val flagState = flagSlot as X_2<Any?>
        impl.p(false)
        val context = impl.k(LocalContext) as Context
        val title = a.a_2.H(impl, 2131820907)
        // The surface is drawn only when autoRecordingFlow's value is false.
        if (contentLoadingState.value as Boolean) {
            androidx.datastore.preferences.protobuf.O_2.o(-1990198063, 0, impl, impl, false)
        } else {
            impl.W(-1566342770)
            val surfaceColor = if (isDark) y9.a_2.i else u0.u_2.f
            val surfaceModifier = androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f)
            val corner = 16f
            P1_2.a(
                surfaceModifier, L.e_2.b(corner, corner), surfaceColor, 0L, 0.0f, 6f,
                i0.b_2.c(
                    913521827,
                    w9.h_2(
                        userViewModel, contentState, title, context, userState, thirdTabState, userLoadingState,
                        secondTabState, flagState, firstTabState, isArabic, isDark, selectedItemState, itemsState,
                        navController, coroutineScope, pagerState
                    ),
                    impl
                ),
                impl, 12779526, 88
            )
            impl.p(false)
        }
    }
    val scope = impl.u()
    if (scope != null) {
        // BoundInvoker receives the view models actually used, which are the owner-provided ones
        // whenever the lookup branch ran.
        scope.d = BoundInvoker(navController, userViewModel, pagerState, usedTabViewModel, usedContentViewModel, changed)
    }
}

/**
 * Draws a full-width row with a title string in weight a1.y_2(800) at the start and a K0_2.g call
 * at the end. K0_2.g receives onBackClick wrapped in e0_2 together with r9.b_2.a.
 */
fun ScreenHeader(onBackClick: () -> Any?, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(-1243700076)
    val dirty = changed or (if (impl.h(onBackClick)) 4 else 2)
    // Only onBackClick is tested, so (dirty and 3) == 2 needs bit 1 set and bit 0 clear.
    if ((dirty and 3) == 2 && impl.C()) {
        impl.P()
    } else {
        val rowModifier = androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f)
        val rowPolicy = E.p0_2.b(E.j.g, n0.b_2.F, impl, 54)
        val keyHash = impl.P
        val locals = impl.m()
        val materialized = n0.a_2.d(impl, rowModifier)
        val constructor = M0.j.b
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, M0.j.f, rowPolicy)
        a0.d_2.X(impl, M0.j.e, locals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != keyHash) {
            r1.f_2.u(keyHash, impl, keyHash, setKeyHash)
        }
        a0.d_2.X(impl, M0.j.d, materialized)
        val title = a.a_2.H(impl, 2131820887)
        val textStyle = V0.J_2.a(
            (impl.k(L2_2.a) as K2_2).e, 0L, r_2.E(20), null, null, 0L, 0, 0, 0L, null, null, 16777213
        )
        y2_2.b(title, null, 0L, 0L, a1.y_2(800), 0L, null, 0L, 0, false, 0, 0, textStyle, impl, 196608, 0, 65502)
        impl.W(-15222530)
        // 0xe is onBackClick's field; 4 there means impl.h returned true, and the wrapper is
        // rebuilt.
        val onBackChanged = (dirty and 0xe) == 4
        var backSlot = impl.L()
        if (onBackChanged || backSlot == a0.l_2.a) {
            backSlot = e0_2(onBackClick, 14)
            impl.g0(backSlot)
        }
        val onBack = backSlot as () -> Any?
        impl.p(false)
        K0_2.g(onBack, null, false, null, null, r9.b_2.a, impl, 196608, 30)
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        // b9.a_2 takes changed first and onBackClick last, with 7 between them.
        scope.d = b9.a_2(changed, 7, onBackClick)
    }
}

/**
 * Extension on n0.q_2 that wraps color with u0.Q_2 and applies Compose's border, with the width
 * converted to dp and the given shape.
 */
fun n0.q_2.solidBorder(width: Float, color: Long, shape: u0.O_2): n0.q_2 {
    val brush = u0.Q_2(color)
    return border(width.dp, brush, shape)
}

/**
 * Upper-cases the first character only when it is an ASCII lowercase letter a-z, leaving the rest
 * unchanged. "abc" gives "Abc"; "éa" and "1a" come back as is; "" is returned immediately.
 */
fun capitalizeFirst(str: String): String {
    if (str.isEmpty()) return str
    val firstChar = str[0]
    return if (firstChar in 'a'..'z') {
        firstChar.uppercaseChar() + str.substring(1)
    } else {
        str
    }
}

/**
 * Hands scope, two nulls, a VoiceSessionStarter and 3 to E_2.x. VoiceSessionStarter takes the same
 * values as this function in a different order, starting with pagerState and ending with number.
 */
fun launchNumberSelection(
    searchViewModel: SearchViewModel, userViewModel: UserViewModel, navController: NavController, number: String?,
    solvidorViewModel: VoiceViewModel, secondNumberViewModel: t0_2, response: UserResponse?, scope: ud.C_2,
    pagerState: PagerState
) {
    E_2.x(
        scope, null, null,
        VoiceSessionStarter(
            pagerState, solvidorViewModel, response, secondNumberViewModel, userViewModel, searchViewModel,
            navController, number
        ),
        3
    )
}

/**
 * Decodes a stream and center-crops it to a square whose side is the shorter dimension; use closes
 * the stream whatever happens. Returns null for a null stream, for data BitmapFactory cannot
 * decode, or for any exception, which is printed.
 */
fun decodeSquareBitmap(inputStream: InputStream?): Bitmap? {
    if (inputStream == null) return null

    return try {
        inputStream.use { input ->
            val original = BitmapFactory.decodeStream(input)

            // This return leaves decodeSquareBitmap itself, not just the use block, which Kotlin
            // allows because use is inline; the stream is still closed.
            if(original == null) return null

            val w = original.width
            val h = original.height

            // A square image is returned as the same Bitmap object, with no copy.
            if (w == h) return@use original

            // Example: 400 × 300 gives size 300, x = 50 and y = 0, dropping 50 columns on each
            // side. For an odd difference such as 301 × 300, integer division puts the extra
            // column on the right.
            val size = minOf(w, h)
            val x = (w - size) / 2
            val y = (h - size) / 2

            // createBitmap returns the cropped Bitmap; original is not recycled here.
            Bitmap.createBitmap(original, x, y, size, size)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Forwards context, helpMeMsg, an empty string and phoneNumber, in that order, to e0.k_2.q.
 */
fun sendSmsWithMessage(context: Context, phoneNumber: String, helpMeMsg: String) {
    e0.k_2.q(context, helpMeMsg, "", phoneNumber)
}

/**
 * True only for ASCII A-Z at index, so accented capitals give false. An index outside text throws
 * StringIndexOutOfBoundsException.
 */
fun isUpperCaseAt(index: Int,text: String): Boolean {
    val char = text[index]
    return char in 'A'..'Z'
}

/**
 * Builds an ACTION_SEND intent carrying text as text/plain and opens a chooser titled from
 * R.string.label_share. When resolveActivity finds no handler, nothing happens and the caller is
 * not told.
 */
fun shareText(context: Context, text: String) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    if (sendIntent.resolveActivity(context.packageManager) != null) {
        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.label_share))
        context.startActivity(shareIntent)
    }
}

/**
 * Lower-cases only ASCII A-Z by adding 32 to the char code and leaves every other character
 * unchanged: "AbÇ" gives "abÇ".
 */
fun toLowerCaseAscii(text: String): String {
    return buildString(text.length) {
        for (i in text.indices) {
            val char = text[i]

            // Check if character is uppercase (A-Z)
            append(if (char in 'A'..'Z') char + 32 else char)
        }
    }
}

/**
 * Subtracts radius once from each of initialSize's two components, clamps each at 0, and passes
 * the pair to H_2.c. Example: 100 × 40 with radius 50 gives 50 × 0.
 */
fun deflateSize(initialSize: Long, radius: Float): Long {
    val width = max(0f, t0.a_2.b(initialSize) - radius)
    val height = max(0f, t0.a_2.c(initialSize) - radius)
    return H_2.c(width, height)
}
