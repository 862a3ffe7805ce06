package app.contact.actions

import H3.G_2
import H3.u_2
import M.Y_2
import N0.d1_2
import N0.y0_2
import Y.K2_2
import Y.L2_2
import Y.f2_2
import Y.k0_2
import Y.m0_2
import Y.q2_2
import Y.y2_2
import a0.X_2
import a0.q_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.main.MainScreen
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.actions.StateAction
import app.calllog.widget.StateSetter
import app.ui.effects.LoadEffect
import app.ui.numbers.UserViewModel
import app.ui.screens.ScreenAction
import app.ui.theme.AppColors
import app.viewmodel.MainViewModel
import com.gartenia.callerid.MainActivity
import java.util.Locale

/**
 * The three constructors fill shared fields by position. mode (1, 0 or 2) records which set was
 * passed, so each field's type depends on mode.
 */
class ReportScreenContent : Function3<Any, a0.m, Int, Unit> {
    val mode: Int

    /**
     * source is a UserViewModel in mode 1, an X_2 state in mode 0, or a Context in mode 2.
     */
    val source: Any?
    val attachedFilesState: X_2<*>
    /**
     * target is a SecondNumberViewModel, an X_2 state or a G_2 by mode. extra is the locale in
     * modes 0 and 1, the drawer state in mode 2.
     */
    val target: Any?
    val extra: Any?
    val host: Any?
    val isInfoShownState: X_2<*>

    constructor(
        navController: u_2,
        userViewModel: UserViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        attachedFilesState: X_2<*>,
        isInfoShownState: X_2<*>,
        locale: Locale?,
    ) {
        this.mode = 1
        this.source = userViewModel
        this.attachedFilesState = attachedFilesState
        this.target = secondNumberViewModel
        this.extra = locale
        this.host = navController
        this.isInfoShownState = isInfoShownState
    }

    constructor(
        searchViewModel: SearchViewModel,
        attachedFilesState: X_2<*>,
        isInfoShownState: X_2<*>,
        source: X_2<*>,
        target: X_2<*>,
        locale: Locale?,
    ) {
        this.mode = 0
        this.attachedFilesState = attachedFilesState
        this.isInfoShownState = isInfoShownState
        this.source = source
        this.extra = locale
        this.host = searchViewModel
        this.target = target
    }

    constructor(
        context: Context,
        navHostController: G_2,
        attachedFilesState: X_2<*>,
        isInfoShownState: X_2<*>,
        drawerState: I.e_2,
        activity: MainActivity,
    ) {
        this.mode = 2
        this.source = context
        this.target = navHostController
        this.attachedFilesState = attachedFilesState
        this.isInfoShownState = isInfoShownState
        this.extra = drawerState
        this.host = activity
    }

    override fun invoke(p1: Any, p2: a0.m, p3: Int) {
    }
}
