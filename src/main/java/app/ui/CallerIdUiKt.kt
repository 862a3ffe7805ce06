@file:JvmName("CallerIdUiKt")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui

import E.k0_2
import E.p0_2
import app.navigation.ConstantSupplier as D_2
import N0.N_2
import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import N0.y0_2
import androidx.compose.ui.platform.SoftwareKeyboardController as z0_2
import app.secondnumber.SecondNumberViewModel as t0_2
import V0.J_2
import Y.C0_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.P1_2
import Y.m0_2
import Y.y2_2
import a0.Q_2
import a0.X_2
import a1.y_2
import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.datastore.preferences.protobuf.O_2
import com.gartenia.callerid.data.Language
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.user.VerifyUserResponse
import app.ui.screens.P_2
import app.ui.screens.e0_2
import app.ui.screens.z_2
import e2.r_2
import java.util.Locale
import app.actions.StateToggleAction as J0
import x.A_2
import app.profile.NavigationAction as E0_2
import app.callerid.ui4.InfoRowItem as H0_2
import app.callerid.ui4.LanguageFlowContent as d0_2
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.callerid.ui4.DelegatingAction as x0_2

/**
 * Maps 0 to 1 and 1 to 2; every other input, including negatives, throws IllegalArgumentException
 * naming the value.
 */
fun toBackoffPolicy(value: Int): Int = when (value) {
    0 -> 1
    1 -> 2
    else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
}

/**
 * Shifts the accepted inputs up by one, so 0..4 become 1..5 and 3 yields 4. Input 5 yields 6 only
 * when SDK_INT is at least 30 and throws below that; anything else throws IllegalArgumentException
 * with the value in the message.
 */
fun toNetworkType(value: Int): Int {
    // Each branch of the when assigns, returns or throws, so this starting 1 only survives as the
    // explicit result for input 0.
    var i = 1
    when (value) {
        0 -> i = 1
        1 -> i = 2
        2 -> i = 3
        3 -> i = 4
        4 -> i = 5
        // This branch returns from the function directly instead of assigning i, so the final
        // return is bypassed for input 5.
        5 -> if (Build.VERSION.SDK_INT >= 30) return 6 else throw IllegalArgumentException("Could not convert $value to NetworkType")
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }
    return i
}

/**
 * Same shape as toBackoffPolicy: 0 gives 1, 1 gives 2, and any other value throws
 * IllegalArgumentException.
 */
fun toOutOfQuotaPolicy(value: Int): Int = when (value) {
    0 -> 1
    1 -> 2
    else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
}

/**
 * Loads the class with initialize set to false, so its static initializers are not run by this
 * call; a null loader makes Class.forName use the bootstrap class loader. Only
 * ClassNotFoundException becomes null, while errors such as LinkageError still reach the caller.
 */
fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? = try {
    Class.forName(fqName, false, loader)
} catch (e: ClassNotFoundException) {
    null
}

/**
 * Security-code screen. It seeds twelve slots (the saved code, three digit lists, three visibility
 * flags, three error flags, isSaving and isCodeSaved), builds a header row with two buttons and a
 * title, then adds two animated sections whose visibility arguments come from isCodeSaved.
 * navController must be a NavHostController, because it is cast to one when the back action is
 * built.
 */
fun ContentScreen(
    changed: Int,
    innerPadding: k0_2,
    navController: androidx.navigation.NavController,
    preferences: app.ui.numbers.UserViewModel,
    viewModel: t0_2,
    composer: a0.m
) {
    val c = a0.q_2(composer)
    c.Y(-174493881)
    // Each argument check adds one of two bits: navController 4 or 2, innerPadding 32 or 16,
    // preferences 256 or 128, viewModel 2048 or 1024. Masked with 0x493 the result equals 1170
    // only when bit 0 is clear and bits 1, 4, 7 and 10 are set; with every check false that is 2 +
    // 16 + 128 + 1024 = 1170, and only then, with c.C() true, is c.P() taken.
    if (((changed or (if (c.h(navController)) 4 else 2) or (if (c.f(innerPadding)) 32 else 16)
                or (if (c.h(preferences)) 256 else 128) or (if (c.h(viewModel)) 2048 else 1024)) and 0x493) == 1170 && c.C()
    ) {
        c.P()
    } else {
        // User data from the preferences view model is observed here and only handed on to the
        // form content, not read directly in this function.
        val settingsState = e0.k_2.o(preferences.getUserLiveData(), c)
        val locale = e9.k_2.N(c)
        val isDarkTheme = e7.c_2.V(c)
        // The image loader is assembled from the current Context on every run of this branch; it
        // is not stored in a slot.
        val imageLoaderBuilder = l4.l_2(c.k(androidx.compose.ui.platform.LocalContext) as Context)
        // Five registries start empty; only the decoder list receives an entry before all five are
        // wrapped.
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // The decoder depends on the API level
        if (Build.VERSION.SDK_INT >= 28) {
            decoders.add(t4.t_2(0))
        } else {
            decoders.add(t4.r_2(0))
        }
        // The wrapped lists are assigned to x_3 before c() builds the loader, so the loader is
        // created with the single decoder chosen above.
        imageLoaderBuilder.x_3 = r4.b_2(
            ec.a_2.Q(interceptors), ec.a_2.Q(mappers), ec.a_2.Q(keyers), ec.a_2.Q(fetchers), ec.a_2.Q(decoders)
        )
        val imageLoader = imageLoaderBuilder.c()
        c.W(1534723583)
        // Slot pattern used throughout: the value from c.L() is kept unless it equals a0.l_2.a, in
        // which case a new value is made with a0.d_2.O and written with c.g0. The later slots are
        // fetched through r1.f_2.k, each with its own integer key.
        var slot = c.L()
        val empty = a0.l_2.a
        val policy = Q_2.A
        if (slot == empty) {
            // The stored code is read under the key "2nd_number_security_code" only when this slot
            // is first filled, and a null result becomes an empty string, so securityCode holds a
            // String in every case.
            val savedCode = preferences.userRepository.preferences.getString("2nd_number_security_code", "")
            slot = a0.d_2.O(savedCode ?: "", policy)
            c.g0(slot)
        }
        val securityCode = slot as X_2<String>
        slot = r1.f_2.k(c, false, 1534727054)
        if (slot == empty) {
            // Four empty strings, one entry per digit; newCodeDigits and confirmCodeDigits below
            // start the same way.
            slot = a0.d_2.O(List(4) { "" }, policy)
            c.g0(slot)
        }
        val codeDigits = slot as X_2<List<String>>
        slot = r1.f_2.k(c, false, 1534729262)
        if (slot == empty) {
            slot = a0.d_2.O(List(4) { "" }, policy)
            c.g0(slot)
        }
        val newCodeDigits = slot as X_2<List<String>>
        slot = r1.f_2.k(c, false, 1534731662)
        if (slot == empty) {
            slot = a0.d_2.O(List(4) { "" }, policy)
            c.g0(slot)
        }
        val confirmCodeDigits = slot as X_2<List<String>>
        slot = r1.f_2.k(c, false, 1534734428)
        if (slot == empty) {
            // All eight Boolean flags start false: the three visibility flags, the three error
            // flags, isCodeSaved and isSaving.
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val codeVisible = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534736348)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val newCodeVisible = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534738492)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val confirmCodeVisible = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534740540)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val codeError = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534742396)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val newCodeError = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534744348)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        // isCodeSaved feeds both animated sections below: one receives !isCodeSaved.value and the
        // other isCodeSaved.value as its second argument.
        val isCodeSaved = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534746300)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val confirmCodeError = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1534748220)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val isSaving = slot as X_2<Boolean>
        c.p(false)
        val modifier = n0.n_2.a
        val screenModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.layout.b_2.g(modifier, innerPadding).then(androidx.compose.foundation.layout.c_2.c), 12f
        )
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.I, c, 48)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, screenModifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        // The composite key is written again only when c.O is true or the value from c.L() differs
        // from the key captured before the node; the same test guards every layout node in this
        // file.
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val columnScope = E.x_2.a
        val headerModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        val rowPolicy = p0_2.b(E.j.g, n0.b_2.F, c, 54)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, headerModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        c.W(1209422296)
        // The back action is recreated when the navController check returns true or the slot is
        // empty, so an unchanged controller reuses the stored action.
        val navChanged = c.h(navController)
        slot = c.L()
        if (navChanged || slot == empty) {
            // The cast requires navController to be a NavHostController; any other NavController
            // subtype throws ClassCastException here.
            slot = app.profile.NavigationAction(navController as androidx.navigation.NavHostController, 21)
            c.g0(slot)
        }
        val onBackClick = slot as () -> Unit
        c.p(false)
        K0_2.g(onBackClick, null, false, null, null, app.actions.TextLambdas.firstComposable, c, 196608, 30)
        val title = a.a_2.H(c, 2131821283)
        val titleStyle = J_2.a((c.k(L2_2.a) as K2_2).j, 0L, 0L, y_2.Bold, null, 0L, 0, 0, 0L, null, null, 16777211)
        y2_2.b(title, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, titleStyle, c, 0, 0, 65022)
        c.W(1209436698)
        slot = c.L()
        if (slot == empty) {
            // This action has no input checks, so it is created once, when the slot is empty, and
            // reused afterwards.
            slot = D_2(21)
            c.g0(slot)
        }
        val onActionClick = slot as () -> Unit
        c.p(false)
        K0_2.g(onActionClick, null, false, null, null, app.actions.TextLambdas.secondComposable, c, 196998, 26)
        c.p(true)
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, 6f))
        // The form content receives every state object above plus the view models, loader, locale
        // and navController, so writes made inside the form land in this function's slots.
        androidx.compose.animation.a_2.b(
            columnScope, !isCodeSaved.value, null, null, null, null,
            i0.b_2.c(
                953618233,
                o9.h_2(
                    securityCode, isDarkTheme, imageLoader, confirmCodeError, confirmCodeVisible, codeVisible,
                    codeDigits, newCodeVisible, newCodeDigits, confirmCodeDigits, codeError, isSaving, newCodeError,
                    preferences, settingsState, viewModel, locale, isCodeSaved, navController
                ),
                c
            ),
            c, 1572870, 30
        )
        // The second section depends only on navController and takes isCodeSaved.value as its
        // visibility argument.
        androidx.compose.animation.a_2.b(
            columnScope, isCodeSaved.value, null, null, null, null,
            i0.b_2.c(1374663970, z_2(navController, 2), c), c, 1572870, 30
        )
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // When c.u() returns an object, its d field receives an action built from the original
        // arguments and changed.
        scope.d = app.actions.NavigationActionDispatcher(navController, innerPadding, preferences, viewModel, changed)
    }
}

