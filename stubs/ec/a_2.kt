// Stands for a merged holder of material-icons facades and navigation-compose's NavGraphBuilder
// composable() as the shrunk build names it (ec.a_2).
package ec

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object a_2 {
    /** Icons.Filled.PhotoCamera */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.PhotoCamera

    /** Icons.Filled.Star */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Star

    /** Icons.Filled.Person */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Person

    /** NavGraphBuilder.composable(route, arguments, deepLinks, content) with a defaults mask (2 arguments, 4 deepLinks). */
    @JvmStatic
    fun n(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>?,
        content: Any,
        mask: Int
    ) {
        val lambda = content as ComposableLambda
        builder.composable(
            route,
            if (mask and 2 != 0) emptyList() else arguments!!,
            if (mask and 4 != 0) emptyList() else deepLinks!!
        ) { entry -> lambda.invoke(this, entry, currentComposer, 0) }
    }

    /** toList: an immutable copy of the list (coil's ComponentRegistry lists) */
    @JvmStatic
    fun Q(list: List<Any>): List<Any> = list.toList()
    /** The project's TextPageDialog(onDismiss, content), the composer second */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(changed: Int, composer: Any?, onDismiss: () -> Any?, content: Any) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            app.ui.TextPageDialog({ onDismiss() }) { (content as (androidx.compose.runtime.Composer, Int) -> Unit)(currentComposer, 0) }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** ScreenIcons' Outlined.WifiOff, built on first use */
    @JvmField var A: ImageVector? = null
}
