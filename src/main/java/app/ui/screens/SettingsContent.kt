/*
 * Composes a settings screen body: a header row, then a lock item, a notifications toggle, a
 * counted feature toggle and two action buttons. It drives the composer directly. Each layout node
 * is started, either created or reused, then given its measure policy, locals, key hash and
 * modifier in a fixed order, and finally closed. Callbacks are kept in the composer's slot storage
 * and rebuilt only when the captured parameters they depend on change. The two vector icons are
 * built on first use and kept in static fields, so later compositions reuse them.
 */
package app.ui.screens

import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.y2_2
import app.profile.NavigationAction as NavigateAction
import app.ui.numbers2.ScreenCallbacks
import app.navigation.ConstantSupplier as SharedLambda
import app.ui.components.Buttons as CallerIdComposablesKt
import app.callerid.ui2.DelegatingAction as ResultListener
import app.secondnumber.SecondNumberViewModel
import app.ui.theme.AppColors
import app.ui.numbers.UserViewModel
import java.util.Locale

class SettingsContent(
    val navigator: androidx.navigation.NavController,
    val selectedState: a0.X_2<Boolean>,
    val count: Int,
    val phoneState: a0.X_2<Boolean>,
    val handler: UserViewModel,
    val otherState: androidx.compose.runtime.State<unnamed.UserResponse?>,
    val dataSource: SecondNumberViewModel,
    val locale: Locale?,
    val onClick: cc.a_2
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val it = composer as a0.m
        // When the low two bits of changed equal 2 and the composer reports it can skip, P is
        // called and nothing below runs. Otherwise the whole body is emitted again.
        if (((changed as Number).toInt() and 3) == 2 && a0.q_2(it).C()) {
            a0.q_2(it).P()
        } else {
            val modifier = n0.n_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 10f, 0.0f, 2
            )
            // Outer column holding the header row and the settings items
            val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, it, 0)
            // The column and the row below follow the same emission steps. Both reuse
            // nodeConstructor and the same setters, so those setters must be applied in this order
            // for each node.
            val impl = a0.q_2(it)
            val columnKeyHash = impl.P
            val columnLocals = impl.m()
            val columnModifier = n0.a_2.d(it, paddedModifier)
            val nodeConstructor = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(nodeConstructor)
            } else {
                impl.j0()
            }
            val setMeasurePolicy = M0.j.f
            a0.d_2.X(it, setMeasurePolicy, columnPolicy)
            val setLocals = M0.j.e
            a0.d_2.X(it, setLocals, columnLocals)
            val setKeyHash = M0.j.g
            // The key hash is written only when flag O is set or the value stored in the slot
            // differs, so an unchanged hash causes no write.
            if (impl.O || impl.L() != columnKeyHash) {
                r1.f_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            val setModifier = M0.j.d
            a0.d_2.X(it, setModifier, columnModifier)

            // Header row
            val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val rowPolicy = E.p0_2.b(E.j.g, n0.b_2.F, it, 54)
            val rowKeyHash = impl.P
            val rowLocals = impl.m()
            val rowComposedModifier = n0.a_2.d(it, rowModifier)
            impl.a0()
            if (impl.O) {
                impl.l(nodeConstructor)
            } else {
                impl.j0()
            }
            a0.d_2.X(it, setMeasurePolicy, rowPolicy)
            a0.d_2.X(it, setLocals, rowLocals)
            if (impl.O || impl.L() != rowKeyHash) {
                r1.f_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            a0.d_2.X(it, setModifier, rowComposedModifier)
            // The leading icon button calls the onClick parameter directly, so the caller decides
            // what this header action does.
            K0_2.g(this.onClick, null, false, null, null, app.actions.IconLambdas.titleLambda, it, 196608, 30)
            val topBarString = a.a_2.H(it, 2131821299)
            val topBarTextStyle = V0.J_2.a(
                (impl.k(L2_2.a) as K2_2).j, 0L, 0L, a1.y_2.Bold, null, 0L, 0, 0, 0L, null, null, 16777211
            )
            y2_2.b(topBarString, null, 0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, topBarTextStyle, it, 0, 0, 65022)
            impl.W(663729577)
            // L reads the value stored at this slot position. Only when it is the empty sentinel,
            // which happens on first composition, is a new SharedLambda(21) created and stored
            // with g0. Later compositions reuse that same instance.
            var noOpAction = impl.L()
            val empty = a0.l_2.a
            if (noOpAction == empty) {
                noOpAction = SharedLambda(21)
                impl.g0(noOpAction)
            }
            val trailingAction = noOpAction as () -> Unit
            impl.p(false)
            K0_2.g(trailingAction, null, false, null, null, app.actions.IconLambdas.emptyLambda, it, 196998, 26)
            // Closes the header row node; the outer column stays open until the last spacer has
            // been emitted.
            impl.p(true)
            val smallSpacing = 8f
            E.b_2.b(it, androidx.compose.foundation.layout.c_2.g(modifier, smallSpacing))

            // Filled.Lock icon, built once and cached
            var lockIcon = e6.a_2.f
            // The path commands run only while the static field is null. After the first build,
            // every composition gets the cached vector directly.
            if (lockIcon == null) {
                val builder = A0.e_2("Filled.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = A0.J_2.a
                val fill = u0.Q_2(u0.u_2.b)
                val path = A0.g_2(0, false)
                path.x(18.0f, 8.0f)
                path.u(-1.0f)
                path.v(17.0f, 6.0f)
                path.p(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                path.y(7.0f, 3.24f, 7.0f, 6.0f)
                path.D(2.0f)
                path.v(6.0f, 8.0f)
                path.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.D(10.0f)
                path.p(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.u(12.0f)
                path.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.v(20.0f, 10.0f)
                path.p(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.n()
                path.x(12.0f, 17.0f)
                path.p(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                path.z(0.9f, -2.0f, 2.0f, -2.0f)
                path.z(2.0f, 0.9f, 2.0f, 2.0f)
                path.z(-0.9f, 2.0f, -2.0f, 2.0f)
                N0.N_2.m(path, 15.1f, 8.0f, 8.9f, 8.0f)
                path.v(8.9f, 6.0f)
                path.p(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                path.p(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                path.D(2.0f)
                path.n()
                A0.e_2.a(builder, path.v, fill)
                lockIcon = builder.b()
                e6.a_2.f = lockIcon
            }
            val lockTitle = a.a_2.H(it, 2131821283)
            val lockSubtitle = a.a_2.H(it, 2131821298)
            impl.W(-1540191494)
            val nav = this.navigator
            val navigatorChanged = impl.h(nav)
            var lockAction = impl.L()
            // The action is rebuilt when the navigator instance changes as well as on first use.
            // The cast requires a NavHostController, so a plain NavController fails here.
            if (navigatorChanged || lockAction == empty) {
                lockAction = NavigateAction(nav as androidx.navigation.NavHostController, 2)
                impl.g0(lockAction)
            }
            val openLockAction = lockAction as () -> Unit
            impl.p(false)
            // The lock item receives the remembered navigation action and no state holder. The two
            // items below work the other way, binding a state holder instead.
            e9.k_2.p(lockIcon, lockTitle, lockSubtitle, false, null, null, true, openLockAction, null, it, 1572864, 312)

            // Filled.NotificationsOff icon, built once and cached
            var notificationsOffIcon = a.a_2.d
            // Built lazily in the same way as the lock icon, but cached in its own separate static
            // field.
            if (notificationsOffIcon == null) {
                val builder = A0.e_2("Filled.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = A0.J_2.a
                val fill = u0.Q_2(u0.u_2.b)
                val path = A0.g_2(0, false)
                path.x(20.0f, 18.69f)
                path.v(7.84f, 6.14f)
                path.v(5.27f, 3.49f)
                path.v(4.0f, 4.76f)
                path.w(2.8f, 2.8f)
                path.D(0.01f)
                path.p(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f)
                path.D(5.0f)
                path.w(-2.0f, 2.0f)
                path.D(1.0f)
                path.u(13.73f)
                path.w(2.0f, 2.0f)
                path.v(21.0f, 19.72f)
                path.w(-1.0f, -1.03f)
                path.n()
                path.x(12.0f, 22.0f)
                path.p(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                path.u(-4.0f)
                path.p(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                N0.N_2.m(path, 18.0f, 14.68f, 18.0f, 11.0f)
                path.p(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f)
                path.v(13.5f, 4.0f)
                path.p(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                path.z(-1.5f, 0.67f, -1.5f, 1.5f)
                path.D(0.68f)
                path.p(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f)
                path.p(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f)
                path.u(-0.01f)
                path.p(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f)
                path.p(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f)
                path.p(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f)
                path.v(18.0f, 14.68f)
                path.n()
                A0.e_2.a(builder, path.v, fill)
                notificationsOffIcon = builder.b()
                a.a_2.d = notificationsOffIcon
            }
            val notificationsTitle = a.a_2.H(it, 2131820758)
            val notificationsSubtitle = a.a_2.H(it, 2131821117)
            // This toggle reads and writes selectedState, the same holder that SaveSettingsAction
            // later receives.
            e9.k_2.p(notificationsOffIcon, notificationsTitle, notificationsSubtitle, true, null, null, false, null, this.selectedState, it, 102239232, 176)
            val featureIcon = com.bumptech.glide.d_2.d0()
            val featureDescription = a.a_2.H(it, 2131820611)
            // The title is a formatted string with count as its only argument, so a count of 3 is
            // substituted into the resource's placeholder.
            val featureTitle = a.a_2.G(2131821236, arrayOf<Any>(this.count), it)
            impl.W(-1540164923)
            var featureCallback = impl.L()
            // Only the empty sentinel is checked here, so ScreenCallbacks(11) is created once and
            // never replaced on recomposition.
            if (featureCallback == empty) {
                featureCallback = ScreenCallbacks(11)
                impl.g0(featureCallback)
            }
            val onFeatureChanged = featureCallback as (Any?) -> Unit
            impl.p(false)
            // This toggle is bound to phoneState and also reports changes through
            // onFeatureChanged.
            e9.k_2.p(featureIcon, featureDescription, featureTitle, true, onFeatureChanged, null, false, null, this.phoneState, it, 102263808, 160)
            E.b_2.b(it, androidx.compose.foundation.layout.c_2.g(modifier, 16f))
            val previewBannerTitle = a.a_2.H(it, 2131821261)
            impl.W(-1540156241)
            val viewModel = this.handler
            val viewModelChanged = impl.h(viewModel)
            val extraState = this.otherState
            // The change flags are OR'd together, so a change in any one of handler, otherState,
            // dataSource, locale or onClick rebuilds the save action.
            val extraStateChanged = viewModelChanged or impl.f(extraState)
            val secondNumberViewModel = this.dataSource
            val secondNumberChanged = extraStateChanged or impl.h(secondNumberViewModel)
            val currentLocale = this.locale
            val anyChanged = secondNumberChanged or impl.h(currentLocale) or impl.f(this.onClick)
            var saveAction = impl.L()
            // selectedState and phoneState are not part of this check. A new holder passed for
            // either one would not replace the holder captured in an existing SaveSettingsAction.
            if (anyChanged || saveAction == empty) {
                // The save action receives every captured input, so it can read both toggle
                // states, the user and second-number view models and the locale when it runs.
                saveAction = SaveSettingsAction(viewModel, this.selectedState, this.phoneState, this.onClick, extraState, secondNumberViewModel, currentLocale)
                impl.g0(saveAction)
            }
            val onSave = saveAction as () -> Unit
            impl.p(false)
            // The first button uses the accent colour, and it is the only one here that triggers
            // the settings save.
            CallerIdComposablesKt.ActionButton(previewBannerTitle, onSave, null, AppColors.accent, 0.0f, 0L, null, null, 0L, false, false, null, null, 0.0f, it, 3072, 0, 16372)
            E.b_2.b(it, androidx.compose.foundation.layout.c_2.g(modifier, smallSpacing))
            val caption = a.a_2.H(it, 2131820675)
            impl.W(-1540115141)
            val onClickChanged = impl.f(this.onClick)
            var closeAction = impl.L()
            // Only a new onClick, or first composition, rebuilds the close action, which wraps
            // onClick in ResultListener(…, 11).
            if (onClickChanged || closeAction == empty) {
                closeAction = ResultListener(this.onClick, 11)
                impl.g0(closeAction)
            }
            val onClose = closeAction as () -> Unit
            impl.p(false)
            // The second button takes its colour from the composition local read through k, rather
            // than from a fixed colour.
            CallerIdComposablesKt.ActionButton(caption, onClose, null, 0L, 0.0f, (impl.k(Y.m0_2.a) as Y.k0_2).o, null, null, 0L, false, false, null, null, 0.0f, it, 24576, 0, 16332)
            // A 75 tall spacer ends the column content before p(true) closes the outer column
            // node.
            E.b_2.b(it, androidx.compose.foundation.layout.c_2.g(modifier, 75f))
            impl.p(true)
        }
    }
}