/**
 * Five-page pager built from InfoRowItem entries, each made from three integer constants, with an
 * auto-scroll coroutine and a row of dots whose highlighted dot follows pagerState.currentPage.
 */
fun ItemListSection(composer: a0.m, changed: Int) {
    val c = a0.q_2(composer)
    c.Y(-1941942377)
    // changed alone decides here: c.P() is taken only when changed is 0 and c.C() is true.
    if (changed == 0 && c.C()) {
        c.P()
    } else {
        // The list is created again on every run of this branch; the c.f(list) checks below decide
        // whether the lambdas built from it are replaced.
        val list = listOf(
            H0_2(2131821271, 2131821270, 2131231014),
            H0_2(2131821281, 2131820889, 2131231011),
            H0_2(2131820945, 2131820944, 2131231013),
            H0_2(2131821310, 2131821309, 2131231015),
            H0_2(2131820638, 2131820637, 2131231012)
        )
        c.W(-761750030)
        val listChanged = c.f(list)
        var slot = c.L()
        val empty = a0.l_2.a
        if (listChanged || slot == empty) {
            // The ()->Int lambda built from the list is handed to I.J_2.b to create pagerState.
            slot = P8.b_2(13, list)
            c.g0(slot)
        }
        val pageCount = slot as () -> Int
        c.p(false)
        val pagerState = I.J_2.b(pageCount, c, 0)
        c.W(-761747438)
        val effectChanged = c.f(pagerState) or c.f(list)
        slot = c.L()
        if (effectChanged || slot == empty) {
            // The coroutine captures both pagerState and list, is replaced when either check
            // returns true, and is passed to a0.d_2.f together with pagerState.
            slot = app.callerid.ui4.PagerAutoScrollCoroutine(pagerState, list)
            c.g0(slot)
        }
        val pageEffect = slot as (Any?, Any?) -> Any?
        c.p(false)
        a0.d_2.f(c, pageEffect, pagerState)
        val modifier = n0.n_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val alignment = n0.b_2.I
        val center = E.j.e
        val columnPolicy = E.u_2.a(center, alignment, c, 54)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, fillMaxSize)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val pagerModifier = E.x_2.a(1.0f)
        // Each page is drawn by PagerPageContent for the same list, receiving the pager scope and
        // the page index.
        val pageContent: @androidx.compose.runtime.Composable (androidx.compose.foundation.pager.PagerScope, Int) -> Unit =
            { scope, page -> app.callerid.ui4.PagerPageContent(list)(scope, page) }
        a.a_2.b(
            0.0f, 0, 8188, null, null, null, null, null, pagerState, c,
            i0.b_2.c(1006545071, pageContent, c), null, pagerModifier, false
        )
        val indicatorModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.q(modifier), 1.0f),
            0.0f, 16f, 0.0f, 8f, 5
        )
        val rowPolicy = p0_2.b(center, n0.b_2.E, c, 6)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, indicatorModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        c.W(-1244026648)
        // pageCount is read once before the loop and one dot is emitted per page; with five pages
        // and currentPage 2, the third dot gets y9.a_2.a and the other four get u0.u_2.c.
        val pages = pagerState.pageCount
        // One dot per page, highlighting the current one
        for (page in 0 until pages) {
            val dotColor = if (pagerState.currentPage == page) y9.a_2.a else u0.u_2.c
            E.o_2.a(
                androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.a_2.b(
                        e0_2.r(androidx.compose.foundation.layout.b_2.h(modifier, 6f), L.e_2.a), dotColor, u0.J_2.a
                    ),
                    10f
                ),
                c, 0
            )
        }
        N_2.n(c, false, true, true)
    }
    val scope = c.u()
    if (scope != null) {
        // The stored lambda calls ItemListSection again with the composer it receives and
        // a0.d_2.b0(changed or 1).
        scope.d = { composer: a0.m, _: Int -> ItemListSection(composer, a0.d_2.b0(changed or 1)) }
    }
}

/**
 * Card that shows the chosen number in national format, or a fixed text when number is null, with
 * a label above it and a down icon; clicking the card runs onClick.
 */
fun NumberItem(
    number: com.gartenia.callerid.model.secondnumber.Number?,
    onClick: () -> Any?,
    composer: a0.m,
    changed: Int
) {
    val c = a0.q_2(composer)
    c.Y(-376339526)
    // Only the number check is folded in, adding 4 when true and 2 when false. Masked with 0x13
    // the value must be 18, which needs bits 1 and 4 set and bit 0 clear; SecondNumberScreen
    // passes 48, so a false check gives 48 | 2 = 50, and 50 and 0x13 = 18.
    if ((((if (c.h(number)) 4 else 2) or changed) and 0x13) == 18 && c.C()) {
        c.P()
    } else {
        val isDarkTheme = e7.c_2.V(c)
        c.W(-262443925)
        val displayNumber: String
        // A number whose number or country_code is null is formatted with an empty string in its
        // place instead of failing.
        if (number != null) {
            val rawNumber = number.number
            val countryCode = number.country_code
            displayNumber = app.keypad.formatNational(rawNumber ?: "", countryCode ?: "")
        } else {
            // Without a selected number the card falls back to a fixed text obtained through
            // a.a_2.H.
            displayNumber = a.a_2.H(c, 2131820594)
        }
        c.p(false)
        val modifier = n0.n_2.a
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, c, 0)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, modifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val label = a.a_2.H(c, 2131820625)
        val labelStyle = (c.k(L2_2.a) as K2_2).k
        y2_2.b(
            label, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, y_2(600), 0L,
            null, 0L, 0, false, 0, 0, labelStyle, c, 196656, 0, 65500
        )
        // The border color comes from a second e7.c_2.V(c) call, the same call that produced
        // isDarkTheme, so border and background follow the same theme test.
        val borderModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f).border(
            2f.dp, u0.u_2(if (e7.c_2.V(c)) y9.a_2.c else y9.a_2.m).color, L.e_2.a(10f)
        )
        // The dark theme uses y9.a_2.k directly; the light theme derives the color from y9.a_2.p
        // with 0.1f.
        val background = if (isDarkTheme) y9.a_2.k else u0.u_2.b(y9.a_2.p, 0.1f)
        val cornerRadius = 16f
        val cardModifier = r1.f_2.s(
            cornerRadius, androidx.compose.foundation.a_2.b(borderModifier, background, L.e_2.a(cornerRadius)), c, -1787334464
        )
        // The click lambda wrapping onClick is created only when this slot is empty.
        var slot = c.L()
        if (slot == a0.l_2.a) {
            slot = o9.e0_2(onClick, 6)
            c.g0(slot)
        }
        val clickAction = slot as () -> Unit
        c.p(false)
        val clickableModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.a_2.f(cardModifier, false, null, clickAction, 7), cornerRadius
        )
        val alignment = n0.b_2.F
        val rowPolicy = p0_2.b(E.j.g, alignment, c, 54)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, clickableModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        // Phone numbers are always laid out left to right
        a0.d_2.a(y0_2.l.provides(h1.k_2.Ltr), i0.b_2.c(-652374176, b9.h_2(displayNumber, 13), c), c, 56)
        C0_2.a(a6.b_2.D(), "down icon", null, 0L, c, 48, 12)
        c.p(true)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The d field receives an invoker built from number, onClick and changed.
        scope.d = app.ui.screens.NumberBlockActionInvoker(number, onClick, changed, 1)
    }
}

/**
 * Column with 10 spacing between a checkbox row and two lines of text; the checkbox shows
 * isChecked.value and its click action is built from the same state object the caller owns.
 */
