/*
 * Builds the phone login UI as a two-argument function over a composer and changed bits. Nine
 * untyped fields are shared by every kind, and their meaning depends on kind. The first typed
 * constructor always produces kind 2, and the second takes kind from its caller. Kind 0 emits a
 * bordered box holding a row with a clickable flag, a thin element from Y.K0_2.n, a dialing code
 * and a text field. Kind 1 wraps a fresh kind 0 instance in a provided value, and any other kind
 * lays out the login column and renders from a countries Resource state. Each branch casts fields
 * back to the types its constructor stored, so a field filled for one kind must not be read by
 * another.
 */
package app.callerid.ui4

import androidx.compose.ui.platform.SoftwareKeyboardController as d1_2
import Y.y2_2
import app.ui.numbers.UserViewModel as AccountViewModel
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import app.ui.screens.AppUtils
import app.ui.screens.ErrorDialogKt
import app.repository.CategoriesViewModel as CountriesViewModel
import category.CategoriesResponse as CountriesData
import app.callerid.ui.LoginActionsKt
import app.callerid.ui.PhoneInputKt
import com.gartenia.callerid.data.ResourceError as Failure
import z8.h_2 as Idle
import com.gartenia.callerid.data.ResourceLoading as Loading
import com.gartenia.callerid.data.ResourceSuccess as Success
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppColors
import unnamed.UserResponse
import callerid.verification.LoginViewModel
import java.util.Locale

/**
 * Composable content chosen by [kind]:
 * 0 - the phone number row (country flag, divider, dialing code and number field),
 * 1 - the same row forced to a left-to-right layout,
 * other - the login screen with the countries state handling.
 */
class LoginContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val colorOrNav: Any?,
    @JvmField val shapeOrViewModel: Any?,
    @JvmField val expandedOrCountries: a0.X_2<*>,
    @JvmField val countryOrPager: Any?,
    @JvmField val styleOrAccount: Any?,
    @JvmField val keyboardOrCountries: Any?,
    @JvmField val fieldValueOrSelected: Any?,
    @JvmField val onChangeOrUser: Any?,
) : Function2<a0.m, Int, Unit> {

    /**
     * Always yields kind 2. Parameters map to fields by position rather than by declaration order:
     * pagerState lands in countryOrPager, countriesState in expandedOrCountries,
     * countriesViewModel in keyboardOrCountries, selectedCountry in fieldValueOrSelected and user
     * in onChangeOrUser.
     */
    constructor(
        navController: H3.u_2,
        loginViewModel: LoginViewModel,
        pagerState: I.E_2,
        accountViewModel: AccountViewModel,
        countriesViewModel: CountriesViewModel,
        countriesState: a0.X_2<*>,
        selectedCountry: a0.X_2<*>,
        user: a0.X_2<*>,
    ) : this(
        2,
        navController,
        loginViewModel,
        countriesState,
        pagerState,
        accountViewModel,
        countriesViewModel,
        selectedCountry,
        user,
    )

    /**
     * Used for kinds 0 and 1. Kind is the last parameter here but the first field. Kind 1 forwards
     * these same fields into a new kind 0 instance, so both kinds need a shape, keyboard
     * controller, field value and change handler of the listed types.
     */
    constructor(
        borderColor: u0.u_2?,
        shape: L.d_2,
        expanded: a0.X_2<*>,
        country: Country?,
        textStyle: TextStyle,
        keyboard: d1_2,
        fieldValue: b1.y_2,
        onValueChange: cc.k_2,
        kind: Int,
    ) : this(
        kind,
        borderColor,
        shape,
        expanded,
        country,
        textStyle,
        keyboard,
        fieldValue,
        onValueChange,
    )

    /**
     * In every branch, each a0() call is later matched by a p(true) and each W(key) by a p(false).
     * Adding or removing a child therefore means keeping these pairs balanced in the same order.
     */
    override fun invoke(composer: a0.m, changed: Int) {
        when (kind) {
            0 -> {
                // For example, changed 2 masks with 3 to 2 and may take the P() path, while
                // changed 0 or 3 always builds the row.
                if ((changed and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = n0.n_2.a
                    val borderWidth = 2f
                    val composerImpl = a0.q_2(composer)
                    composerImpl.W(-574119944)
                    val borderColor = colorOrNav as u0.u_2?
                    val outlineColor = if (borderColor == null) {
                        if (e7.c_2.V(composerImpl)) AppColors.textColor.value.toLong() else AppColors.borderColor.value.toLong()
                    } else {
                        borderColor.a
                    }
                    composerImpl.p(false)
                    val shape = shapeOrViewModel as L.d_2
                    // The modifier chain runs innermost first: border (2f, outlineColor, shape),
                    // then background in the same shape, then b_2.h with 15f, then c_2.e with
                    // 1.0f. Reordering changes which modifier wraps which.
                    val boxModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.a_2.b(
                                e2.c_2.w(modifier, borderWidth, outlineColor, shape),
                                if (borderColor != null) borderColor.a else u0.u_2.k,
                                shape
                            ),
                            15f
                        ),
                        1.0f
                    )
                    val center = n0.b_2.v
                    val boxPolicy = E.o_2.e(center, false)
                    // The key is read from P before the node starts and compared with L()
                    // afterwards; only a difference, or O being true, runs the composite-key
                    // setter.
                    val boxKey = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = n0.a_2.d(composerImpl, boxModifier)
                    val nodeFactory = M0.j.b
                    // Every container in this class follows the same sequence. First a0() is
                    // called, then l(nodeFactory) when O is true or j0() otherwise. After that
                    // come the measure policy, the locals, the conditional composite key and
                    // finally the materialized modifier.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocals = M0.j.e
                    a0.d_2.X(composerImpl, setLocals, boxLocals)
                    val setCompositeKey = M0.j.g
                    if (composerImpl.O || composerImpl.L() != boxKey) {
                        r1.f_2.u(boxKey, composerImpl, boxKey, setCompositeKey)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composerImpl, setModifier, boxMaterialized)
                    val centerVertically = n0.b_2.F
                    val start = E.j.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val rowPolicy = E.p0_2.b(start, centerVertically, composerImpl, 54)
                    val rowKey = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composerImpl, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
                    a0.d_2.X(composerImpl, setLocals, rowLocals)
                    if (composerImpl.O || composerImpl.L() != rowKey) {
                        r1.f_2.u(rowKey, composerImpl, rowKey, setCompositeKey)
                    }
                    a0.d_2.X(composerImpl, setModifier, rowMaterialized)
                    val flagModifier = androidx.compose.foundation.layout.c_2.r(modifier, n0.b_2.y, 2)
                    composerImpl.W(843763469)
                    val expanded = expandedOrCountries
                    val expandedChanged = composerImpl.f(expanded)
                    // The flag handler is kept in the slot read by L(). It is rebuilt only when
                    // f(expanded) reports a change or the slot still holds the a0.l_2.a sentinel,
                    // so one StateLambda is reused while expanded stays the same.
                    var toggle = composerImpl.L()
                    val empty = a0.l_2.a
                    if (expandedChanged || toggle == empty) {
                        toggle = StateLambda(5, expanded)
                        composerImpl.g0(toggle)
                    }
                    val onFlagClick = toggle as cc.a_2
                    composerImpl.p(false)
                    val clickableFlag = e0.k_2.i(flagModifier, onFlagClick, 15)
                    val flagPolicy = E.o_2.e(center, false)
                    val flagKey = composerImpl.P
                    val flagLocals = composerImpl.m()
                    val flagMaterialized = n0.a_2.d(composerImpl, clickableFlag)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composerImpl, setMeasurePolicy, flagPolicy)
                    a0.d_2.X(composerImpl, setLocals, flagLocals)
                    if (composerImpl.O || composerImpl.L() != flagKey) {
                        r1.f_2.u(flagKey, composerImpl, flagKey, setCompositeKey)
                    }
                    a0.d_2.X(composerImpl, setModifier, flagMaterialized)
                    val country = countryOrPager as Country?
                    AppUtils.CountrySelector(country, false, false, 0.0f, 0L, composer, 0, 30)
                    // This closes only the clickable flag box; the row and the outer box are
                    // closed by the two p(true) calls at the end of this branch.
                    composerImpl.p(true)
                    val gap = 8f
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                    Y.K0_2.n(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.c_2.g(modifier, 24f),
                            1f
                        ),
                        0.0f,
                        u0.u_2.d,
                        composerImpl,
                        390
                    )
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                    // country may be null, so a null dialingCode reaches r1.f_2.l here, just as
                    // CountrySelector above received the nullable country.
                    val dialingCode = r1.f_2.l("+", country?.dialingCode)
                    val textStyle = styleOrAccount as TextStyle
                    y2_2.b(dialingCode, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 65534)
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                    val fieldModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    // The field colour pairs the opposite way from the outline: u0.u_2.f when
                    // e7.c_2.V is true, AppColors.textColor otherwise.
                    val fieldStyle = V0.J_2.a(
                        textStyle,
                        if (e7.c_2.V(composerImpl)) u0.u_2.f else AppColors.textColor.value.toLong(),
                        0L, null, null, 0L, 0, 0, 0L, null, null, 16777214
                    )
                    val cursorBrush = u0.Q_2((composerImpl.k(Y.m0_2.a) as Y.k0_2).o)
                    val keyboardOptions = M.Y_2(4, 7, 115)
                    composerImpl.W(843816138)
                    val keyboard = keyboardOrCountries as d1_2
                    val keyboardChanged = composerImpl.f(keyboard)
                    // This follows the same slot pattern as the flag handler but is keyed on the
                    // keyboard controller, so a new KeyboardLambda is built only when f reports a
                    // different controller.
                    var done = composerImpl.L()
                    if (keyboardChanged || done == empty) {
                        done = KeyboardLambda(keyboard, 3)
                        composerImpl.g0(done)
                    }
                    val onDone = done as cc.k_2
                    composerImpl.p(false)
                    val keyboardActions = M.X_2(onDone, null, null, null, 62)
                    composerImpl.W(843792405)
                    val onValueChange = onChangeOrUser as cc.k_2
                    val onValueChangeChanged = composerImpl.f(onValueChange)
                    var valueChange = composerImpl.L()
                    // The text field never receives onValueChange directly. It gets a
                    // ValueChangeLambda wrapping it, rebuilt only when f reports a different
                    // handler.
                    if (onValueChangeChanged || valueChange == empty) {
                        valueChange = ValueChangeLambda(4, onValueChange)
                        composerImpl.g0(valueChange)
                    }
                    val onFieldValueChange = valueChange as cc.k_2
                    composerImpl.p(false)
                    val fieldValue = fieldValueOrSelected as b1.y_2
                    // FieldLambda is created on every pass without the slot check used for the
                    // handlers. It receives the same fieldValue and textStyle as the field itself.
                    val decoration = i0.b_2.c(1747326251, FieldLambda(fieldValue, 4, textStyle), composerImpl)
                    M.k_2.a(
                        fieldValue, onFieldValueChange, fieldModifier, false, fieldStyle, keyboardOptions,
                        keyboardActions, false, 0, 0, null, null, null, cursorBrush, decoration, composerImpl,
                        1573248, 16152
                    )
                    // These two p(true) calls close the row and then the outer bordered box, in
                    // that order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // The value provided through N0.y0_2.l applies to everything composed inside
                    // a0.d_2.a, so the kind 0 row built below sees it instead of the surrounding
                    // value.
                    val leftToRight = N0.y0_2.l provides h1.k_2.Ltr
                    val textStyle = styleOrAccount as TextStyle
                    val fieldValue = fieldValueOrSelected as b1.y_2
                    val onValueChange = onChangeOrUser as cc.k_2
                    a0.d_2.a(
                        leftToRight,
                        i0.b_2.c(
                            -1118256014,
                            LoginContentLambda(
                                colorOrNav as u0.u_2?,
                                shapeOrViewModel as L.d_2,
                                expandedOrCountries,
                                countryOrPager as Country?,
                                textStyle,
                                keyboardOrCountries as d1_2,
                                fieldValue,
                                onValueChange,
                                0
                            ),
                            composer
                        ),
                        composer,
                        56
                    )
                }
            }
            else -> {
                // Builds, in order, a column holding the header row, a clickable spacer and the
                // e2.r_2.u content, then a box with the action row, then a box that shows the
                // countries state.
                if ((changed and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = n0.n_2.a
                    val padding = 16f
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding, padding, padding, 0.0f, 8)
                    val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composer, 0)
                    val composerImpl = a0.q_2(composer)
                    val columnKey = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = n0.a_2.d(composer, columnModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = M0.j.e
                    a0.d_2.X(composer, setLocals, columnLocals)
                    val setCompositeKey = M0.j.g
                    if (composerImpl.O || composerImpl.L() != columnKey) {
                        r1.f_2.u(columnKey, composerImpl, columnKey, setCompositeKey)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composer, setModifier, columnMaterialized)
                    val centerVertically = n0.b_2.F
                    val headerPolicy = E.p0_2.b(E.j.a, centerVertically, composer, 48)
                    val headerKey = composerImpl.P
                    val headerLocals = composerImpl.m()
                    val headerMaterialized = n0.a_2.d(composer, modifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, headerPolicy)
                    a0.d_2.X(composer, setLocals, headerLocals)
                    if (composerImpl.O || composerImpl.L() != headerKey) {
                        r1.f_2.u(headerKey, composerImpl, headerKey, setCompositeKey)
                    }
                    a0.d_2.X(composer, setModifier, headerMaterialized)
                    Y.C0_2.b(
                        Vd.l_2.z(composer, 2131231087),
                        "sparkles icon",
                        androidx.compose.foundation.layout.c_2.m(modifier, 24f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    e7.c_2.t(null, u0.u_2.l, a.a_2.H(composer, 2131821390), composer, 0, 1)
                    val spacerModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.g(modifier, 30f),
                        1.0f
                    )
                    // Spacer clicks run a NavigationLambda over the nav controller. It is stored
                    // in a slot checked with h(navController), so a different controller rebuilds
                    // it.
                    composerImpl.W(1066385024)
                    val navController = colorOrNav as H3.u_2
                    val navChanged = composerImpl.h(navController)
                    var spacerClick = composerImpl.L()
                    val empty = a0.l_2.a
                    if (navChanged || spacerClick == empty) {
                        spacerClick = NavigationLambda(navController, 9)
                        composerImpl.g0(spacerClick)
                    }
                    val onSpacerClick = spacerClick as cc.a_2
                    composerImpl.p(false)
                    E.b_2.b(composer, e0.k_2.i(spacerModifier, onSpacerClick, 7))
                    composerImpl.p(true)
                    composerImpl.W(838866840)
                    // These two ActionLambda(21) handlers have no key. Each is created once, while
                    // its slot still holds the sentinel, and is reused afterwards; the second slot
                    // is read through r1.f_2.k.
                    var firstAction = composerImpl.L()
                    if (firstAction == empty) {
                        firstAction = ActionLambda(21)
                        composerImpl.g0(firstAction)
                    }
                    val onFirstAction = firstAction as cc.a_2
                    var secondAction = r1.f_2.k(composerImpl, false, 838870290)
                    if (secondAction == empty) {
                        secondAction = ActionLambda(21)
                        composerImpl.g0(secondAction)
                    }
                    val onSecondAction = secondAction as cc.a_2
                    composerImpl.p(false)
                    // Uses the field casts from the kind 2 constructor: shapeOrViewModel as
                    // LoginViewModel, countryOrPager as the pager state and styleOrAccount as the
                    // account view model.
                    e2.r_2.u(
                        navController,
                        shapeOrViewModel as LoginViewModel,
                        countryOrPager as I.E_2,
                        onFirstAction,
                        onSecondAction,
                        styleOrAccount as AccountViewModel,
                        composer,
                        27648
                    )
                    // This p(true) closes the column opened at the top. The two boxes that follow
                    // are therefore emitted as siblings of the column, not as its children.
                    composerImpl.p(true)
                    val topStart = n0.b_2.C
                    val inset = 12f
                    // The last b_2.k value is an eighth of the screen height, read from
                    // LocalConfiguration on each pass; with screenHeightDp 800 it is 800 / 8 =
                    // 100f.
                    val contentModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(modifier, inset, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        (composerImpl.k(LocalConfiguration) as Configuration).screenHeightDp / 8.0f,
                        7
                    )
                    val contentPolicy = E.o_2.e(topStart, false)
                    val contentKey = composerImpl.P
                    val contentLocals = composerImpl.m()
                    val contentMaterialized = n0.a_2.d(composer, contentModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, contentPolicy)
                    a0.d_2.X(composer, setLocals, contentLocals)
                    if (composerImpl.O || composerImpl.L() != contentKey) {
                        r1.f_2.u(contentKey, composerImpl, contentKey, setCompositeKey)
                    }
                    a0.d_2.X(composer, setModifier, contentMaterialized)
                    val end = E.j.b
                    val actionsModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val actionsPolicy = E.p0_2.b(end, n0.b_2.E, composer, 6)
                    val actionsKey = composerImpl.P
                    val actionsLocals = composerImpl.m()
                    val actionsMaterialized = n0.a_2.d(composer, actionsModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, actionsPolicy)
                    a0.d_2.X(composer, setLocals, actionsLocals)
                    if (composerImpl.O || composerImpl.L() != actionsKey) {
                        r1.f_2.u(actionsKey, composerImpl, actionsKey, setCompositeKey)
                    }
                    a0.d_2.X(composer, setModifier, actionsMaterialized)
                    LoginActionsKt.LoginActions(false, false, colorOrNav as H3.u_2, composer, 48, 1)
                    // This closes the action row, and the next p(true) closes the box around it.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // The state box uses the same 12f inset as the content box and a background of
                    // u0.u_2.k in shape u0.J_2.a.
                    val stateModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(modifier, u0.u_2.k, u0.J_2.a),
                        inset,
                        inset
                    )
                    val statePolicy = E.o_2.e(topStart, false)
                    val stateKey = composerImpl.P
                    val stateLocals = composerImpl.m()
                    val stateMaterialized = n0.a_2.d(composer, stateModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, statePolicy)
                    a0.d_2.X(composer, setLocals, stateLocals)
                    if (composerImpl.O || composerImpl.L() != stateKey) {
                        r1.f_2.u(stateKey, composerImpl, stateKey, setCompositeKey)
                    }
                    a0.d_2.X(composer, setModifier, stateMaterialized)
                    val countriesState = expandedOrCountries
                    // value may be null. A null Resource matches none of the handled types, so it
                    // reaches the last branch and the throw there.
                    val value = countriesState.value as Resource<*>?
                    if (value is Idle) {
                        // Idle opens and closes an empty group and shows nothing.
                        composerImpl.W(236545106)
                        composerImpl.p(false)
                    } else if (value is Success) {
                        composerImpl.W(236655032)
                        // A Success whose data is null emits nothing, but the group opened above
                        // is still closed by p(false).
                        val data = (countriesState.value as Resource<*>).data as CountriesData?
                        if (data != null) {
                            // Flattens all categories into one list, skipping null groups, null
                            // country lists and null countries. For example, categories [A:[x,
                            // null], null, B:null, C:[y]] give [x, y].
                            val allCountries = ArrayList<Country>()
                            val groups = data.categories
                            if (groups != null) {
                                for (group in groups) {
                                    val groupCountries = group?.countries
                                    if (groupCountries != null) {
                                        allCountries.addAll(groupCountries.filterNotNull())
                                    }
                                }
                            }
                            val selectedCountry = fieldValueOrSelected as a0.X_2<Any?>
                            // selectedCountry must already hold a Country, because the cast is to
                            // a non-null type; a null value fails here before any choice is made.
                            val dialingCode = (selectedCountry.value as Country).dialingCode
                            // Without a chosen dialing code, preselect the first country, preferring the user's own
                            if ((dialingCode == null || sd.f_2.o0(dialingCode)) && !allCountries.isEmpty()) {
                                // Pb.p_2.d0 is called twice on the same list: once for
                                // selectedCountry and once for the value handed to setCountry.
                                selectedCountry.value = Pb.p_2.d0(allCountries)
                                val firstCountry = Pb.p_2.d0(allCountries) as Country
                                (shapeOrViewModel as LoginViewModel).setCountry(firstCountry)
                                val user = onChangeOrUser as a0.X_2<*>
                                if ((user.value as UserResponse?) != null) {
                                    val matching = ArrayList<Country>()
                                    for (candidate in allCountries) {
                                        val isoCode = candidate.isoCode
                                        // Both sides are lowercased with Locale.ROOT, so an
                                        // isoCode of "DE" matches a user country of "de". A null
                                        // isoCode becomes "" while a null user country stays null,
                                        // so those two never match each other.
                                        val candidateIso = if (isoCode != null) {
                                            isoCode.lowercase(Locale.ROOT)
                                        } else {
                                            ""
                                        }
                                        val userValue = user.value as UserResponse?
                                        val userCountry = userValue?.country
                                        val userIso = if (userValue != null && userCountry != null) {
                                            userCountry.lowercase(Locale.ROOT)
                                        } else {
                                            null
                                        }
                                        if (candidateIso == userIso) {
                                            matching.add(candidate)
                                        }
                                    }
                                    // When no country matches the user, the pick from the full
                                    // list stays in selectedCountry.
                                    if (!matching.isEmpty()) {
                                        selectedCountry.value = Pb.p_2.d0(matching)
                                    }
                                }
                            }
                            // selectedCountry is re-read after the updates above, so PhoneInput
                            // sees the user-matched country when one was found.
                            val chosenCountry = selectedCountry.value as Country?
                            PhoneInputKt.PhoneInput(colorOrNav as H3.u_2, chosenCountry, composer, 0)
                        }
                        composerImpl.p(false)
                    } else if (value is Failure) {
                        composerImpl.W(238440911)
                        // A Failure without a message shows the fixed fallback text instead.
                        var message = (countriesState.value as Resource<*>).message
                        if (message == null) {
                            message = "An error occurred during fetching countries"
                        }
                        composerImpl.W(838983286)
                        val countriesViewModel = keyboardOrCountries as CountriesViewModel
                        // Confirm and dismiss are both CountryErrorLambda over the countries view
                        // model, with 0 or 1 choosing the variant. Each is rebuilt only when h
                        // reports a different view model.
                        val confirmChanged = composerImpl.h(countriesViewModel)
                        var confirm = composerImpl.L()
                        if (confirmChanged || confirm == empty) {
                            confirm = CountryErrorLambda(countriesViewModel, 0)
                            composerImpl.g0(confirm)
                        }
                        val onConfirm = confirm as cc.a_2
                        composerImpl.p(false)
                        composerImpl.W(838988221)
                        val dismissChanged = composerImpl.h(countriesViewModel)
                        var dismiss = composerImpl.L()
                        if (dismissChanged || dismiss == empty) {
                            dismiss = CountryErrorLambda(countriesViewModel, 1)
                            composerImpl.g0(dismiss)
                        }
                        val onDismiss = dismiss as cc.a_2
                        composerImpl.p(false)
                        ErrorDialogKt.ErrorDialog(message, false, onConfirm, false, onDismiss, false, false, composer, 0, 106)
                        composerImpl.p(false)
                    } else {
                        // Loading emits an empty group. Any other Resource subtype, or a null
                        // value, closes its group and then throws B4.e_2().
                        if (value !is Loading) {
                            composerImpl.W(838914674)
                            composerImpl.p(false)
                            throw B4.e_2()
                        }
                        composerImpl.W(239018162)
                        composerImpl.p(false)
                    }
                    // This closes the state box; the branch groups inside it were already closed
                    // with p(false).
                    composerImpl.p(true)
                }
            }
        }
    }
}
