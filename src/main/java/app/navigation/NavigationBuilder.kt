/*
 * Configures Jetpack Navigation builders and maps a few values, with the branch chosen by the
 * index given at construction. Each instance is used as a one-argument lambda. The argument is
 * cast to the type that its branch expects. Most branches change the builder they are given and
 * return Unit. Index 16 returns its Int argument unchanged, indices 21 and 22 return a list, and
 * index 20 returns a new VideoView.
 */
package app.navigation

import kotlin.jvm.functions.Function1 as UnaryFunction
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder as NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import android.content.Context
import android.widget.VideoView
import app.signup.VideoLoopListener
import com.gartenia.callerid.model.secondnumber.CallRestrictionsResponse
import category.Category as Category2

class NavigationBuilder(val index: Int) : UnaryFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val navArgument = p1 as NavArgumentBuilder
                // A navigation argument configured by this branch is read as a String.
                navArgument.type = NavType.StringType
                return Unit
            }

            1, 2, 3, 4, 11 -> {
                val navGraphBuilder = p1 as NavGraphBuilder
                // Single-top launch reuses the destination when it is already at the top of the
                // back stack, so repeated navigation does not stack duplicate copies.
                navGraphBuilder.launchSingleTop = true
                return Unit
            }

            5 -> {
                val s = p1 as String?
                return Unit
            }

            6 -> {
                val list = p1 as List<*>
                return Unit
            }

            7 -> {
                val callRestrictionsResponse = p1 as CallRestrictionsResponse?
                return Unit
            }

            8 -> {
                val str = p1 as String
                return Unit
            }

            // These indices and the ones in the next branch do the same thing: pop the back stack
            // up to the destination whose id is 0.
            9, 10, 12, 13, 14, 18, 25 -> {
                (p1 as NavGraphBuilder).popUpTo(0)
                return Unit
            }

            15, 17, 19, 27, 28 -> {
                val navGraphBuilder = p1 as NavGraphBuilder
                navGraphBuilder.popUpTo(0)
                return Unit
            }

            16 -> {
                val num = p1 as Int
                return num
            }

            20 -> {
                val context = p1 as Context
                // Plays the bundled raw video resource
                return VideoView(context).apply {
                    // The URI is built from the app's own package name and a numeric resource id.
                    // The VideoLoopListener is handed this same view so that it can act on it once
                    // playback is prepared.
                    setVideoPath("android.resource://${context.packageName}/2131755021")
                    setOnPreparedListener(VideoLoopListener(this))
                }
            }

            21 -> {
                val category2 = p1 as Category2
                val countries = category2.countries
                // A null countries value becomes an empty list, so callers always receive a List
                // and never null.
                return countries.orEmpty().toList()
            }

            22 -> {
                val category2 = p1 as Category2
                val countries = category2.countries
                return countries.orEmpty().toList()
            }

            23 -> {
                val navigationBuilder = (p1 as NavGraphBuilder)
                // Pops back to the VerificationScreen route. The nested instance with index 24
                // configures the pop, and it sets inclusive, so VerificationScreen itself is
                // removed as well.
                navigationBuilder.popUpTo("VerificationScreen", NavigationBuilder(24) as (PopUpToBuilder) -> Unit)
                return Unit
            }

            24, 26 -> {
                val popUp = (p1 as PopUpToBuilder)
                // With inclusive set, the target destination is removed along with everything
                // above it.
                popUp.inclusive = true
                return Unit
            }
        }
        // Every branch above returns, so this code runs only for indices outside 0 to 28. It pops
        // up to destination id 0, as indices 9 and 15 do.
        val navGraphBuilder = p1 as NavGraphBuilder
        navGraphBuilder.popUpTo(0)
        return Unit
    }
}