fun InstructionsSection(isChecked: X_2<Boolean>, composer: a0.m, changed: Int) {
    val c = a0.q_2(composer)
    c.Y(1470525803)
    // No argument is checked here. c.P() needs the low two bits of changed to equal 2, which
    // SecondNumberScreen's value 6 satisfies because 6 and 3 = 2.
    if ((changed and 3) == 2 && c.C()) {
        c.P()
    } else {
        val empty = a0.l_2.a
        val spacing = E.j.i(10f)
        val modifier = n0.n_2.a
        val columnPolicy = E.u_2.a(spacing, n0.b_2.H, c, 6)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, modifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val alignment = n0.b_2.F
        val rowPolicy = p0_2.b(E.j.a, alignment, c, 48)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, modifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        val checked = isChecked.value
        c.W(-43404879)
        var slot = c.L()
        if (slot == empty) {
            // The action captures the state object rather than its value and has no input checks,
            // so it is created once and keeps acting on the same isChecked instance.
            slot = J0(4, isChecked)
            c.g0(slot)
        }
        val onToggle = slot as () -> Unit
        c.p(false)
        // The defaults mask 26 is 16 + 8 + 2; in SelectableCheckbox the 16 (0x10) bit makes the
        // box size fall back to 30.
        SelectableCheckbox(checked, false, onToggle, 0L, 0, c.composer, 0, 26)
        val title = a.a_2.H(c, 2131820624)
        val titleModifier = androidx.compose.foundation.layout.b_2.k(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
        val bold = y_2(700)
        val typography = L2_2.a
        // The title uses size 16 and weight 700; the two lines after it use size 14 with weight
        // 700 and size 12 with weight 400.
        val titleStyle = J_2.a(
            (c.k(typography) as K2_2).h, 0L, r_2.E(16), null, null, 0L, 0, 0, 0L, null, null, 16777213
        )
        y2_2.b(title, titleModifier, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 196656, 0, 65500)
        c.p(true)
        y2_2.b(
            a.a_2.H(c, 2131820619), null, 0L, 0L, y_2(700), 0L, null, 0L, 0, false, 0, 0,
            J_2.a((c.k(typography) as K2_2).j, 0L, r_2.E(14), null, null, 0L, 0, 0, 0L, null, null, 16777213), c,
            196608, 0, 65502
        )
        y2_2.b(
            a.a_2.H(c, 2131820618), null, 0L, 0L, y_2(400), 0L, null, 0L, 0, false, 0, 0,
            J_2.a((c.k(typography) as K2_2).k, 0L, r_2.E(12), null, null, 0L, 0, 0, 0L, null, null, 16777213), c,
            196608, 0, 65502
        )
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The d field receives a StateUpdateLambda built from changed and isChecked.
        scope.d = app.actions.StateUpdateLambda(changed, isChecked)
    }
}

/**
 * Round checkbox drawn as an icon: a filled check-circle when checked and an outlined circle
 * otherwise, each built from vector path data once and cached in a static field. The icon gets a
 * tint and background chosen by state, is sized by boxSize, and is made clickable through a
 * wrapper around onChecked.
 */
fun SelectableCheckbox(
    checked: Boolean,
    enabled: Boolean,
    onChecked: () -> Unit,
    color: Long,
    size: Int,
    composer: a0.m,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    var checkedColor = color
    var boxSize = size
    val c = a0.q_2(composer)
    c.Y(-1688450288)
    // Bits 1-2 carry the checked check (4 or 2) unless the caller already set them; 0x30 is added
    // unconditionally for enabled, and bits 7-8 come from the onChecked check.
    var dirty = (if ((changed and 6) == 0) (if (c.g(checked)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.h(onChecked)) 256 else 128)
    }
    // 0xc00 is added unconditionally for color; bits 13-14 come from size, either forced to 0x6000
    // by defaults bit 0x10 or taken from the boxSize check.
    var dirtyWithSize = dirty or 0xc00
    val sizeDefault = defaults and 0x10
    if (sizeDefault != 0) {
        // This starts again from dirty, but 0x6c00 already contains the 0xc00 bits, so nothing set
        // above is lost.
        dirtyWithSize = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirtyWithSize = dirtyWithSize or (if (c.d(boxSize)) 16384 else 8192)
    }
    // c.P() needs bits 1, 4, 7, 10 and 13 set and bit 0 clear. From InstructionsSection, with
    // checked false and a false onChecked check, 2 | 0x30 | 128 | 0x6c00 has exactly those bits,
    // so it can match; with checked true, bit 2 replaces bit 1 and the body is composed.
    if ((dirtyWithSize and 0x2493) == 9362 && c.C()) {
        c.P()
    } else {
        checkedColor = y9.a_2.a
        if (sizeDefault != 0) {
            // 30 is used only when the caller marks size as defaulted; otherwise the given size is
            // kept, including 0.
            boxSize = 30
        }
        var icon: A0.f_2?
        if (checked) {
            // The check-circle vector is built only when f7.b_2.b is null and is then stored
            // there, so later calls reuse the same instance; the path is drawn in a 24 by 24
            // viewport.
            icon = f7.b_2.b
            if (icon == null) {
                val builder = A0.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = u0.Q_2(u0.u_2.b)
                val path = N_2.c(12.0f, 2.0f)
                path.o(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.z(4.48f, 10.0f, 10.0f, 10.0f)
                path.z(10.0f, -4.48f, 10.0f, -10.0f)
                path.y(17.52f, 2.0f, 12.0f, 2.0f)
                path.n()
                path.x(10.0f, 17.0f)
                path.w(-5.0f, -5.0f)
                path.w(1.41f, -1.41f)
                path.v(10.0f, 14.17f)
                path.w(7.59f, -7.59f)
                path.v(19.0f, 8.0f)
                path.w(-9.0f, 9.0f)
                path.n()
                A0.e_2.a(builder, path.v, fill)
                icon = builder.b()
                f7.b_2.b = icon
            }
        } else {
            // The outlined circle follows the same build-once pattern, with E0.c_2.h as its cache.
            icon = E0.c_2.h
            if (icon == null) {
                val builder = A0.e_2("Outlined.Circle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = u0.Q_2(u0.u_2.b)
                val path = N_2.c(12.0f, 2.0f)
                path.o(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                path.p(0.0f, 5.53f, 4.47f, 10.0f, 10.0f, 10.0f)
                path.z(10.0f, -4.47f, 10.0f, -10.0f)
                path.o(22.0f, 6.47f, 17.53f, 2.0f, 12.0f, 2.0f)
                path.n()
                path.x(12.0f, 20.0f)
                path.p(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.p(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                path.z(8.0f, 3.58f, 8.0f, 8.0f)
                path.o(20.0f, 16.42f, 16.42f, 20.0f, 12.0f, 20.0f)
                path.n()
                A0.e_2.a(builder, path.v, fill)
                icon = builder.b()
                E0.c_2.h = icon
            }
        }
        // Checked uses checkedColor and unchecked uses u0.u_2.d, both passed with 0.8f; the
        // background likewise picks u0.u_2.f or u0.u_2.k.
        val tint = if (checked) u0.u_2.b(checkedColor, 0.8f) else u0.u_2.b(u0.u_2.d, 0.8f)
        val background = if (checked) u0.u_2.f else u0.u_2.k
        val sizeModifier = androidx.compose.foundation.layout.c_2.m(n0.n_2.a, boxSize.toFloat())
        val shape = L.e_2.a
        val boxModifier = e0_2.r(androidx.compose.foundation.a_2.b(sizeModifier, background, shape), shape)
        c.W(1406767304)
        isEnabled = true
        // Bits 7-9 equal 256 only when the onChecked check returned true (or the caller supplied
        // that value), which forces a new wrapper; 128 keeps the stored one unless the slot is
        // empty.
        val callbackChanged = (dirtyWithSize and 0x380) == 256
        var slot = c.L()
        if (callbackChanged || slot == a0.l_2.a) {
            slot = o9.e0_2(onChecked, 7)
            c.g0(slot)
        }
        val onClick = slot as () -> Unit
        c.p(false)
        // The click wrapper is attached to the box modifier with true as its second argument, and
        // the icon is described as "checkbox".
        C0_2.a(icon, "checkbox", androidx.compose.foundation.a_2.f(boxModifier, true, null, onClick, 6), tint, c, 48, 0)
    }
    val scope = c.u()
    if (scope != null) {
        // The stored lambda calls this function again with the local values as they stand after
        // defaults were applied, not with the original parameters.
        scope.d = { composer: a0.m, _: Int -> SelectableCheckbox(checked, isEnabled, onChecked, checkedColor, boxSize, composer, a0.d_2.b0(changed or 1), defaults) }
    }
}

/**
 * Labelled phone field backed by phoneNumber, followed by a hint row that gains a left-to-right
 * preview block once the text is longer than five characters.
 */
fun PhoneNumberInput(
    phoneNumber: X_2<androidx.compose.ui.text.input.TextFieldValue>,
    isBottomSheetVisible: X_2<Boolean>,
    country: Country?,
    composer: a0.m,
    changed: Int
) {
    val c = a0.q_2(composer)
    c.Y(1055416855)
    // Only country is checked (256 or 128). Masked with 0x93 the value must be 146, that is bits
    // 1, 4 and 7 with bit 0 clear; SecondNumberScreen passes 54, so a false check gives 54 | 128 =
    // 182, and 182 and 0x93 = 146.
    val dirty = changed or (if (c.f(country)) 256 else 128)
    if ((dirty and 0x93) == 146 && c.C()) {
        c.P()
    } else {
        val isDarkTheme = e7.c_2.V(c)
        val modifier = n0.n_2.a
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, c, 0)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, modifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val label = a.a_2.H(c, 2131820781)
        val typography = L2_2.a
        val labelStyle = J_2.a(
            (c.k(typography) as K2_2).h, 0L, r_2.E(18), null, null, 0L, 0, 0, 0L, null, null, 16777213
        )
        y2_2.b(
            label, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, y_2(700), 0L,
            null, 0L, 0, false, 0, 0, labelStyle, c, 196656, 0, 65500
        )
        // The country bits 7-9 are shifted left by three into bits 10-12 to match country's place
        // as the fourth argument of the field call, so a true check (256) becomes 2048 and a false
        // one (128) becomes 1024; 0x6036 is fixed.
        e9.l_2.m(
            phoneNumber, isBottomSheetVisible, isDarkTheme, country, false, c,
            0x6036 or ((dirty shl 3) and 0x1c00), 0
        )
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, 6f))
        val rowPolicy = p0_2.b(E.j.i(10f), n0.b_2.E, c, 6)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, modifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        val hint = a.a_2.H(c, 2131820623)
        val hintStyle = (c.k(typography) as K2_2).l
        val medium = y_2(500)
        y2_2.b(
            hint, null, if (isDarkTheme) u0.u_2.f else y9.a_2.c, 0L, medium, 0L, null, 0L, 0, false, 0, 0, hintStyle, c,
            196608, 0, 65498
        )
        c.W(1386196630)
        // The preview appears only above five characters: "12345" shows nothing and "123456" shows
        // it. SecondNumberScreen enables its submit button with the same > 5 test.
        if (phoneNumber.value.text.length > 5) {
            a0.d_2.a(
                y0_2.l.provides(h1.k_2.Ltr),
                i0.b_2.c(-850397812, P_2(1, country, phoneNumber, isDarkTheme), c), c, 56
            )
        }
        N_2.n(c, false, true, true)
    }
    val scope = c.u()
    if (scope != null) {
        // The stored lambda calls PhoneNumberInput again with the same three states and
        // a0.d_2.b0(changed or 1).
        scope.d = { composer: a0.m, _: Int -> PhoneNumberInput(phoneNumber, isBottomSheetVisible, country, composer, a0.d_2.b0(changed or 1)) }
    }
}

/**
 * Flow layout of a country flag and language choices. It resolves defaulted parameters from the
 * defaults mask (8 label, 0x10 enabled, 0x20 color, 0x40 expanded, 0x80 country code), builds a
 * flag URL from ScreenContents.flagsUrl and the lowercased code, and hands everything to
 * LanguageFlowContent.
 */
fun CountryFlagImage(
    languages: List<Language>,
    selectedLanguage: Language,
    onLanguageSelected: (Language) -> Any?,
    showLabel: Boolean,
    enabled: Boolean,
    color: Long,
    expanded: X_2<Boolean>?,
    countryCode: String?,
    composer: a0.m,
    changed: Int,
    defaults: Int
) {
    var labelShown = showLabel
    var isEnabled = enabled
    var backgroundColor = color
    val c = a0.q_2(composer)
    c.Y(-222561745)
    var dirty: Int
    // Each parameter owns a three-bit group in dirty, which is filled from its check only when the
    // caller left that group at zero in changed.
    if ((changed and 6) == 0) {
        dirty = (if (c.h(languages)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(selectedLanguage)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.h(onLanguageSelected)) 256 else 128)
    }
    val labelDefault = defaults and 8
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.g(labelShown)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.g(isEnabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        // A defaulted color is never checked and contributes 65536, because the default value is
        // only read later from the color scheme.
        dirty = dirty or (if ((defaults and 0x20) == 0 && c.e(backgroundColor)) 131072 else 65536)
    }
    val expandedDefault = defaults and 0x40
    var expandedState = expanded
    if (expandedDefault != 0) {
        // A defaulted parameter marks both low bits of its group, for example 0x180000 for
        // expanded; the skip mask reads only the lower one, so this counts the same as a false
        // check.
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (c.f(expanded)) 1048576 else 524288)
    }
    val codeDefault = defaults and 0x80
    if (codeDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (c.f(countryCode)) 8388608 else 4194304)
    }
    val code: String?
    if ((dirty and 0x492493) == 4793490 && c.C()) {
        // This branch needs dirty masked with 0x492493 to equal 4793490 (0x492492): bits 1, 4, 7,
        // 10, 13, 16, 19 and 22 set and bit 0 clear, one bit per parameter.
        c.P()
        code = countryCode
    } else {
        c.R()
        var lowerCode: String? = null
        // On this path no defaults are applied, so labelShown, isEnabled, backgroundColor and
        // expandedState keep the values passed in, and code equals countryCode.
        if ((changed and 1) != 0 && !c.A()) {
            c.P()
            code = countryCode
        } else {
            if (labelDefault != 0) {
                labelShown = true
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if ((defaults and 0x20) != 0) {
                // The default background is field o of the color scheme read from m0_2.a.
                backgroundColor = (c.k(m0_2.a) as Y.k0_2).o
            }
            if (expandedDefault != 0) {
                // A defaulted expanded state is a remembered flag starting false, created once
                // when its slot is empty.
                c.W(795952336)
                var slot = c.L()
                if (slot == a0.l_2.a) {
                    slot = a0.d_2.O(false, Q_2.A)
                    c.g0(slot)
                }
                expandedState = slot as X_2<Boolean>
                c.p(false)
            }
            // A defaulted country code resolves to null rather than to the passed countryCode.
            code = if (codeDefault != 0) null else countryCode
        }
        c.q()
        val screenWidthDp = (c.k(androidx.compose.ui.platform.LocalConfiguration) as Configuration).screenWidthDp
        val flagBaseUrl = app.screens.ScreenContents.flagsUrl
        if (code != null) {
            // Locale.ROOT keeps lowercasing independent of the device language, so "IT" becomes
            // "it" even where Turkish casing rules apply.
            lowerCode = code.lowercase(Locale.ROOT)
        }
        // For code "US" the URL is flagsUrl + "us.png". When code is null, lowerCode stays null
        // and concatenation inserts the text "null", giving flagsUrl + "null.png".
        val flagUrl = flagBaseUrl + lowerCode + ".png"
        // expandedState is asserted non-null, so a caller that passes expanded = null without
        // setting defaults bit 0x40 gets a NullPointerException. The selection callback passes
        // onLanguageSelected the first language whose code matches the picked value; an unknown
        // code calls nothing, and among duplicates the first wins.
        E.N_2.a(
            null, null, E.j.e, 0, 0, null,
            i0.b_2.c(
                1565069226,
                d0_2(
                    isEnabled, screenWidthDp, u0.u_2(backgroundColor).color, expandedState!!, labelShown, code, selectedLanguage, flagUrl,
                    languages, { picked -> languages.firstOrNull { it.code == picked }?.let(onLanguageSelected) }
                ).let { flowContent -> val body: @Composable FlowRowScope.() -> Unit = { flowContent(this) }; body },
                c
            ),
            c, 1573248, 59
        )
    }
    val scope = c.u()
    if (scope != null) {
        // The stored lambda passes the resolved values back in, including a code that was
        // defaulted to null.
        scope.d = { composer: a0.m, _: Int -> CountryFlagImage(
            languages, selectedLanguage, onLanguageSelected, labelShown, isEnabled, backgroundColor, expandedState, code,
            composer, a0.d_2.b0(changed or 1), defaults
        ) }
    }
}

/**
 * Verification-code screen. It resolves two view models, collects their events and states, and
 * shows the code entry with resend and change-number actions while nothing is loading. It reacts
 * to verification and resend results by updating its own state or navigating to "HomeScreen", and
 * it also shows a resend dialog and an error dialog.
 */
fun VerifyNumberScreen(
    navController: androidx.navigation.NavController,
    innerPadding: k0_2,
    phoneNumber: String?,
    verificationId: String?,
    preferences: app.ui.numbers.UserViewModel?,
    verifyViewModel: callerid.verification.CheckUserViewModel?,
    otpViewModel: callerid.verification.CallerIdVerifier?,
    composer: a0.m,
    changed: Int
) {
    val c = a0.q_2(composer)
    c.Y(1118408590)
    // Four argument checks fill bits 1-2, 4-5, 7-8 and 10-11, and 0x90000 sets bits 16 and 19 for
    // the two view-model parameters. The skip test needs 0x90493 to mask to 590994 (0x90492),
    // which 2 + 16 + 128 + 1024 + 0x90000 gives when all four checks are false; preferences is
    // never checked.
    val dirty = changed or (if (c.h(navController)) 4 else 2) or (if (c.f(innerPadding)) 32 else 16) or
            (if (c.f(phoneNumber)) 256 else 128) or (if (c.f(verificationId)) 2048 else 1024) or 0x90000
    val resolvedVerifyViewModel: callerid.verification.CheckUserViewModel?
    val resolvedOtpViewModel: callerid.verification.CallerIdVerifier?
    if ((0x90493 and dirty) == 590994 && c.C()) {
        c.P()
        resolvedVerifyViewModel = verifyViewModel
        resolvedOtpViewModel = otpViewModel
    } else {
        c.R()
        val verifyModel: callerid.verification.CheckUserViewModel
        val otpModel: callerid.verification.CallerIdVerifier
        val dirtyResolved: Int
        if ((changed and 1) != 0 && !c.A()) {
            c.P()
            // Bits 16-21, the two view-model groups, are cleared in both paths, so only the lower
            // groups remain for later tests.
            dirtyResolved = dirty and 0x3f0000.inv()
            // On this path the passed view models are used with !!, so they must not be null; the
            // stored lambda at the end supplies the ones resolved earlier.
            verifyModel = verifyViewModel!!
            otpModel = otpViewModel!!
        } else {
            c.X(1890788296)
            // A ViewModelStoreOwner is required; without one this throws IllegalStateException.
            val owner = y2.b_2.a(c)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val koinScope = e7.c_2.H(owner, c)
            c.X(1729797275)
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras; other owners fall back to x2.a_2.x.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else x2.a_2.x
            val verifyInstance = e1.b_2.z(callerid.verification.CheckUserViewModel::class.java, owner, koinScope, extras, c)
            c.p(false)
            c.p(false)
            // The resolved instance is cast to the requested type, so a mismatched binding fails
            // with ClassCastException.
            verifyModel = verifyInstance as callerid.verification.CheckUserViewModel
            // The callerid.verification.CallerIdVerifier view model is resolved separately, repeating the same owner, scope and
            // extras steps used for callerid.verification.CheckUserViewModel.
            c.X(1890788296)
            val otpOwner = y2.b_2.a(c)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val otpScope = e7.c_2.H(otpOwner, c)
            c.X(1729797275)
            val otpExtras = if (otpOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) otpOwner.defaultViewModelCreationExtras else x2.a_2.x
            val otpInstance = e1.b_2.z(callerid.verification.CallerIdVerifier::class.java, otpOwner, otpScope, otpExtras, c)
            c.p(false)
            c.p(false)
            otpModel = otpInstance as callerid.verification.CallerIdVerifier
            dirtyResolved = dirty and 0x3f0000.inv()
        }
        c.q()
        val isDarkTheme = e7.c_2.V(c)
        // The keyboard controller may be absent, hence the nullable cast and the null test before
        // hiding.
        val keyboardController = c.k(y0_2.n) as d1_2?
        val title = a.a_2.H(c, 2131820779)
        val subtitle = a.a_2.H(c, 2131821386)
        val numberLabel = a.a_2.H(c, 2131821062)
        // Three observed values drive the screen: verification events from verifyModel.events
        // starting from null, the Boolean verifyModel.state, and the Resource held in otpModel.c.
        val verifyState = a0.d_2.v(verifyModel.events, null, null, c, 48, 2)
        val loadingState = a0.d_2.w(verifyModel.state, c, 0)
        val resendState = a0.d_2.w(otpModel.c, c, 0)
        // A new random int is drawn on every run of this branch; since it is part of the resend
        // check, a different value rebuilds the resend action, and the same value also goes to the
        // resend dialog.
        val randomCode = kotlin.random.Random.nextInt()
        // The SIM country code from the current Context is passed to both the resend action and
        // the resend dialog.
        val deviceInfo = app.keypad.getSimCountryCode(c.k(androidx.compose.ui.platform.LocalContext) as Context)
        c.W(1742675943)
        var slot = c.L()
        val empty = a0.l_2.a
        val policy = Q_2.A
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        // isResending and showResendDialog start false; in this function only the resend result
        // handling writes them.
        val isResending = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1742678183)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val showResendDialog = slot as X_2<Boolean>
        c.p(false)
        // defaultError replaces the server message when that message equals
        // verifyModel.wrongCodeMessage.
        val defaultError = a.a_2.H(c, 2131821398)
        c.W(1742682215)
        slot = c.L()
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        // showError and errorMessage are set by a verification error or a resend error and read by
        // the error dialog at the end.
        val showError = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1742684196)
        if (slot == empty) {
            slot = a0.d_2.O("", policy)
            c.g0(slot)
        }
        val errorMessage = slot as X_2<String>
        slot = r1.f_2.k(c, false, 1742686489)
        if (slot == empty) {
            // The entry starts with four empty strings and is reset to the same value after a
            // failed verification or a resend whose response is 1.
            slot = a0.d_2.O(List(4) { "" }, policy)
            c.g0(slot)
        }
        val codeDigits = slot as X_2<List<String>>
        c.p(false)
        val modifier = n0.n_2.a
        val screenModifier = e9.k_2.U(
            androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, innerPadding),
            e9.k_2.Q(c)
        )
        val alignment = n0.b_2.I
        val top = E.j.c
        val columnPolicy = E.u_2.a(top, alignment, c, 48)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, screenModifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        // Header takes a third of the screen height
        val headerModifier = androidx.compose.foundation.layout.c_2.g(
            modifier,
            ((c.k(androidx.compose.ui.platform.LocalConfiguration) as Configuration).screenHeightDp * 0.33).toFloat()
        )
        // The header color is read from the color scheme: field o in the dark theme, field n
        // otherwise.
        val headerColor: Long
        if (isDarkTheme) {
            c.W(-904544688)
            headerColor = (c.k(m0_2.a) as Y.k0_2).o
            c.p(false)
        } else {
            c.W(-904543282)
            headerColor = (c.k(m0_2.a) as Y.k0_2).n
            c.p(false)
        }
        P1_2.a(headerModifier, L.e_2.a, headerColor, 0L, 0.0f, 0.0f, m9.c_2.a, c, 12582912, 120)
        val contentModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val smallSpacing = 8f
        val paddedContent = androidx.compose.foundation.layout.b_2.i(contentModifier, smallSpacing, 4f)
        val contentPolicy = E.u_2.a(top, n0.b_2.H, c, 0)
        val contentKey = c.P
        val contentLocals = c.m()
        val contentMaterialized = n0.a_2.d(c, paddedContent)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, contentPolicy)
        a0.d_2.X(c, setLocals, contentLocals)
        if (c.O || c.L() != contentKey) {
            r1.f_2.u(contentKey, c, contentKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, contentMaterialized)
        val verticalAlignment = n0.b_2.F
        val center = E.j.e
        val titleRowModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 6f, 0.0f, 0.0f, 13
        )
        val titleRowPolicy = p0_2.b(center, verticalAlignment, c, 54)
        val titleRowKey = c.P
        val titleRowLocals = c.m()
        val titleRowMaterialized = n0.a_2.d(c, titleRowModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, titleRowPolicy)
        a0.d_2.X(c, setLocals, titleRowLocals)
        if (c.O || c.L() != titleRowKey) {
            r1.f_2.u(titleRowKey, c, titleRowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, titleRowMaterialized)
        val typography = L2_2.a
        val titleStyle = J_2.a((c.k(typography) as K2_2).f, 0L, 0L, y_2.Bold, null, 0L, 0, 0, 0L, null, null, 16777211)
        y2_2.b(title, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, titleStyle, c, 0, 0, 65022)
        c.p(true)
        val subtitleStyle = J_2.a(
            (c.k(typography) as K2_2).j, if (isDarkTheme) y9.a_2.o else y9.a_2.p, 0L, null, null, 0L, 0, 0, 0L, null,
            null, 16777214
        )
        val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        val largeSpacing = 16f
        y2_2.b(
            subtitle, androidx.compose.foundation.layout.b_2.i(fullWidth, largeSpacing, smallSpacing), 0L, 0L, null, 0L,
            g1.i_2(3), 0L, 0, false, 0, 0, subtitleStyle, c, 0, 0, 65020
        )
        // The code form is hidden while a verification or resend request is running
        if (!(loadingState.value as Boolean) && !isResending.value) {
            c.W(1018058267)
            // The code entry is laid out left to right and receives codeDigits, verificationId,
            // phoneNumber and verifyModel.
            a0.d_2.a(
                y0_2.l.provides(h1.k_2.Ltr),
                i0.b_2.c(2040196670, H8.t_2(codeDigits, isDarkTheme, verificationId, phoneNumber, verifyModel), c),
                c, 56
            )
            val actionsPolicy = p0_2.b(E.j.g, n0.b_2.E, c, 6)
            val actionsKey = c.P
            val actionsLocals = c.m()
            val actionsModifier = n0.a_2.d(c, modifier)
            c.a0()
            if (c.O) {
                c.l(constructor)
            } else {
                c.j0()
            }
            a0.d_2.X(c, setMeasurePolicy, actionsPolicy)
            a0.d_2.X(c, setLocals, actionsLocals)
            if (c.O || c.L() != actionsKey) {
                r1.f_2.u(actionsKey, c, actionsKey, setCompositeKey)
            }
            a0.d_2.X(c, setModifier, actionsModifier)
            val rowScope = E.t0_2.a
            val resendText = a.a_2.H(c, 2131821248)
            val colorScheme = m0_2.a
            val resendColor = (c.k(colorScheme) as Y.k0_2).o
            c.W(415814415)
            // The resend action is rebuilt when bits 10-12 equal 2048 (the verificationId check
            // returned true), when the otpModel, randomCode, deviceInfo or phoneNumber checks are
            // true, or when the slot is empty.
            val resendChanged = ((dirtyResolved and 0x1c00) == 2048) or c.h(otpModel) or c.d(randomCode) or
                    c.f(deviceInfo) or c.f(phoneNumber)
            slot = c.L()
            if (resendChanged || slot == empty) {
                slot = e9.p_2(phoneNumber, otpModel, randomCode, deviceInfo, 2)
                c.g0(slot)
            }
            val onResend = slot as () -> Unit
            c.p(false)
            e9.e_2.k(
                resendText, onResend, null, 0L, 0.0f, resendColor, null, null, 0L, false, false, null, null, 0.0f, c,
                805330944, 0, 15820
            )
            E.b_2.b(c, rowScope.a(modifier, 1.0f))
            val changeText = a.a_2.H(c, 2131820680)
            val changeColor = (c.k(colorScheme) as Y.k0_2).o
            val weight = y_2.SemiBold
            c.W(415842198)
            val navChanged = c.h(navController)
            slot = c.L()
            if (navChanged || slot == empty) {
                // Like the other navigation actions, this cast requires navController to be a
                // NavHostController.
                slot = app.profile.NavigationAction(navController as androidx.navigation.NavHostController, 15)
                c.g0(slot)
            }
            val onChangeNumber = slot as () -> Unit
            c.p(false)
            e9.e_2.k(
                changeText, onChangeNumber, null, 0L, 0.0f, changeColor, null, null, 0L, false, false, weight, null, 0.0f,
                c, 805330944, 48, 13772
            )
            c.p(true)
            E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, largeSpacing))
            c.p(false)
        } else {
            O_2.o(1972500048, 0, c, c, false)
        }
        resolvedVerifyViewModel = verifyModel
        // The response is read while composing, so the handling below runs on every pass of this
        // branch in which verifyState.value is non-null.
        val response = verifyState.value as VerifyUserResponse?
        c.W(1972575647)
        if (response != null) {
            c.W(1972576625)
            // Success hides the keyboard when a controller exists and navigates to "HomeScreen"
            // with options from a NavigationBuilder created once.
            if (response is com.gartenia.callerid.model.user.VerifySuccess) {
                if (keyboardController != null) {
                    (keyboardController as z0_2).hide()
                }
                c.W(415867743)
                slot = c.L()
                if (slot == empty) {
                    slot = app.navigation.NavigationBuilder(23)
                    c.g0(slot)
                }
                val navOptions = slot as androidx.navigation.NavOptionsBuilder.() -> Unit
                c.p(false)
                navController.navigate("HomeScreen", navOptions)
            } else if (response is com.gartenia.callerid.model.user.VerifyError) {
                // An error clears the four digits and opens the error dialog; a message equal to
                // verifyModel.wrongCodeMessage is shown as defaultError, and any other message is
                // shown as received.
                codeDigits.value = List(4) { "" }
                showError.value = true
                val message = response.message
                errorMessage.value = if (message == verifyModel.wrongCodeMessage) defaultError else message
            } else if (response !is com.gartenia.callerid.model.user.VerifyFailure) {
                // VerifyFailure changes nothing; any other response subtype throws
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            c.p(false)
        }
        c.p(false)
        val resource = resendState.value as Resource<*>
        // Resend results: success with data.response 1 clears the digits, success with any other
        // response opens the resend dialog, and success with null data only ends resending.
        // Success, error and the z8.h_2 case all set isResending to false.
        if (resource is com.gartenia.callerid.data.ResourceSuccess) {
            val data = (resendState.value as Resource<*>).data as verification.VerificationRequestResponse?
            if (data != null) {
                if (data.response == 1) {
                    codeDigits.value = List(4) { "" }
                } else {
                    showResendDialog.value = true
                }
            }
            isResending.value = false
        } else if (resource is com.gartenia.callerid.data.ResourceError) {
            // A failure shows the error dialog and resets isResending so the form comes back.
            showError.value = true
            isResending.value = false
            val message = (resendState.value as Resource<*>).message
            // A null error message falls back to a fixed English sentence.
            errorMessage.value = message ?: "An error occurred during verification number"
        } else if (resource is com.gartenia.callerid.data.ResourceLoading) {
            // Loading sets isResending, which hides the code form on the next pass through the
            // test in front of it.
            isResending.value = true
        } else {
            // Any Resource that is none of the three named types and not z8.h_2 throws
            // NoWhenBranchMatchedException.
            if (resource !is z8.h_2) {
                throw NoWhenBranchMatchedException()
            }
            isResending.value = false
        }
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, smallSpacing))
        c.p(true)
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.c(E.x_2.a(1.0f), 1.0f))
        val footerModifier = androidx.compose.foundation.layout.b_2.i(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), smallSpacing, 12f
        )
        val footerPolicy = p0_2.b(E.j.g, verticalAlignment, c, 54)
        val footerKey = c.P
        val footerLocals = c.m()
        val footerMaterialized = n0.a_2.d(c, footerModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, footerPolicy)
        a0.d_2.X(c, setLocals, footerLocals)
        if (c.O || c.L() != footerKey) {
            r1.f_2.u(footerKey, c, footerKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, footerMaterialized)
        // A null phoneNumber appears as the text "null" after the label.
        val numberText = numberLabel + ": " + phoneNumber
        val numberStyle = J_2.a((c.k(L2_2.a) as K2_2).k, 0L, 0L, y_2.Medium, null, 0L, 0, 0, 0L, null, null, 16777211)
        y2_2.b(numberText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, numberStyle, c, 0, 0, 65534)
        // navController's bits 1-3 are shifted left by six into bits 7-9 for the footer call, so a
        // true check (4) becomes 256 and a false one (2) becomes 128; 0x30 is fixed.
        e9.n_2.k(false, false, navController, c, ((dirtyResolved shl 6) and 0x380) or 0x30, 1)
        c.p(true)
        c.p(true)
        c.W(1742923870)
        // The resend dialog opens only after a successful resend whose response is not 1; its
        // content receives navController, deviceInfo, resendState and randomCode.
        if (showResendDialog.value) {
            e9.e_2.e(
                a.a_2.H(c, 2131820592), a.a_2.H(c, 2131821195), 0L,
                i0.b_2.c(921252519, e9.r_2(navController, deviceInfo, resendState, randomCode), c), null, null, null, c,
                3072, 116
            )
        }
        c.p(false)
        val errorText = errorMessage.value
        // The error dialog needs both showError and a non-empty message, so an error with empty
        // text stays hidden.
        val errorVisible = showError.value && errorMessage.value.length > 0
        c.W(1742946567)
        slot = c.L()
        if (slot == empty) {
            slot = D_2(21)
            c.g0(slot)
        }
        val onDismiss = slot as () -> Unit
        c.p(false)
        c.W(1742947215)
        val verifyChanged = c.h(verifyModel)
        slot = c.L()
        if (verifyChanged || slot == empty) {
            // The confirm action captures verifyModel, showError and errorMessage and is rebuilt
            // when the verifyModel check returns true.
            slot = c9.l_2(verifyModel, showError, errorMessage, 9)
            c.g0(slot)
        }
        val onConfirm = slot as () -> Unit
        c.p(false)
        app.ui.screens.p0_2.d(errorText, false, onDismiss, false, onConfirm, errorVisible, false, c, 432, 72)
        // Both resolved models are kept so the stored lambda below can pass them back in place of
        // the nullable parameters.
        resolvedOtpViewModel = otpModel
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = { composer: a0.m, _: Int -> VerifyNumberScreen(
            navController, innerPadding, phoneNumber, verificationId, preferences, resolvedVerifyViewModel,
            resolvedOtpViewModel, composer, a0.d_2.b0(changed or 1)
        ) }
    }
}

