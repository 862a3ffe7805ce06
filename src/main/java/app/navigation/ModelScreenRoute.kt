/*
 * Picks one of three second-number screens by kind: 0 gives DashboardScreen, 1 gives
 * SecondNumberScreen and any other value gives SecondNumberContent. All three receive the same
 * controller, padding and three view models, and the secondary constructor takes model third and
 * fixes kind to 2.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavBackStackEntry as NavBackEntry
import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.runtime.Composer
import app.callerid.ui.CallerIdComposablesKt.DashboardScreen
import androidx.compose.runtime.Composable
import app.callerid.ui.SecondNumberContent
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.repository.CategoriesViewModel
import app.secondnumber.SecondNumberViewModel
import app.ui.SecondNumberScreen
import app.ui.numbers.UserViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope

internal class ModelScreenRoute(
    private val owner: ScreenRef,
    private val host: PaddingValues,
    private val viewModel: SecondNumberViewModel,
    private val callbacks: UserViewModel,
    private val model: CategoriesViewModel,
    private val kind: Int,
) : QuaternaryFunction<ComposableScope, NavBackEntry, Composer, Int, Unit> {
    constructor(
        owner: ScreenRef,
        host: PaddingValues,
        model: CategoriesViewModel,
        viewModel: SecondNumberViewModel,
        callbacks: UserViewModel,
    ) : this(owner, host, viewModel, callbacks, model, 2)

    override fun invoke(p1: ComposableScope, p2: NavBackEntry, p3: Composer, p4: Int) {
        // Only the last branch reads the back-stack entry: getLastInfo is true only when a bundle
        // exists and holds true, while a missing bundle or key gives false.
        when (kind) {
            0 -> {
                // DashboardScreen is run through a composable lambda called with composer p3, the
                // same pattern used for SearchScaffold.
                val content: @Composable () -> Unit = { DashboardScreen(owner, host, viewModel, callbacks, model) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p3, 0)
            }

            1 -> SecondNumberScreen(
                owner,
                host,
                viewModel,
                callbacks,
                model,
                p3,
                0,
            )

            else -> SecondNumberContent(
                owner,
                host,
                model,
                viewModel,
                callbacks,
                p2.arguments?.getBoolean("getLastInfo") == true,
                p3,
                0,
            )
        }
    }
}
