/*
 * Draws one of six Compose fragments as a two-argument callback that takes a Composer and a
 * Number, with bottomNavState choosing the fragment and contactById and navController cast in each
 * branch to whatever that fragment needs. Every branch starts with the same low-two-bits test on
 * the Number, and when that test fails it only calls ComposerImpl(composer).P(). Click handlers
 * are cached: each is built only when composerImpl.h or f returns true for a captured object or
 * L() returns the a0.l_2.a sentinel, and the new instance is then passed to g0. The branches draw
 * action-button pairs, a contact summary with a merge button and card, an icon button, a two-line
 * text scaled by screen height, a route-gated navigation bar and a final call to C0_2.a.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.callerid.contact

import E.p0_2
import a1.D
import Y.C0_2
import androidx.compose.material3.TooltipState as H2_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2
import androidx.compose.runtime.Composer
import a0.q_2 as ComposerImpl
import androidx.compose.runtime.MutableState
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.actions.BooleanPairAction
import app.ui.components.AppIcons as ButtonSlots
import app.calllog.widget.ClickActionLambda
import app.icons.IconButtonContent
import app.navigation.AppNavigationBar
import app.profile.NavigationAction
import app.profile.StateResetAction
import app.routes.Routes
import app.search.SearchViewModel
import app.ui.theme.AppColors
import app.ui.components.Buttons as AppButtons
import app.ui.components.ContactCards as ScreenUtils
import com.gartenia.callerid.R
import com.gartenia.callerid.model.search.Contact

/**
 * The two fields carry different types depending on bottomNavState, for example a SearchViewModel
 * and an H3.u_2 in branch 0, two MutableStates in branch 2 and two Strings in branch 4; a value of
 * the wrong type throws ClassCastException at the cast.
 */