/**
 * Full-screen frame: a themed background image, a clickable back row with an icon and the title
 * from titleRes, and a surface below it that hosts content. When defaults bit 8 is set,
 * onBackClick is replaced by a NavigationAction on navController.
 */
fun BackButtonBar(
    navController: androidx.navigation.NavController,
    innerPadding: k0_2,
    titleRes: Int,
    onBackClick: (() -> Any?)?,
    content: (a0.m, Int) -> Any?,
    composer: a0.m,
    changed: Int,
    defaults: Int
) {
    var backAction = onBackClick
    val c = a0.q_2(composer)
    c.Y(1985564433)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (c.h(navController)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(innerPadding)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.d(titleRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // A defaulted onBackClick is not checked and contributes 1024; otherwise the check decides
        // between 2048 and 1024.
        dirty = dirty or (if ((defaults and 8) == 0 && c.h(onBackClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.h(content)) 16384 else 8192)
    }
    // c.P() needs bits 1, 4, 7, 10 and 13 set and bit 0 clear; with all five checks false, 2 + 16
    // + 128 + 1024 + 8192 = 9362.
    if ((dirty and 0x2493) == 9362 && c.C()) {
        c.P()
    } else {
        c.R()
        val empty = a0.l_2.a
        if ((changed and 1) != 0 && !c.A()) {
            c.P()
            if ((defaults and 8) != 0) {
                // Bits 10-12 are cleared whenever the back action is defaulted, on either path,
                // which changes how the back-row check below evaluates.
                dirty = dirty and 0x1c00.inv()
            }
        } else if ((defaults and 8) != 0) {
            c.W(1969685590)
            val navChanged = c.h(navController)
            var slot = c.L()
            if (navChanged || slot == empty) {
                // The default back action requires navController to be a NavHostController and is
                // rebuilt when the controller check returns true.
                slot = E0_2(navController as androidx.navigation.NavHostController, 0)
                c.g0(slot)
            }
            backAction = slot as () -> Unit
            c.p(false)
            dirty = dirty and 0x1c00.inv()
        }
        c.q()
        val isDarkTheme = e7.c_2.V(c)
        val modifier = n0.n_2.a
        val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
        // The light theme adds a y9.a_2.a background under the image, while the dark theme uses
        // the bare modifier; innerPadding is applied after that, and a second theme test picks the
        // image resource, passed with 0.5f.
        val backgroundModifier = androidx.compose.ui.draw.a_2.d(
            androidx.compose.foundation.layout.b_2.g(
                fillMaxSize.then(
                    if (isDarkTheme) modifier else androidx.compose.foundation.a_2.b(modifier, y9.a_2.a, u0.J_2.a)
                ),
                innerPadding
            ),
            Vd.l_2.z(c, if (e7.c_2.V(c)) 2131230816 else 2131230817), null, K0.i_2.f, 0.5f, null, 38
        )
        val boxPolicy = E.o_2.e(n0.b_2.v, false)
        val boxKey = c.P
        val boxLocals = c.m()
        val boxModifier = n0.a_2.d(c, backgroundModifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, boxPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, boxLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != boxKey) {
            r1.f_2.u(boxKey, c, boxKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, boxModifier)
        val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, c, 0)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, modifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        a0.d_2.X(c, setLocals, columnLocals)
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, columnModifier)
        val padding = 16f
        val backRowModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding)
        c.W(1607194581)
        // With a defaulted action the group is 0, and 0 xor 0xc00 = 3072 > 2048, so
        // c.f(backAction) decides. A true check stores 2048, which matches the right-hand test. A
        // false check stores 1024, and 1024 xor 0xc00 = 2048 is not greater, so only an empty slot
        // creates a new wrapper.
        val backChanged = ((dirty and 0x1c00) xor 0xc00) > 2048 && c.f(backAction) || (dirty and 0xc00) == 2048
        var slot = c.L()
        if (backChanged || slot == empty) {
            // The wrapper built from backAction is what the back row actually invokes on click.
            slot = x0_2(backAction, 3)
            c.g0(slot)
        }
        val onClick = slot as () -> Unit
        c.p(false)
        val clickableRow = e0.k_2.i(backRowModifier, onClick, 15)
        val alignment = n0.b_2.F
        val rowPolicy = p0_2.b(E.j.a, alignment, c, 48)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, clickableRow)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        val backIcon = f7.b_2.r()
        val white = u0.u_2.f
        C0_2.a(backIcon, "Back Icon", androidx.compose.foundation.layout.c_2.m(modifier, 20f), white, c, 3504, 0)
        // titleRes bits 7-9 are shifted right by six into bits 1-3, its place as the first
        // argument of the title call, so 256 becomes 4 and 128 becomes 2; 0x30 is fixed.
        e7.c_2.t(titleRes, white, null, c, ((dirty shr 6) and 0xe) or 0x30, 4)
        c.p(true)
        // The content surface uses y9.a_2.i in the dark theme and white otherwise.
        val surfaceColor = if (isDarkTheme) y9.a_2.i else white
        P1_2.a(
            e0_2.r(fillMaxSize, L.e_2.b(padding, padding)), null, surfaceColor, 0L, 0.0f, 4f,
            content, c, 12779520, 90
        )
        c.p(true)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // Restarts pass backAction, so a defaulted action created here is reused.
        scope.d = { composer: a0.m, _: Int -> BackButtonBar(navController, innerPadding, titleRes, backAction, content, composer, a0.d_2.b0(changed or 1), defaults) }
    }
}

