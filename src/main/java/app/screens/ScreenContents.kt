/*
 * Holds static screen functions and small helpers in the companion of an abstract class.
 * ProfileContent, SupportContent, LabeledButton and RequestPermission follow one pattern. Each
 * wraps composer with q_2 and combines the caller's changed bits with a check per argument into a
 * dirty mask. It skips its body when that mask shows no relevant change and C() agrees. Otherwise
 * it reads stored slots, builds any callback or state that is missing, and stores it with g0. At
 * the end each attaches a lambda built from its arguments to the scope returned by u(). The other
 * helpers pack two floats into one Long, test such packed values, and read values through
 * reflection or from a raw resource.
 */
package app.screens

import E.k0_2
import E.o_2
import androidx.navigation.NavHostController as G_2
import androidx.navigation.NavController as u_2
import K0.i_2
import app.ui.numbers.UserViewModel as n_2
import N0.N_2
import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import N0.y0_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.X_2
import a0.d_2
import a0.m
import a0.q_2
import a1.y_2
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.platform.LocalContext
import app.ui.support2.H_2
import app.ui.screens.DeferredContentLambda as Z_2
import e0.k_2
import e7.c_2
import app.keypad.getSimCountryCode
import app.callerid.coroutines.SupportCenterAction as e_2
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Calendar
import app.actions.DateSelectListener as E_2
import r1.f_2
import app.callerid.ui2.DelegatingAction as B_2
import u0.J_2
import unnamed.UserResponse
import app.callerid.ui4.NotificationPermissionCoroutine as z0_2

abstract class ScreenContents {