class LoginScreenContent(
    val contactById: Any?,
    val bottomNavState: Int,
    val navController: Any?
) : (Any?, Any?) -> Any? {

    /**
     * p1 must be a Composer and p2 a Number in every branch; any bottomNavState outside 0 to 5
     * takes the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (bottomNavState) {
            0 -> {
                val composer = p1 as Composer
                // The group is skipped when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    val dismissLabel = a.a_2.H(composer, 2131820695)
                    val composerImpl = ComposerImpl(composer)
                    composerImpl.W(-134315046)
                    val viewModel = contactById as SearchViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var dismissAction = composerImpl.L()
                    val emptyValue = a0.l_2.a
                    // The cached instance from L() is reused unless h reports viewModel changed or
                    // L() gives the sentinel, so the button keeps the same ViewModelActions object
                    // across calls.
                    if (viewModelChanged || dismissAction === emptyValue) {
                        dismissAction = ViewModelActions(viewModel, 1)
                        composerImpl.g0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composerImpl.p(false)
                    val colorLocal = m0_2.a
                    // Both buttons in this branch take fields o and n of the k0_2 value read
                    // through composerImpl.k(m0_2.a) as their fourth and sixth arguments.
                    AppButtons.ActionButton(dismissLabel, onDismiss, null, (composerImpl.k(colorLocal) as k0_2).o, 0.0f,
                        (composerImpl.k(colorLocal) as k0_2).n, null, null, 0L, false, false, null, null, 0.0f,
                        composerImpl, 0, 0, 16340)
                    // The same E.b_2.b call with 8f sits between the two buttons here and between
                    // the two buttons of branch 2.
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8f))
                    val confirmLabel = a.a_2.H(composerImpl, 2131821254)
                    composerImpl.W(-134302065)
                    val navigation = navController as H3.u_2
                    // Infix or on Booleans evaluates both sides, so h runs for navigation and for
                    // viewModel on every pass, and a change in either rebuilds the ClickAction.
                    val changed = composerImpl.h(navigation) or composerImpl.h(viewModel)
                    var confirmAction = composerImpl.L()
                    if (changed || confirmAction === emptyValue) {
                        confirmAction = ClickAction(navigation, viewModel, 0)
                        composerImpl.g0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composerImpl.p(false)
                    AppButtons.ActionButton(confirmLabel, onConfirm, null, (composerImpl.k(colorLocal) as k0_2).o, 0.0f,
                        (composerImpl.k(colorLocal) as k0_2).n, null, null, 0L, false, false, null, null, 0.0f,
                        composerImpl, 0, 0, 16340)
                } else { ComposerImpl(composer).P() }
                return Unit
            } 1 -> {
                val composer = p1 as Composer
                // Worked example: p2 = 2 gives 2 and 3 = 2, so drawing happens only if C() returns
                // false; p2 = 0 or 3 gives a result other than 2, so the branch always draws.
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    // Builds four layouts one after another: an outer column, an inner column
                    // holding the name text, the subtitle and a row with the merge button, and
                    // then a row holding contactCard. Each follows the same sequence of a0, then l
                    // or j0, then X calls for measure policy, locals, key hash and modifier.
                    val modifier = n0.n_2.a
                    val verticalArrangement = E.j.c
                    val columnPolicy = E.u_2.a(verticalArrangement, n0.b_2.H, composer, 0)
                    val composerImpl = ComposerImpl(composer)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = n0.a_2.d(composer, modifier)
                    val nodeConstructor = M0.j.b
                    // Either create a new layout node or reuse the existing one
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = M0.j.e
                    a0.d_2.X(composer, setLocals, columnLocals)
                    val setKeyHash = M0.j.g
                    // The key-hash call runs only when O is true or L() differs from the hash read
                    // earlier from composerImpl.P; when they match, no call is made.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        r1.f_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composer, setModifier, columnModifier)
                    // The inner column and the contactCard row both use the 0.95f factor on the
                    // same base modifier n0.n_2.a; the inner column also applies 26f through
                    // b_2.h.
                    val innerModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.e(modifier, 0.95f), 26f)
                    val innerPolicy = E.u_2.a(verticalArrangement, n0.b_2.I, composer, 48)
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = n0.a_2.d(composer, innerModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, innerPolicy)
                    a0.d_2.X(composer, setLocals, innerLocals)
                    if (composerImpl.O || composerImpl.L() != innerKeyHash) {
                        r1.f_2.u(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, innerMaterialized)
                    val contactState = contactById as MutableState<Any?>
                    // contactById must be a MutableState here whose value is a Contact or null;
                    // the same state is later passed twice to contactCard.
                    val contact = contactState.value as Contact?
                    composerImpl.W(-1949986099)
                    // Example: a contact with namesCount 3 formats user_display_name with 3, a
                    // null namesCount formats it with 0, and a null contact skips formatting, so
                    // mergeLabel below holds only the trailing space.
                    val displayName = if (contact == null) null else {
                        val namesCount = contact.namesCount
                        a.a_2.G(R.string.user_display_name, arrayOf<Any>(namesCount ?: 0), composer)
                    }
                    composerImpl.p(false)
                    val mergeLabel = "${displayName ?: ""} "
                    val typographyLocal = L2_2.a
                    // The name text uses field h of the typography value with a1.y_2.D in the
                    // fourth slot, while the subtitle below uses field k as it stands.
                    val nameStyle = V0.J_2.a((composerImpl.k(typographyLocal) as K2_2).h, 0L, 0L, a1.y_2.D, null,
                        0L, 0, 0, 0L, null, null, 16777211)
                    y2_2.b(mergeLabel, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, nameStyle, composer,
                        0, 0, 65022)
                    val subtitle = a.a_2.H(composer, 2131821341)
                    val subtitleStyle = (composerImpl.k(typographyLocal) as K2_2).k
                    y2_2.b(subtitle, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, subtitleStyle, composer,
                        0, 0, 65022)
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0.75f)
                    val horizontalArrangement = E.j.a
                    val verticalAlignment = n0.b_2.E
                    val rowPolicy = p0_2.b(horizontalArrangement, verticalAlignment, composer, 0)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composer, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, rowPolicy)
                    a0.d_2.X(composer, setLocals, rowLocals)
                    if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                        r1.f_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, rowMaterialized)
                    val mergeText = a.a_2.H(composer, R.string.merge)
                    val buttonColor = AppColors.Primary
                    composerImpl.W(-30840734)
                    val navigation = navController as H3.u_2
                    val navigationChanged = composerImpl.h(navigation)
                    var mergeAction = composerImpl.L()
                    // mergeAction captures only navigation, so it is rebuilt as
                    // NavigationAction(navigation, 14) only when h reports navigation changed or
                    // L() gives the sentinel.
                    if (navigationChanged || mergeAction === a0.l_2.a) {
                        mergeAction = NavigationAction(navigation, 14)
                        composerImpl.g0(mergeAction)
                    }
                    val onMerge = mergeAction as () -> Unit
                    composerImpl.p(false)
                    // Unlike the buttons of branch 0, this one gets the fixed AppColors.Primary
                    // and the ButtonSlots.leading slot, with flag value 1575936 and mask 16308.
                    AppButtons.ActionButton(mergeText, onMerge, null, buttonColor, 0.0f, 0L, ButtonSlots.leading, null, 0L,
                        false, false, null, null, 0.0f, composer, 1575936, 0, 16308)
                    // This branch has four p(true) calls, two here and two after contactCard, one
                    // for each of its four a0 node sequences.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    val listModifier = androidx.compose.foundation.layout.c_2.e(modifier, 0.95f)
                    val listPolicy = p0_2.b(horizontalArrangement, verticalAlignment, composer, 0)
                    val listKeyHash = composerImpl.P
                    val listLocals = composerImpl.m()
                    val listMaterialized = n0.a_2.d(composer, listModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, listPolicy)
                    a0.d_2.X(composer, setLocals, listLocals)
                    if (composerImpl.O || composerImpl.L() != listKeyHash) {
                        r1.f_2.u(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, listMaterialized)
                    // contactState goes in both the first and fifth positions, together with true
                    // and navigation; the remaining trailing arguments are null or zero.
                    ScreenUtils.contactCard(contactState, true, navigation, "", contactState, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 0, 0.0f, 0.0f, null, null,
                        false, null, composer, 3120, 0, 0, 33554400)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else { ComposerImpl(composer).P() }
                return Unit
            } 2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    // Draws two buttons separated by the same 8f call as branch 0: the first runs
                    // StateResetAction over both states with code 29, and the second runs
                    // BooleanPairAction over them with code 0.
                    val resetLabel = a.a_2.H(composer, 2131820732)
                    val composerImpl = ComposerImpl(composer)
                    composerImpl.W(1298837127)
                    val primaryState = contactById as MutableState<Any?>
                    val primaryChanged = composerImpl.f(primaryState)
                    var resetAction = composerImpl.L()
                    val emptyValue = a0.l_2.a
                    val secondaryState = navController as MutableState<Any?>
                    // Both actions in this branch are rebuilt only when f returns true for
                    // primaryState or L() returns the sentinel.
                    if (primaryChanged || resetAction === emptyValue) {
                        resetAction = StateResetAction(primaryState, secondaryState, 29)
                        composerImpl.g0(resetAction)
                    }
                    val onReset = resetAction as () -> Unit
                    composerImpl.p(false)
                    // The first button gets AppColors.Primary and u0.u_2.f; the second passes 0L
                    // in the fourth slot and field o of composerImpl.k(m0_2.a) in the sixth.
                    AppButtons.ActionButton(resetLabel, onReset, null, AppColors.Primary, 0.0f, u0.u_2.f, null, null, 0L,
                        false, false, null, null, 0.0f, composerImpl, 199680, 0, 16340)
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8f))
                    val otherLabel = a.a_2.H(composerImpl, 2131820675)
                    composerImpl.W(1298849448)
                    val changed = composerImpl.f(primaryState)
                    var otherAction = composerImpl.L()
                    if (changed || otherAction === emptyValue) {
                        otherAction = BooleanPairAction(primaryState, secondaryState, 0)
                        composerImpl.g0(otherAction)
                    }
                    val onOther = otherAction as () -> Unit
                    composerImpl.p(false)
                    AppButtons.ActionButton(otherLabel, onOther, null, 0L, 0.0f, (composerImpl.k(m0_2.a) as k0_2).o, null,
                        null, 0L, false, false, null, null, 0.0f, composerImpl, 24576, 0, 16332)
                } else { ComposerImpl(composer).P() }
                return Unit
            } 3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    val composerImpl = ComposerImpl(composer)
                    composerImpl.W(-673853656)
                    // contactById must be an app.coroutines.C_2 and navController a TooltipState
                    // (imported as H2_2); ClickActionLambda captures both with code 10 and is
                    // rebuilt when h on the scope or f on the state returns true, and both checks
                    // run because or does not short-circuit.
                    val coroutineScope = contactById as app.coroutines.C_2
                    val scopeChanged = composerImpl.h(coroutineScope)
                    val hostState = navController as H2_2
                    val changed = scopeChanged or composerImpl.f(hostState)
                    var clickAction = composerImpl.L()
                    if (changed || clickAction === a0.l_2.a) {
                        clickAction = ClickActionLambda(coroutineScope, 10, hostState)
                        composerImpl.g0(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    composerImpl.p(false)
                    Y.K0_2.g(onClick, null, false, null, null, IconButtonContent.icon, composerImpl, 196608, 30)
                } else { ComposerImpl(composer).P() }
                return Unit
            } 4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    val composerImpl = ComposerImpl(composer)
                    val textStyle = (composerImpl.k(L2_2.a) as K2_2).o
                    composerImpl.W(-1902565852)
                    // Both fields must be Strings here: contactById becomes the first line and
                    // navController the second, joined by a newline into one annotated text.
                    val cacheTitle = contactById as String
                    val cacheSize = navController as String
                    val builder = V0.c_2()
                    val configurationLocal = LocalConfiguration
                    // Text sizes scale with the screen height
                    val titleIndex = builder.e(V0.B_2(0L,
                        e2.r_2.H(4294967296L,
                            (composerImpl.k(configurationLocal) as Configuration).screenHeightDp / 32.0f),
                        a1.y_2.D, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529))
                    // builder.d receives in finally the index returned by builder.e, so each e
                    // call is paired with a d call even if builder.c throws.
                    try {
                        builder.c(cacheTitle)
                    } finally {
                        builder.d(titleIndex)
                    }
                    builder.c("\n")
                    // Worked example: with screenHeightDp 800, the first line gets 800 / 32 = 25
                    // and the second 800 / 70 ≈ 11.43; at any height the first value is 70/32 ≈
                    // 2.19 times the second.
                    val sizeIndex = builder.e(V0.B_2(0L,
                        e2.r_2.H(4294967296L,
                            (composerImpl.k(configurationLocal) as Configuration).screenHeightDp / 70.0f),
                        a1.y_2.D, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529))
                    try {
                        builder.c(cacheSize)
                    } finally {
                        builder.d(sizeIndex)
                    }
                    val annotated = builder.f()
                    composerImpl.p(false)
                    y2_2.c(annotated, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, null, null, textStyle,
                        composerImpl, 0, 130558)
                } else { ComposerImpl(composer).P() }
                return Unit
            } 5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    val composerImpl = ComposerImpl(composer)
                    composerImpl.X(-120375203)
                    val navHost: H3.u_2 = contactById as H3.u_2
                    // When entryState.value is null, or the entry has no destination route, route
                    // is null and the bar below is not drawn.
                    val entryState = a0.d_2.v(navHost.currentBackStackEntryFlow, null, null, composerImpl, 56, 2)
                    composerImpl.p(false)
                    val currentEntry = entryState.value as androidx.navigation.NavBackStackEntry?
                    val route = currentEntry?.destination?.route
                    // The navigation bar is only shown on the listed routes
                    if (route != null && (Routes.mainRoutes.contains(route) || Routes.extraRoutes.contains(route))) {
                        // navController is cast to I.E_2 only inside this check, so its type is
                        // tested only when the route passes the filter.
                        AppNavigationBar.content(navHost, navController as I.E_2, composer, 0)
                    }
                } else { ComposerImpl(composer).P() }
                return Unit
            } else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !ComposerImpl(composer).C()) {
                    // Reached for any bottomNavState other than 0 to 5; contactById must be an
                    // A0.f_2 and navController a String or null.
                    C0_2.a(contactById as A0.f_2, navController as String?, null, 0L, composer, 0, 12)
                } else { ComposerImpl(composer).P() }
                return Unit
            }
        }
    }
}