/**
 * Second-number registration screen. It observes the view model's saving flag, error, number error
 * and pending numbers plus the category list, and keeps picker, sheet, input, search and selection
 * state in slots. It composes the header, number card, phone input, instructions and submit
 * button, then the number picker, country sheet and error dialog when their flags allow.
 */
fun SecondNumberScreen(
    navController: androidx.navigation.NavController,
    innerPadding: k0_2,
    viewModel: t0_2,
    preferences: app.ui.numbers.UserViewModel,
    countriesViewModel: app.repository.CategoriesViewModel,
    composer: a0.m,
    changed: Int
) {
    val c = a0.q_2(composer)
    c.Y(1535271948)
    // Five checks: navController 4/2, innerPadding 32/16, viewModel 256/128, preferences
    // 2048/1024, countriesViewModel 16384/8192; with all false the masked value is 2 + 16 + 128 +
    // 1024 + 8192 = 9362.
    if (((changed or (if (c.h(navController)) 4 else 2) or (if (c.f(innerPadding)) 32 else 16)
                or (if (c.h(viewModel)) 256 else 128) or (if (c.h(preferences)) 2048 else 1024)
                or (if (c.h(countriesViewModel)) 16384 else 8192)) and 0x2493) == 9362 && c.C()
    ) {
        c.P()
    } else {
        val settingsState = e0.k_2.o(preferences.getUserLiveData(), c)
        // Each stream is observed through a0.d_2.w and its value is read with a cast, so a stream
        // holding another type fails at that cast.
        val loadingState = a0.d_2.w(viewModel.isSaving, c, 0)
        val errorState = a0.d_2.w(viewModel.errorMessage, c, 0)
        val messageState = a0.d_2.w(viewModel.numberError, c, 0)
        val numbersState = a0.d_2.w(viewModel.pendingNumber, c, 0)
        val locale = e9.k_2.N(c)
        c.W(1639015731)
        var slot = c.L()
        val empty = a0.l_2.a
        val policy = Q_2.A
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val isChecked = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1639018035)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val showNumberPicker = slot as X_2<Boolean>
        slot = r1.f_2.k(c, false, 1639019995)
        if (slot == empty) {
            slot = a0.d_2.O(null, policy)
            c.g0(slot)
        }
        val selectedNumber = slot as X_2<com.gartenia.callerid.model.secondnumber.Number?>
        slot = r1.f_2.k(c, false, 1639022078)
        if (slot == empty) {
            // The phone input starts as an empty TextFieldValue; its text length gates both the
            // submit button and the preview in PhoneNumberInput.
            slot = a0.d_2.O(androidx.compose.ui.text.input.TextFieldValue(), policy)
            c.g0(slot)
        }
        val phoneNumber = slot as X_2<androidx.compose.ui.text.input.TextFieldValue>
        slot = r1.f_2.k(c, false, 1639024531)
        if (slot == empty) {
            slot = a0.d_2.O(false, policy)
            c.g0(slot)
        }
        val showCountrySheet = slot as X_2<Boolean>
        c.p(false)
        val countriesState = a0.d_2.w(countriesViewModel.categories, c, 0)
        c.W(1639028624)
        slot = c.L()
        if (slot == empty) {
            slot = a0.d_2.O("", policy)
            c.g0(slot)
        }
        // searchQuery lives in this function's slot rather than in the sheet, so the typed query
        // is still there when the country sheet is opened again.
        val searchQuery = slot as X_2<String>
        c.p(false)
        // Categories are read only from a ResourceSuccess; loading, error or null data all yield
        // an empty group list.
        val isSuccess = (countriesState.value as Resource<*>) is com.gartenia.callerid.data.ResourceSuccess
        val data = if (isSuccess) (countriesState.value as Resource<*>).data as category.CategoriesResponse? else null
        val countryGroups: List<*> = data?.categories ?: emptyList<Any?>()
        c.W(1639034817)
        slot = c.L()
        // selectedCountry is seeded from the first country of the first group only when its slot
        // is first filled; if categories have not arrived by then it starts as null and stays null
        // until a country is picked.
        if (slot == empty) {
            val firstGroup = countryGroups.firstOrNull() as category.Category?
            val countries = firstGroup?.countries
            val country = if (countries != null) countries.firstOrNull() as Country? else null
            slot = a0.d_2.O(country, policy)
            c.g0(slot)
        }
        val selectedCountry = slot as X_2<Country?>
        c.p(false)
        val message = messageState.value as String?
        c.W(1639039734)
        // The effect is rebuilt when the messageState or viewModel checks are true and is passed
        // to a0.d_2.f together with the current message.
        val messageChanged = c.f(messageState) or c.h(viewModel)
        slot = c.L()
        if (messageChanged || slot == empty) {
            slot = p9.g_2(viewModel, messageState, null)
            c.g0(slot)
        }
        val messageEffect = slot as (Any?, Any?) -> Any?
        c.p(false)
        a0.d_2.f(c, messageEffect, message)
        val modifier = n0.n_2.a
        val screenModifier = androidx.compose.foundation.layout.b_2.g(modifier, innerPadding)
            .then(androidx.compose.foundation.layout.c_2.c)
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.b_2.i(screenModifier, 18f, padding)
        val spacing = E.j.i(24f)
        val columnPolicy = E.u_2.a(spacing, n0.b_2.H, c, 6)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, paddedModifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, M0.j.f, columnPolicy)
        a0.d_2.X(c, M0.j.e, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        a0.d_2.X(c, M0.j.d, columnModifier)
        val columnScope = E.x_2.a
        c.W(633665429)
        val navChanged = c.h(navController)
        slot = c.L()
        if (navChanged || slot == empty) {
            // The header receives two navigation actions on the same controller, created with 10
            // and 11, each rebuilt when the navController check returns true.
            slot = app.actions.NavigationAction(navController, 10)
            c.g0(slot)
        }
        val goToBlockList = slot as () -> Unit
        c.p(false)
        c.W(633668964)
        val navChangedForBack = c.h(navController)
        slot = c.L()
        if (navChangedForBack || slot == empty) {
            slot = app.actions.NavigationAction(navController, 11)
            c.g0(slot)
        }
        val onBackClick = slot as () -> Unit
        c.p(false)
        BlockListHeader(goToBlockList, onBackClick, c.composer, 0)
        val currentNumber = selectedNumber.value
        c.W(633672071)
        slot = c.L()
        if (slot == empty) {
            // The action for opening the picker is built from showNumberPicker and created once.
            slot = J0(5, showNumberPicker)
            c.g0(slot)
        }
        val openNumberPicker = slot as () -> Unit
        c.p(false)
        // Child calls pass fixed changed values, 48 for NumberItem, 54 for PhoneNumberInput and 6
        // for InstructionsSection, and each meets its child's skip pattern when that child's own
        // checks are false.
        NumberItem(currentNumber, openNumberPicker, c.composer, 48)
        // showCountrySheet is passed as isBottomSheetVisible, so the phone field and the country
        // sheet below share one flag.
        PhoneNumberInput(phoneNumber, showCountrySheet, selectedCountry.value, c.composer, 54)
        InstructionsSection(isChecked, c.composer, 6)
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, padding))
        val groupKey: Int
        val buttonTextRes: Int
        // The saving and idle labels use different group keys and resource ids.
        if (loadingState.value as Boolean) {
            groupKey = 633684912
            buttonTextRes = 2131820947
        } else {
            groupKey = 633686138
            buttonTextRes = 2131820582
        }
        val buttonText = O_2.j(groupKey, buttonTextRes, c, c, false)
        c.W(633688826)
        // The submit action captures the state objects, not their values, so a click uses the
        // current number text, checkbox, country and selected number; it is rebuilt only when the
        // viewModel, settingsState or locale checks are true.
        val submitChanged = c.h(viewModel) or c.f(settingsState) or c.h(locale)
        slot = c.L()
        if (submitChanged || slot == empty) {
            slot = d9.b0_2(viewModel, locale, phoneNumber, isChecked, settingsState, selectedCountry, selectedNumber)
            c.g0(slot)
        }
        val onSubmit = slot as () -> Unit
        c.p(false)
        // Submit is enabled only with more than five characters and no save running: "12345" stays
        // disabled, and "123456" enables it unless loading.
        e9.e_2.k(
            buttonText, onSubmit, null, y9.a_2.a, 0.0f, u0.u_2.f, null, null, 0L, false,
            phoneNumber.value.text.length > 5 && !(loadingState.value as Boolean), null, null, 0.0f, c,
            199680, 0, 15316
        )
        // The number-error block's visibility argument is true whenever numberError is non-null,
        // and it is given separate enter and exit transitions.
        androidx.compose.animation.a_2.b(
            columnScope, (messageState.value as String?) != null, null,
            A_2.d(y.d_2.r(1000, 0, null, 6), 2), A_2.e(y.d_2.r(1000, 0, null, 6), 2), null, p9.d_2.a, c,
            1600518, 18
        )
        c.p(true)
        c.W(1639128943)
        if (showNumberPicker.value) {
            // A null response or a null numbers list yields an empty picker list.
            val response = numbersState.value as MyNumbersResponse?
            val numbers = response?.numbers
            // Only numbers that are not marked as general can be picked
            val pickableNumbers: List<*> = numbers?.filter { number ->
                number != null && number.is_general == 0
            } ?: emptyList<Any?>()
            c.W(1639133879)
            slot = c.L()
            if (slot == empty) {
                // The selection callback is built from selectedNumber and showNumberPicker, and
                // the dismiss action from showNumberPicker alone; both are created once.
                slot = e9.a_2(selectedNumber, showNumberPicker, 4)
                c.g0(slot)
            }
            val onNumberSelected = slot as (Any?) -> Unit
            slot = r1.f_2.k(c, false, 1639137313)
            if (slot == empty) {
                slot = J0(6, showNumberPicker)
                c.g0(slot)
            }
            val onDismissPicker = slot as () -> Unit
            c.p(false)
            E0.c_2.d(pickableNumbers, onNumberSelected, onDismissPicker, c, 432)
        }
        c.p(false)
        c.W(1639139232)
        if (showCountrySheet.value) {
            c.W(1639145705)
            slot = c.L()
            if (slot == empty) {
                slot = B9.b_2(15, selectedCountry)
                c.g0(slot)
            }
            val onCountrySelected = slot as (Any?) -> Unit
            c.p(false)
            // The country sheet shares searchQuery and the countries of countryGroups, and its
            // selection writes to selectedCountry.
            val countries = countryGroups.flatMap { (it as category.Category).countries.orEmpty() }.filterNotNull()
            // Null country lists count as empty, and null countries are removed before the list
            // reaches the sheet.
            app.ui.screens.AppUtils.CountryPickerDialog(showCountrySheet, searchQuery, countries, true, cc.k_2 { onCountrySelected(it) }, c.composer, 27702, 0)
        }
        c.p(false)
        val error = errorState.value as String?
        val errorText = error ?: ""
        // The dialog's visibility follows any non-null error, including an empty one, which then
        // shows empty text.
        val errorVisible = (errorState.value as String?) != null
        c.W(1639148595)
        slot = c.L()
        if (slot == empty) {
            slot = D_2(21)
            c.g0(slot)
        }
        val onDismiss = slot as () -> Unit
        c.p(false)
        c.W(1639149166)
        val viewModelChanged = c.h(viewModel)
        slot = c.L()
        if (viewModelChanged || slot == empty) {
            // The confirm action is built from viewModel and rebuilt when the viewModel check
            // returns true.
            slot = H8.j(viewModel, 3)
            c.g0(slot)
        }
        val onConfirm = slot as () -> Unit
        c.p(false)
        app.ui.screens.p0_2.d(errorText, false, onDismiss, false, onConfirm, errorVisible, false, c, 432, 72)
    }
    val scope = c.u()
    if (scope != null) {
        scope.d = app.actions.ScreenContentLambda(navController as androidx.navigation.NavHostController, innerPadding, viewModel, preferences, countriesViewModel, changed, 1)
    }
}

