/*
 * Builds one of three listing or search destinations from a back-stack entry, chosen by kind: 0
 * gives AppUtils.DetailListScreen, 1 gives SearchScaffold and any other value gives
 * ScreenUtils.SearchScreenContent. Each path reads its arguments first and renders nothing when a
 * required one is null, so the destination stays empty in that case.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavBackStackEntry as NavBackEntry
import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lorvitec.data.LorviTecViewModel
import app.callerid.ui.ScreenUtils
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils
import app.ui.screens.SearchScaffold
import androidx.compose.animation.AnimatedContentScope as ComposableScope

internal class CountrySelectRoute(
    private val owner: ScreenRef,
    private val host: PaddingValues,
    private val callbacks: UserViewModel,
    private val state: LorviTecViewModel,
    private val kind: Int,
) : QuaternaryFunction<ComposableScope, NavBackEntry, Composer, Int, Unit> {
    /**
     * Takes host before owner, the reverse of the primary constructor, and fixes kind to 2 for the
     * search content path.
     */
    constructor(
        host: PaddingValues,
        owner: ScreenRef,
        callbacks: UserViewModel,
        state: LorviTecViewModel,
    ) : this(owner, host, callbacks, state, 2)

    override fun invoke(p1: ComposableScope, p2: NavBackEntry, p3: Composer, p4: Int) {
        val args = p2.arguments
        when (kind) {
            0 -> {
                val countryCode = args?.getString("selectedCountryCode")
                // On a present bundle getInt never yields null (a missing key gives 0), so the
                // check below fails only when selectedCountryCode is missing or the bundle itself
                // is absent.
                val category = args?.getInt("categoryId")
                if (countryCode != null && category != null) {
                    // A missing name becomes the empty string and does not stop the screen from
                    // showing.
                    val name = args?.getString("name") ?: ""
                    AppUtils.DetailListScreen(
                        owner,
                        host,
                        callbacks,
                        countryCode,
                        category,
                        name,
                        state,
                        p3,
                        0,
                    )
                }
            }

            1 -> {
                val countryCode = args?.getString("selectedCountryCode")
                val categoryId = args?.getInt("categoryId")
                if (countryCode != null && categoryId != null) {
                    val name = args?.getString("name") ?: ""

                    // SearchScaffold is wrapped in a composable lambda, and the unchecked cast
                    // lets this plain invoke call it directly with composer p3.
                    val content: @Composable () -> Unit = {
                        SearchScaffold(owner, host, callbacks, countryCode, categoryId, name, state)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(p3, 0)
                }
            }

            else -> {
                // entityId is passed on as the category; as above, it is null only when there is
                // no bundle.
                val category = args?.getInt("entityId")
                if (category != null) {
                    ScreenUtils.SearchScreenContent(
                        host,
                        owner,
                        category,
                        callbacks,
                        state,
                        p3,
                        0,
                    )
                }
            }
        }
    }
}
