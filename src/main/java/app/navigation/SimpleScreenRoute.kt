/*
 * Maps kind to one of five screens: 0 ContentScreen, 1 TransactionsScreen, 2
 * ImageUploads.uploadScreen, 3 SecondNumberCountriesScreen and any other value
 * ScreenUtils.CallsLogScreen. The first four take the same argument list, starting with 0, host,
 * owner, the two view models and the composer, and they ignore the back-stack entry. Only the
 * calls log reads an argument from the entry.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController as ScreenRef
import app.callerid.ui.ScreenUtils
import app.callerid.ui.TransactionsScreen
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.secondnumber.SecondNumberViewModel
import app.ui.ContentScreen
import app.ui.ImageUploads
import app.ui.SecondNumberCountriesScreen
import app.ui.numbers.UserViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry as NavBackEntry

internal class SimpleScreenRoute(
    private val owner: ScreenRef,
    private val host: PaddingValues,
    private val viewModel: SecondNumberViewModel,
    private val callbacks: UserViewModel,
    private val kind: Int,
) : QuaternaryFunction<ComposableScope, NavBackEntry, Composer, Int, Unit> {
    /**
     * Swaps callbacks and viewModel compared with the primary constructor and always produces kind
     * 0, the ContentScreen route.
     */
    constructor(
        owner: ScreenRef,
        host: PaddingValues,
        callbacks: UserViewModel,
        viewModel: SecondNumberViewModel,
    ) : this(owner, host, viewModel, callbacks, 0)

    override fun invoke(p1: ComposableScope, p2: NavBackEntry, p3: Composer, p4: Int) {
        when (kind) {
            0 -> ContentScreen(
                0,
                host,
                owner,
                callbacks,
                viewModel,
                p3
            )

            1 -> TransactionsScreen(
                0,
                host,
                owner,
                callbacks,
                viewModel,
                p3
            )

            2 -> ImageUploads.uploadScreen(
                0,
                host,
                owner,
                callbacks,
                viewModel,
                p3
            )

            3 ->
                SecondNumberCountriesScreen(
                    0,
                    host,
                    owner,
                    callbacks,
                    viewModel,
                    p3
                )

            else -> {
                // contactNumber is null when either the bundle or the key is missing, and that
                // null is handed to CallsLogScreen unchanged.
                val contact = p2.arguments?.getString("contactNumber")
                ScreenUtils.CallsLogScreen(
                    owner,
                    host,
                    viewModel,
                    callbacks,
                    contact,
                    p3,
                    0,
                )
            }
        }
    }
}