/**
 * Packs two floats into one Long: the raw IEEE bits of val1 go in the upper 32 bits and those of
 * val2 in the lower 32. floatToRawIntBits keeps NaN payloads unchanged.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val l1 = java.lang.Float.floatToRawIntBits(val1).toLong()
    val l2 = java.lang.Float.floatToRawIntBits(val2).toLong()
    // The mask stops sign extension: for val2 = -0.0f the bits 0x80000000 widen to
    // 0xFFFFFFFF80000000, which would overwrite val1's half without it. With val1 = 1.0f
    // (0x3F800000) the result is 0x3F80000080000000.
    return (l1 shl 32) or (4294967295L and l2)
}

/**
 * One pager page: the text obtained from item.a with a colon appended, the text from item.b below
 * it, and an image from item.c loaded through a freshly built image loader.
 */
fun InfoRow(item: H0_2, composer: a0.m, changed: Int) {
    val c = a0.q_2(composer)
    c.Y(-1177045152)
    // Only item is checked; c.P() needs the low two bits to be 2, which means a false check and
    // bit 0 clear in changed.
    if ((((if (c.f(item)) 4 else 2) or changed) and 3) == 2 && c.C()) {
        c.P()
    } else {
        val modifier = n0.n_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val alignment = n0.b_2.H
        val center = E.j.e
        val columnPolicy = E.u_2.a(center, alignment, c, 54)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, fillMaxSize)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val title = a.a_2.H(c, item.a) + ":"
        val typography = L2_2.a
        val titleStyle = (c.k(typography) as K2_2).g
        val bold = y_2.Bold
        y2_2.b(title, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 196608, 0, 65502)
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, 8f))
        val description = a.a_2.H(c, item.b)
        val descriptionStyle = (c.k(typography) as K2_2).h
        y2_2.b(
            description, null, u0.u_2.d, 0L, bold, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, c, 196992, 0, 65498
        )
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, 16f))
        val rowPolicy = p0_2.b(center, n0.b_2.E, c, 6)
        val rowKey = c.P
        val rowLocals = c.m()
        val rowModifier = n0.a_2.d(c, fillMaxSize)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, rowPolicy)
        a0.d_2.X(c, setLocals, rowLocals)
        if (c.O || c.L() != rowKey) {
            r1.f_2.u(rowKey, c, rowKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, rowModifier)
        // As in ContentScreen, the loader is rebuilt on every run of this branch, with one decoder
        // chosen by API level.
        val imageLoaderBuilder = l4.l_2(c.k(androidx.compose.ui.platform.LocalContext) as Context)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // The decoder depends on the API level
        if (Build.VERSION.SDK_INT >= 28) {
            decoders.add(t4.t_2(0))
        } else {
            decoders.add(t4.r_2(0))
        }
        imageLoaderBuilder.x_3 = r4.b_2(
            ec.a_2.Q(interceptors), ec.a_2.Q(mappers), ec.a_2.Q(keyers), ec.a_2.Q(fetchers), ec.a_2.Q(decoders)
        )
        val imageLoader = imageLoaderBuilder.c()
        s4.w_2.c(item.c, null, imageLoader, fillMaxSize, K0.i_2.b, c, 12586032, 0, 8048)
        c.p(true)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The stored lambda calls InfoRow again with the same item and a0.d_2.b0(changed or 1).
        scope.d = { composer: a0.m, _: Int -> InfoRow(item, composer, a0.d_2.b0(changed or 1)) }
    }
}