    companion object {

        /**
         * The five URL strings are public mutable statics, so any code can reassign them and
         * readers see whatever was stored last.
         */
        @JvmField
        var apiBaseUrl = "https://api.service.example/api/"

        @JvmField
        var privacyPolicyUrl = "https://api.service.example/privacy-policy"

        @JvmField
        var termsUrl = "https://api.service.example/terms-and-conditions"

        @JvmField
        var childPolicyUrl = "https://api.service.example/child-policy"

        @JvmField
        var flagsUrl = "https://api.service.example/flags/v2/"

        /**
         * Shows a back-button bar that wraps a BirthdayGenderForm, plus a dialog from p0_2.d
         * driven by the error message. The form is fed four editable string states seeded from the
         * user. changed carries the caller's flags for navController, innerPadding and
         * userViewModel.
         */
        @JvmStatic
        fun ProfileContent(
            navController: u_2,
            innerPadding: k0_2,
            userViewModel: n_2,
            composer: m,
            changed: Int
        ) {
            val composerImpl = q_2(composer)
            composerImpl.Y(1531977742)
            // Each argument adds one of two values into its own 3-bit group: navController 4 or 2
            // (bits 1-3), innerPadding 32 or 16 (bits 4-6), userViewModel 256 or 128 (bits 7-9).
            val dirty = changed or (if (composerImpl.h(navController)) 4 else 2) or
                (if (composerImpl.f(innerPadding)) 32 else 16) or
                (if (composerImpl.h(userViewModel)) 256 else 128)
            // 0x93 keeps bits 0, 1, 4 and 7. The body is skipped only when these equal 146
            // (2+16+128) and C() returns true. That needs bit 0 clear and every check above on its
            // lower value. For example, if h(navController) returns true, dirty gets 4 instead of
            // 2. Bit 1 is then clear unless changed set it, so the test fails and the body runs.
            if ((dirty and 0x93) == 146 && composerImpl.C()) {
                composerImpl.P()
            } else {
                // userState is read by each slot initializer below and is also passed to the form
                // and to UserInfoReporter.
                val userState = k_2.o(userViewModel.getUserLiveData(), composerImpl)
                val updateState = k_2.o(userViewModel.loading, composerImpl)
                val errorState = d_2.w(userViewModel.errorMessage, composerImpl, 0)
                val eventState = d_2.w(userViewModel.successMessage, composerImpl, 0)
                val keyboardController = composerImpl.k(y0_2.n) as d1_2
                composerImpl.W(-1683167299)
                var nameSlot = composerImpl.L()
                // Every slot read in this function is compared with this value to decide whether a
                // new object must be built and stored.
                val empty = a0.l_2.a
                val policy = Q_2.A
                // Each field state is created only while its slot holds the sentinel, so it is
                // seeded once from userState.value. Later changes to the user do not overwrite it.
                // A null user or a null field seeds an empty string.
                if (nameSlot == empty) {
                    val user = userState.value as UserResponse?
                    nameSlot = d_2.O(user?.primary_name ?: "", policy)
                    composerImpl.g0(nameSlot)
                }
                val nameState = nameSlot as X_2<String>
                // The email, birthdate and gender slots follow the same seed-once rule, each read
                // through f_2.k with its own key.
                var emailSlot = f_2.k(composerImpl, false, -1683165026)
                if (emailSlot == empty) {
                    val user = userState.value as UserResponse?
                    emailSlot = d_2.O(user?.primary_email ?: "", policy)
                    composerImpl.g0(emailSlot)
                }
                val emailState = emailSlot as X_2<String>
                var birthdateSlot = f_2.k(composerImpl, false, -1683162598)
                if (birthdateSlot == empty) {
                    val user = userState.value as UserResponse?
                    birthdateSlot = d_2.O(user?.birthdate ?: "", policy)
                    composerImpl.g0(birthdateSlot)
                }
                val birthdateState = birthdateSlot as X_2<String>
                var genderSlot = f_2.k(composerImpl, false, -1683160392)
                if (genderSlot == empty) {
                    val user = userState.value as UserResponse?
                    genderSlot = d_2.O(user?.gender ?: "M", policy)
                    composerImpl.g0(genderSlot)
                }
                val genderState = genderSlot as X_2<String>
                composerImpl.p(false)
                val locale = e9.k_2.N(composerImpl)
                val context = composerImpl.k(LocalContext) as Context
                // languageCode holds what getSimCountryCode returns for this context. It goes to
                // both the form and UserInfoReporter, and it is one of the inputs that rebuild the
                // save callback.
                val languageCode = getSimCountryCode(context)
                val calendar = Calendar.getInstance()
                composerImpl.W(-1683150614)
                var listenerSlot = composerImpl.L()
                if (listenerSlot == empty) {
                    // The listener is built once and captures birthdateState. It is never rebuilt,
                    // even when other inputs change.
                    listenerSlot = E_2(1, birthdateState)
                    composerImpl.g0(listenerSlot)
                }
                val listener = listenerSlot as DatePickerDialog.OnDateSetListener
                composerImpl.p(false)
                // The dialog starts on today's date from Calendar.getInstance(). Calendar.MONTH is
                // zero-based, which matches the month argument DatePickerDialog expects. A new
                // dialog object is made every time this branch runs.
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog(context, listener, year, month, day)
                val event = eventState.value as String?
                composerImpl.W(-1683142041)
                // The block is rebuilt when f(eventState) or h(userViewModel) reports a change, or
                // when the slot is empty. It wraps the current event text in a fresh
                // mutableStateOf before passing it to AutoDismissEffect.
                val eventChanged = composerImpl.f(eventState) or composerImpl.h(userViewModel)
                var eventSlot = composerImpl.L()
                if (eventChanged || eventSlot == empty) {
                    val dismissMessage: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = {
                        app.callerid.ui3.AutoDismissEffect(androidx.compose.runtime.mutableStateOf(eventState.value as String?), userViewModel)
                    }
                    eventSlot = dismissMessage
                    composerImpl.g0(eventSlot)
                }
                val onEvent = eventSlot as suspend (kotlinx.coroutines.CoroutineScope) -> Unit
                composerImpl.p(false)
                // The current success text is passed to d_2.f together with the block.
                d_2.f(composerImpl, onEvent, event)
                composerImpl.W(-1683132378)
                // The back action captures both userViewModel and navController, so a change
                // reported for either one replaces it.
                val backChanged = composerImpl.h(userViewModel) or composerImpl.h(navController)
                var backSlot = composerImpl.L()
                if (backChanged || backSlot == empty) {
                    backSlot = e_2(userViewModel, navController)
                    composerImpl.g0(backSlot)
                }
                val onBack = backSlot as () -> Any?
                composerImpl.p(false)
                // 2131820771 is a resource id passed as-is. The flag value keeps the navController
                // bits (dirty & 0xe) and the innerPadding bits (dirty & 0x70) in place and adds
                // the constant 0x6000. For dirty = 0x96 this gives 0x6 | 0x10 | 0x6000 = 0x6016.
                app.ui.BackButtonBar(
                    navController, innerPadding, 2131820771, onBack,
                    i0.b_2.c(
                        -1771078322,
                        app.callerid.ui3.BirthdayGenderForm(
                            keyboardController, dialog, userState, languageCode, locale, userViewModel,
                            nameState, emailState, birthdateState, genderState, updateState, eventState
                        ).let { form -> val content: @androidx.compose.runtime.Composable () -> Unit = { form() }; content },
                        composerImpl
                    ),
                    composerImpl.composer,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70), 0
                )
                // A null error becomes an empty message, while the dialog's visibility flag below
                // is still computed from the null check on errorState.value.
                val errorMessage = (errorState.value as String?) ?: ""
                composerImpl.W(-1682921248)
                // The save callback captures all four of these inputs plus the four field states,
                // so a change reported for any of the four inputs replaces it.
                val saveChanged = composerImpl.f(userState) or composerImpl.f(languageCode) or
                    composerImpl.h(locale) or composerImpl.h(userViewModel)
                var saveSlot = composerImpl.L()
                if (saveChanged || saveSlot == empty) {
                    saveSlot = app.callerid.ui3.UserInfoReporter(
                        userState as androidx.compose.runtime.MutableState<*>, languageCode, locale, userViewModel,
                        birthdateState, nameState, emailState, genderState, 0
                    )
                    composerImpl.g0(saveSlot)
                }
                val onConfirm = saveSlot as cc.a_2
                composerImpl.p(false)
                composerImpl.W(-1682904131)
                val dismissChanged = composerImpl.h(userViewModel)
                var dismissSlot = composerImpl.L()
                if (dismissChanged || dismissSlot == empty) {
                    // Rebuilt only when h(userViewModel) reports a change or the slot is empty.
                    dismissSlot = app.callerid.coroutines.CountryLookupAction(userViewModel, 2)
                    composerImpl.g0(dismissSlot)
                }
                val onDismiss = dismissSlot as () -> Any?
                composerImpl.p(false)
                // The sixth argument is true exactly when errorState.value is non-null. So an
                // empty but non-null error passes true while showing an empty message.
                app.ui.screens.p0_2.d(
                    errorMessage, false, onConfirm, false, onDismiss,
                    (errorState.value as String?) != null, false, composerImpl, 0, 74
                )
            }
            // When u() returns a scope, its d field receives a lambda holding the three arguments
            // and the original changed value, not dirty.
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                restartScope.d = app.callerid.ui3.SwitchedScreenAction(navController, innerPadding, userViewModel, changed, 2)
            }
        }

        /**
         * Builds a layout with a decorated background, a back button, a title, a row of bold text
         * with a headset icon, and then MainTabScreen driven by pagerState. Four node blocks are
         * emitted in order before MainTabScreen is called.
         */
        @JvmStatic
        fun SupportContent(
            navController: G_2,
            innerPadding: k0_2,
            userViewModel: n_2,
            pagerState: androidx.compose.foundation.pager.PagerState,
            composer: m,
            changed: Int
        ) {
            val composerImpl = q_2(composer)
            composerImpl.Y(1076941533)
            // pagerState adds 2048 or 1024, so the four argument groups sit at bits 1-3, 4-6, 7-9
            // and 10-12.
            val dirty = changed or (if (composerImpl.h(navController)) 4 else 2) or
                (if (composerImpl.f(innerPadding)) 32 else 16) or
                (if (composerImpl.h(userViewModel)) 256 else 128) or
                (if (composerImpl.f(pagerState)) 2048 else 1024)
            // 0x493 is 0x93 plus bit 10. Skipping needs 1170 = 2+16+128+1024, meaning bit 0 is
            // clear and all four checks took their lower value, and C() must return true.
            if ((dirty and 0x493) == 1170 && composerImpl.C()) {
                composerImpl.P()
            } else {
                // When c_2.V is true, modifierBase is used as it is. Otherwise it is wrapped by
                // a_2.b with y9.a_2.a and J_2.a. The drawable is chosen by calling c_2.V again
                // (2131230816 when true, 2131230817 otherwise) and applied through a_2.d with
                // 0.5f.
                val darkTheme = c_2.V(composerImpl)
                val modifierBase = n0.n_2.a
                val backgroundModifier = androidx.compose.ui.draw.a_2.d(
                    androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.layout.c_2.c.then(
                            if (darkTheme) modifierBase
                            else androidx.compose.foundation.a_2.b(modifierBase, y9.a_2.a, J_2.a)
                        ),
                        innerPadding
                    ),
                    Vd.l_2.z(composerImpl, if (c_2.V(composerImpl)) 2131230816 else 2131230817),
                    null, i_2.f, 0.5f, null, 38
                )
                val boxPolicy = o_2.e(n0.b_2.v, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = n0.a_2.d(composerImpl, backgroundModifier)
                // This node block repeats for the box, both columns and the row. Hash P and m()
                // are captured first. After a0(), l(nodeConstructor) runs when O is true and j0()
                // runs otherwise. Then d_2.X sets the policy, the locals and the modifier.
                val nodeConstructor = M0.j.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = M0.j.f
                d_2.X(composerImpl, setMeasurePolicy, boxPolicy)
                val setLocals = M0.j.e
                d_2.X(composerImpl, setLocals, boxLocals)
                val setHash = M0.j.g
                // The hash setter runs only when O is true or the stored value read by L() differs
                // from the hash captured for this node.
                if (composerImpl.O || composerImpl.L() != boxHash) {
                    f_2.u(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = M0.j.d
                d_2.X(composerImpl, setModifier, boxModifier)
                val columnArrangement = E.j.c
                val startAlignment = n0.b_2.H
                val outerColumnPolicy = E.u_2.a(columnArrangement, startAlignment, composerImpl, 0)
                val outerColumnHash = composerImpl.P
                val outerColumnLocals = composerImpl.m()
                val outerColumnModifier = n0.a_2.d(composerImpl, modifierBase)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                d_2.X(composerImpl, setMeasurePolicy, outerColumnPolicy)
                d_2.X(composerImpl, setLocals, outerColumnLocals)
                if (composerImpl.O || composerImpl.L() != outerColumnHash) {
                    f_2.u(outerColumnHash, composerImpl, outerColumnHash, setHash)
                }
                d_2.X(composerImpl, setModifier, outerColumnModifier)
                // The inner column gets 16 on three sides and 0 on the fourth, in the argument
                // order b_2.k takes.
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifierBase, padding, padding, padding, 0f, 8)
                val innerColumnPolicy = E.u_2.a(columnArrangement, startAlignment, composerImpl, 0)
                val innerColumnHash = composerImpl.P
                val innerColumnLocals = composerImpl.m()
                val innerColumnModifier = n0.a_2.d(composerImpl, paddedModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                d_2.X(composerImpl, setMeasurePolicy, innerColumnPolicy)
                d_2.X(composerImpl, setLocals, innerColumnLocals)
                if (composerImpl.O || composerImpl.L() != innerColumnHash) {
                    f_2.u(innerColumnHash, composerImpl, innerColumnHash, setHash)
                }
                d_2.X(composerImpl, setModifier, innerColumnModifier)
                composerImpl.W(1301322293)
                val navChanged = composerImpl.h(navController)
                var backSlot = composerImpl.L()
                // The back action captures only navController, so a change reported for it, or an
                // empty slot, rebuilds it.
                if (navChanged || backSlot == a0.l_2.a) {
                    backSlot = app.navigation.NavigationAction(navController, 3)
                    composerImpl.g0(backSlot)
                }
                val onBack = backSlot as cc.a_2
                composerImpl.p(false)
                K0_2.g(
                    onBack, androidx.compose.foundation.layout.c_2.m(modifierBase, 20f), false, null, null,
                    w9.b_2.a, composerImpl, 196656, 28
                )
                val title = a.a_2.H(composerImpl, 2131821389)
                val typography = L2_2.a
                val titleStyle = (composerImpl.k(typography) as K2_2).k
                val contentColor = u0.u_2.f
                y2_2.b(
                    title, androidx.compose.foundation.layout.b_2.k(modifierBase, 0f, 14f, 0f, 0f, 13), contentColor,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 432, 0, 65528
                )
                val centerVertically = n0.b_2.F
                val rowArrangement = E.j.a
                val rowModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.layout.c_2.e(modifierBase, 1f), 0f, 0f, 0f, 12f, 7
                )
                val rowPolicy = E.p0_2.b(rowArrangement, centerVertically, composerImpl, 54)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowNodeModifier = n0.a_2.d(composerImpl, rowModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
                d_2.X(composerImpl, setLocals, rowLocals)
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    f_2.u(rowHash, composerImpl, rowHash, setHash)
                }
                d_2.X(composerImpl, setModifier, rowNodeModifier)
                y2_2.b(
                    a.a_2.H(composerImpl, 2131820908), null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    V0.J_2.a(
                        (composerImpl.k(typography) as K2_2).f, 0L, 0L, y_2.Bold, null, 0L, 0, 0, 0L, null, null,
                        16777211
                    ),
                    composerImpl, 384, 0, 65530
                )
                E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(modifierBase, 10f))
                // S6.b_2.e is static storage, so the path below is built only while that field is
                // null. Later calls reuse the stored value.
                var headsetIcon = S6.b_2.e
                if (headsetIcon == null) {
                    // Cached vector icon, built on first use
                    val iconBuilder = A0.e_2("Filled.HeadsetMic", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val defaultFillType = androidx.compose.ui.graphics.vector.DefaultFillType
                    val fill = u0.Q_2(u0.u_2.b)
                    val path = N_2.c(12f, 1f)
                    path.p(-4.97f, 0f, -9f, 4.03f, -9f, 9f)
                    path.D(7f)
                    path.p(0f, 1.66f, 1.34f, 3f, 3f, 3f)
                    path.u(3f)
                    path.D(-8f)
                    path.t(5f)
                    path.D(-2f)
                    path.p(0f, -3.87f, 3.13f, -7f, 7f, -7f)
                    path.z(7f, 3.13f, 7f, 7f)
                    path.D(2f)
                    path.u(-4f)
                    path.D(8f)
                    path.u(4f)
                    path.D(1f)
                    path.u(-7f)
                    path.D(2f)
                    path.u(6f)
                    path.p(1.66f, 0f, 3f, -1.34f, 3f, -3f)
                    path.C(10f)
                    path.p(0f, -4.97f, -4.03f, -9f, -9f, -9f)
                    path.n()
                    A0.e_2.a(iconBuilder, path.v, fill)
                    S6.b_2.e = iconBuilder.b()
                    headsetIcon = S6.b_2.e
                }
                // The icon is described as "support center", sized with 35f and tinted with the
                // same contentColor as the texts.
                C0_2.a(
                    headsetIcon!!, "support center", androidx.compose.foundation.layout.c_2.m(modifierBase, 35f),
                    contentColor, composerImpl, 3504, 0
                )
                composerImpl.p(true)
                composerImpl.p(true)
                // dirty is shifted right by 3 so each group lands where MainTabScreen takes it.
                // userViewModel moves from bits 7-9 to 4-6 and pagerState from 10-12 to 7-9. The
                // innerPadding group drops out because innerPadding is not passed. For example,
                // userViewModel's 256 becomes 32.
                val shifted = dirty shr 3
                app.ui.MainTabScreen(
                    navController, userViewModel, pagerState, null, null, composerImpl.composer,
                    (0xe and dirty) or (shifted and 0x70) or (shifted and 0x380)
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                // The restart lambda holds all four arguments and the original changed value.
                restartScope.d = d9.a_2(navController, innerPadding, userViewModel, pagerState, changed, 5)
            }
        }

        /**
         * Builds a clickable column with the icon above bold text. Both are colored from the
         * enabled or disabled color pair, depending on isButtonEnabled. Bits 8, 0x10, 0x20 and
         * 0x40 of defaults choose a fallback for background, disabledBackground, content and
         * disabledContent.
         */
        @JvmStatic
        fun LabeledButton(
            icon: i0.a_2,
            text: String,
            isButtonEnabled: Boolean,
            colorBackground: Long,
            disabledBackgroundColor: Long,
            colorText: Long,
            disabledTextColor: Long,
            onClick: cc.a_2,
            composer: m,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = q_2(composer)
            composerImpl.Y(-1194093728)
            var background = colorBackground
            var disabledBackground = disabledBackgroundColor
            var content = colorText
            var disabledContent = disabledTextColor
            // The text group uses bits 4-6 (32 or 16) and is always checked.
            val textDirty = (if (composerImpl.f(text)) 32 else 16) or changed
            // isButtonEnabled is checked only when changed has neither bit 7 nor bit 8. background
            // is compared only when defaults bit 8 is clear, and content only when 0x20 is clear.
            // The constants 0x6000 and 0x80000 fill the groups of the two disabled colors, so
            // those colors are never compared. onClick adds 8388608 or 4194304.
            var dirty = (if ((changed and 0x180) == 0) textDirty or (if (composerImpl.g(isButtonEnabled)) 256 else 128) else textDirty) or
                (if ((defaults and 8) == 0 && composerImpl.e(background)) 2048 else 1024) or
                0x6000 or
                (if ((defaults and 0x20) == 0 && composerImpl.e(content)) 131072 else 65536) or
                0x80000 or
                (if (composerImpl.h(onClick)) 8388608 else 4194304)
            // 0x492493 keeps bit 0 and the low bit of each group. Skipping needs 4793490
            // (0x492492), meaning bit 0 is clear and every group is on its lower value. Bits 13
            // and 19 are always supplied by the constants.
            if ((0x492493 and dirty) == 4793490 && composerImpl.C()) {
                composerImpl.P()
            } else {
                composerImpl.R()
                val resolved: Int
                // When changed bit 0 is set and A() is false, the parameters keep the values
                // passed in, even those whose defaults bit is set. Only the dirty bits of
                // defaulted groups are cleared.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.P()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    // Both branches clear bits 19-21, which removes the constant 0x80000. Bits
                    // 16-18 are also cleared when content is defaulted.
                    resolved = (if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty) and 0x380000.inv()
                } else {
                    if ((defaults and 8) != 0) {
                        // The background and disabledContent fallbacks both read field o of the
                        // k0_2 obtained from m0_2.a. content reads field n, and disabledBackground
                        // takes the constant u0.u_2.k.
                        background = (composerImpl.k(m0_2.a) as Y.k0_2).o
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        disabledBackground = u0.u_2.k
                    }
                    if ((defaults and 0x20) != 0) {
                        content = (composerImpl.k(m0_2.a) as Y.k0_2).n
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        disabledContent = (composerImpl.k(m0_2.a) as Y.k0_2).o
                    }
                    resolved = dirty and 0x380000.inv()
                }
                composerImpl.q()
                // Only the pair chosen by isButtonEnabled is used. The other two colors affect
                // nothing drawn in this call.
                val backgroundColor = if (isButtonEnabled) background else disabledBackground
                val contentColor = if (isButtonEnabled) content else disabledContent
                val horizontalCenter = n0.b_2.I
                val arrangement = E.j.e
                val modifierBase = n0.n_2.a
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierBase, 1f)
                val cornerRadius = 16f
                val backgroundModifier = f_2.s(
                    cornerRadius,
                    androidx.compose.foundation.a_2.b(fillWidth, backgroundColor, L.e_2.a(cornerRadius)),
                    composerImpl, -1326578792
                )
                // This is true only when bits 22-24 of resolved equal bit 23 exactly, as when
                // h(onClick) returned true and changed set no other bit in that group. In that
                // case B_2 is rebuilt around the new onClick.
                val clickChanged = (0x1c00000 and resolved) == 8388608
                var clickSlot = composerImpl.L()
                if (clickChanged || clickSlot == a0.l_2.a) {
                    clickSlot = B_2(onClick, 22)
                    composerImpl.g0(clickSlot)
                }
                val onItemClick = clickSlot as cc.a_2
                composerImpl.p(false)
                val clickableModifier = k_2.i(backgroundModifier, onItemClick, 15)
                val verticalPadding = 6f
                val paddedModifier = androidx.compose.foundation.layout.b_2.i(clickableModifier, verticalPadding, 4)
                val columnPolicy = E.u_2.a(arrangement, horizontalCenter, composerImpl, 54)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = n0.a_2.d(composerImpl, paddedModifier)
                val nodeConstructor = M0.j.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                d_2.X(composerImpl, M0.j.f, columnPolicy)
                d_2.X(composerImpl, M0.j.e, columnLocals)
                val setHash = M0.j.g
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    f_2.u(columnHash, composerImpl, columnHash, setHash)
                }
                d_2.X(composerImpl, M0.j.d, columnModifier)
                // The icon lambda receives the chosen content color wrapped by u0.u_2, so it
                // follows the enabled state like the text.
                icon.invoke(u0.u_2(contentColor), composerImpl.composer, 48)
                val textStyle = (composerImpl.k(L2_2.a) as K2_2).k
                val bold = y_2(700)
                // ((resolved shr 3) and 0xe) moves the text group from bits 4-6 to bits 1-3. For
                // example, 32 becomes 4. The text is drawn with weight 700.
                y2_2.b(
                    text, androidx.compose.foundation.layout.b_2.k(modifierBase, 0f, verticalPadding, 0f, 0f, 13),
                    contentColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl,
                    ((resolved shr 3) and 0xe) or 0x30030, 0, 65496
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                // The lambda carries the colors after any fallbacks were applied, together with
                // the original changed and defaults.
                restartScope.d = app.callerid.ui4.CardLambda(
                    icon, text, isButtonEnabled, background, disabledBackground, content, disabledContent,
                    onClick, changed, defaults
                )
            }
        }

        /**
         * val1's raw bits fill the high 32 bits and val2's fill the low 32. For example, 1f and 2f
         * (0x3F800000 and 0x40000000) pack to 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
            // The mask is needed because toLong sign-extends. -1f has bits 0xBF800000, which as a
            // Long is 0xFFFFFFFFBF800000, and without the mask it would overwrite the high half.
            return v1.shl(32) or (v2 and 0xFFFFFFFF)
        }

        /**
         * Registers a launcher built from the H_2(3) contract and a result callback. It then runs
         * a z0_2 effect that receives the context, onPermissionGranted and that launcher.
         */
        @JvmStatic
        fun RequestPermission(
            onPermissionGranted: cc.a_2,
            onPermissionDenied: cc.a_2,
            composer: m,
            changed: Int
        ) {
            val composerImpl = q_2(composer)
            composerImpl.Y(1348821517)
            // No argument is checked here, so skipping depends only on changed. 0x13 keeps bits 0,
            // 1 and 4, and skipping needs 18 (2+16) plus C() returning true.
            if ((changed and 0x13) == 18 && composerImpl.C()) {
                composerImpl.P()
            } else {
                val context = composerImpl.k(LocalContext) as Context
                val contract = H_2(3)
                composerImpl.W(-195062211)
                var resultSlot = composerImpl.L()
                val empty = a0.l_2.a
                if (resultSlot == empty) {
                    // Built only while the slot is empty, so the callback keeps the first
                    // onPermissionGranted and onPermissionDenied it captured.
                    resultSlot = d9.e_2(onPermissionGranted, 9, onPermissionDenied)
                    composerImpl.g0(resultSlot)
                }
                val onResult = resultSlot as cc.k_2
                composerImpl.p(false)
                val launcher = c_2.a0(contract, onResult, composerImpl, 0)
                val unit = Ob.B_2.a
                composerImpl.W(-195056410)
                // The effect is rebuilt when h(context) or h(launcher) reports a change. It is
                // passed to d_2.f with the constant Ob.B_2.a.
                val effectChanged = composerImpl.h(context) or composerImpl.h(launcher)
                var effectSlot = composerImpl.L()
                if (effectChanged || effectSlot == empty) {
                    effectSlot = z0_2(context, onPermissionGranted, launcher, null)
                    composerImpl.g0(effectSlot)
                }
                val effect = effectSlot as cc.n_2
                composerImpl.p(false)
                d_2.f(composerImpl, effect, unit)
            }
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                // The restart lambda holds both callbacks and the original changed value.
                restartScope.d = Z_2(onPermissionGranted, onPermissionDenied, changed, 5)
            }
        }

        // Invokes a public method of the instance by reflection
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun invokeMethod(
            instance: Any, methodName: String, parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // getMethod finds public methods, including inherited ones, and parameterTypes must
            // match the declared parameter types exactly.
            val method = instance.javaClass.getMethod(methodName, *parameterTypes)
            // Method.invoke wraps anything thrown by the target in InvocationTargetException. The
            // target's return value, or null for a void method, is returned as-is.
            return if (method == null) null else method.invoke(instance, *args)
        }

        // True when neither packed 32-bit float has an all-ones exponent (NaN or infinity)
        @JvmStatic
        fun isFiniteDimension(packed: Long): Boolean {
            // Each half keeps only its 8 exponent bits, XORed with all ones. A half becomes zero
            // exactly when its exponent is all ones.
            val exponentBits = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // This is a zero-half test. Subtracting 0x100000001 borrows into the top bit of a half
            // that was zero, and ~x drops top bits that were already set. For example, packing 1f
            // with infinity gives x = 0x4000000000000000. The result is then 0x80000000, which is
            // nonzero, so the method returns false.
            return (exponentBits.inv() and (exponentBits - 4294967297L) and (Long.MIN_VALUE or 0x80000000L)) == 0L
        }

        /**
         * The mask clears the top bit of each 32-bit half before comparing, so values whose halves
         * differ only in those bits give the same answer.
         */
        @JvmStatic
        fun isSpecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

        /**
         * Uses the same mask and constant as isSpecified, so for any input it returns the exact
         * opposite.
         */
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) == 9205357640488583168L

        /**
         * Loads the class by name and reads one public field of it. Failure to load the class
         * returns null, while lookup and access errors are thrown.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun readStaticField(
            className: String?,
            fieldName: String?,
            configuration: Configuration
        ): Any? {
            var clazz: Class<*>? = null
            try {
                // Any Throwable is caught here, including the NullPointerException Class.forName
                // throws for a null className. The method then returns null.
                clazz = Class.forName(className)
            } catch (ex: Throwable) {
                // Ignore.
            }
            if (clazz == null) {
                return null
            }
            // getField sees only public fields, including inherited ones.
            val field: Field? = clazz.getField(fieldName)
            if (field == null) {
                return null
            }
            // For a static field, Field.get ignores configuration. For an instance field, it reads
            // that field from configuration.
            return field.get(configuration)
        }

        /**
         * Reads the whole raw resource 2131755009 and returns it as a string.
         */
        @JvmStatic
        fun readRawText(context: Context): String {
            val ins: InputStream = context.getResources().openRawResource(2131755009)
            // The buffer is sized from available(), and its contents are filled by the single read
            // call that follows.
            val text = ByteArray(ins.available())
            ins.read(text)
            ins.close()
            // The bytes are decoded as UTF-8, so the resource's text is taken to be UTF-8.
            return String(text, Charset.forName("UTF-8"))
        }

    }
}