/**
 * Centered success content: an icon, a bold message and a button whose click runs onDone through a
 * wrapper.
 */
fun SuccessContent(onDone: () -> Unit, composer: a0.m, changed: Int) {
    val c = a0.q_2(composer)
    c.Y(-335191394)
    val dirty = changed or (if (c.h(onDone)) 4 else 2)
    // onDone is checked (4 or 2); c.P() needs the low two bits of dirty to equal 2.
    if ((dirty and 3) == 2 && c.C()) {
        c.P()
    } else {
        val modifier = n0.n_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val alignment = n0.b_2.I
        val center = E.j.e
        val columnPolicy = E.u_2.a(center, alignment, c, 54)
        val columnKey = c.P
        val columnLocals = c.m()
        val columnModifier = n0.a_2.d(c, fillMaxSize)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, columnPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, columnLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != columnKey) {
            r1.f_2.u(columnKey, c, columnKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, columnModifier)
        val weighted = E.x_2.a(1.0f)
        val innerPolicy = E.u_2.a(center, alignment, c, 54)
        val innerKey = c.P
        val innerLocals = c.m()
        val innerModifier = n0.a_2.d(c, weighted)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, innerPolicy)
        a0.d_2.X(c, setLocals, innerLocals)
        if (c.O || c.L() != innerKey) {
            r1.f_2.u(innerKey, c, innerKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, innerModifier)
        e9.e_2.i(
            Vd.l_2.z(c, 2131231076), "success icon",
            androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.25f),
            null, null, 0.0f, c, 432, 120
        )
        E.b_2.b(c, androidx.compose.foundation.layout.c_2.g(modifier, 14f))
        val message = a.a_2.H(c, 2131821123)
        val messageStyle = J_2.a((c.k(L2_2.a) as K2_2).j, 0L, 0L, y_2.Bold, null, 0L, 0, 0, 0L, null, null, 16777211)
        y2_2.b(message, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, messageStyle, c, 0, 0, 65022)
        c.p(true)
        val buttonText = a.a_2.H(c, 2131820695)
        c.W(-563667825)
        // Bits 1-3 equal 4 only when the onDone check returned true, which replaces the stored
        // wrapper; otherwise only an empty slot creates one.
        val callbackChanged = (dirty and 0xe) == 4
        var slot = c.L()
        if (callbackChanged || slot == a0.l_2.a) {
            slot = b9.n_2(onDone, 26)
            c.g0(slot)
        }
        val onClick = slot as () -> Unit
        c.p(false)
        e9.e_2.k(
            buttonText, onClick, null, y9.a_2.a, 0.0f, u0.u_2.f, null, null, 0L, false, false, null, null, 0.0f, c,
            199680, 0, 16340
        )
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The d field receives an action built from changed, 6 and onDone.
        scope.d = b9.a_2(changed, 6, onDone)
    }
}

/**
 * Header row with two groups: the back button and title at the start, and at the other end a
 * clickable link with text and a book icon that runs goToBlockList.
 */
fun BlockListHeader(goToBlockList: () -> Any?, onBackClick: () -> Any?, composer: a0.m, changed: Int) {
    val c = a0.q_2(composer)
    c.Y(541406703)
    // goToBlockList adds 4 or 2 and onBackClick adds 32 or 16; masked with 0x13 the value is 18
    // when both checks are false and bit 0 of changed is clear, as with SecondNumberScreen's 0,
    // where 2 | 16 = 18.
    val dirty = (if (c.h(goToBlockList)) 4 else 2) or changed or (if (c.h(onBackClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && c.C()) {
        c.P()
    } else {
        val spaceBetween = E.j.g
        val alignment = n0.b_2.F
        val modifier = n0.n_2.a
        val headerModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 10f, 7
        )
        val headerPolicy = p0_2.b(spaceBetween, alignment, c, 54)
        val headerKey = c.P
        val headerLocals = c.m()
        val headerMaterialized = n0.a_2.d(c, headerModifier)
        val constructor = M0.j.b
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        val setMeasurePolicy = M0.j.f
        a0.d_2.X(c, setMeasurePolicy, headerPolicy)
        val setLocals = M0.j.e
        a0.d_2.X(c, setLocals, headerLocals)
        val setCompositeKey = M0.j.g
        if (c.O || c.L() != headerKey) {
            r1.f_2.u(headerKey, c, headerKey, setCompositeKey)
        }
        val setModifier = M0.j.d
        a0.d_2.X(c, setModifier, headerMaterialized)
        val start = E.j.a
        val titlePolicy = p0_2.b(start, alignment, c, 48)
        val titleKey = c.P
        val titleLocals = c.m()
        val titleMaterialized = n0.a_2.d(c, modifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, titlePolicy)
        a0.d_2.X(c, setLocals, titleLocals)
        if (c.O || c.L() != titleKey) {
            r1.f_2.u(titleKey, c, titleKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, titleMaterialized)
        // onBackClick's bits 4-6 are shifted right by three into bits 1-3, its place as the first
        // argument of the button call, so 32 becomes 4 and 16 becomes 2; 0x30000 is fixed.
        K0_2.g(onBackClick, null, false, null, null, p9.d_2.b, c, ((dirty shr 3) and 0xe) or 0x30000, 30)
        val title = a.a_2.H(c, 2131820620)
        val typography = L2_2.a
        val titleStyle = (c.k(typography) as K2_2).h
        y2_2.b(title, null, 0L, 0L, y_2(700), 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 196608, 0, 65502)
        c.p(true)
        c.W(2079453088)
        // Only a true goToBlockList check (bits 1-3 equal 4) or an empty slot rebuilds the link
        // action.
        val callbackChanged = (dirty and 0xe) == 4
        var slot = c.L()
        if (callbackChanged || slot == a0.l_2.a) {
            slot = o9.e0_2(goToBlockList, 5)
            c.g0(slot)
        }
        val onLinkClick = slot as () -> Unit
        c.p(false)
        val linkModifier = androidx.compose.foundation.layout.b_2.h(
            e0_2.r(androidx.compose.foundation.a_2.f(modifier, false, null, onLinkClick, 7), L.e_2.a(12f)), 8f
        )
        val linkPolicy = p0_2.b(start, alignment, c, 48)
        val linkKey = c.P
        val linkLocals = c.m()
        val linkMaterialized = n0.a_2.d(c, linkModifier)
        c.a0()
        if (c.O) {
            c.l(constructor)
        } else {
            c.j0()
        }
        a0.d_2.X(c, setMeasurePolicy, linkPolicy)
        a0.d_2.X(c, setLocals, linkLocals)
        if (c.O || c.L() != linkKey) {
            r1.f_2.u(linkKey, c, linkKey, setCompositeKey)
        }
        a0.d_2.X(c, setModifier, linkMaterialized)
        val linkText = a.a_2.H(c, 2131820621)
        val linkStyle = (c.k(typography) as K2_2).h
        val regular = y_2(400)
        y2_2.b(
            linkText, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 6f, 0.0f, 11), 0L, 0L, regular, 0L,
            null, 0L, 0, false, 0, 0, linkStyle, c, 196656, 0, 65500
        )
        // The book vector is built once, when l4.e_2.i is null, and is cached there for later
        // calls.
        var bookIcon = l4.e_2.i
        if (bookIcon == null) {
            val builder = A0.e_2("Outlined.Book", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0.Q_2(u0.u_2.b)
            val path = A0.g_2(0, false)
            path.x(18.0f, 2.0f)
            path.v(6.0f, 2.0f)
            path.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.D(16.0f)
            path.p(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.u(12.0f)
            path.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.v(20.0f, 4.0f)
            path.p(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.n()
            path.x(9.0f, 4.0f)
            path.u(2.0f)
            path.D(5.0f)
            path.w(-1.0f, -0.75f)
            path.v(9.0f, 9.0f)
            path.v(9.0f, 4.0f)
            path.n()
            path.x(18.0f, 20.0f)
            path.v(6.0f, 20.0f)
            path.v(6.0f, 4.0f)
            path.u(1.0f)
            path.D(9.0f)
            path.w(3.0f, -2.25f)
            path.v(13.0f, 13.0f)
            path.v(13.0f, 4.0f)
            path.u(5.0f)
            path.D(16.0f)
            path.n()
            A0.e_2.a(builder, path.v, fill)
            bookIcon = builder.b()
            l4.e_2.i = bookIcon
        }
        C0_2.a(bookIcon, "block list icon", null, 0L, c, 48, 12)
        c.p(true)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The d field receives a DeferredContentLambda built from both callbacks and changed.
        scope.d = app.ui.screens.DeferredContentLambda(goToBlockList, onBackClick, changed, 2)
    }
}

/**
 * Same layout as packFloats, with left in the upper half and right in the lower half; 0xFFFFFFFFL
 * equals the 4294967295L used there, so both functions give identical results.
 */
fun packFloatPair(left: Float, right: Float): Long {
    return (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
           (java.lang.Float.floatToRawIntBits(right).toLong() and 0xFFFFFFFFL)
}

/**
 * Reads the current value held by a Boolean state.
 */
fun getBooleanValue(state: X_2<Boolean>): Boolean {
    return state.value
}

/**
 * Writes value into the state, so later reads of state.value return it.
 */
fun setBooleanValue(state: X_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Queues a download of audioUrl into the public Downloads directory under fullFilename, with title
 * and description shown in the system notification. "download" is the value of
 * Context.DOWNLOAD_SERVICE, and a missing service makes the cast throw.
 */
fun downloadAudio(audioUrl: String, context: Context, title: String, description: String, fullFilename: String) {
    val systemService = context.getSystemService("download")
    val downloadManager = systemService as DownloadManager
    // Notification visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays
    // after the download finishes; the id returned by enqueue is not kept or returned.
    downloadManager.enqueue(
        DownloadManager.Request(Uri.parse(audioUrl)).setTitle(title).setDescription(description).setNotificationVisibility(1).setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fullFilename
        )
    )
}
