// Stands for the shrunk build's merged facade a.a_2: androidx.compose.ui.res's stringResource called
// with an explicit composer (H, G with format arguments), and the material icons Icons.Filled.Settings
// (v) and Icons.Filled.AccountCircle (s).
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

object a_2 {
    /** stringResource(id) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun H(composer: Any?, id: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String)(a0.q_2.composerOf(composer), 0)
    }

    /** Icons.Filled.Settings */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Settings

    /** stringResource(id, *formatArgs) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun G(id: Int, formatArgs: Array<Any>, composer: Any?): String {
        val read: @Composable () -> String = { stringResource(id, *formatArgs) }
        return (read as (Composer, Int) -> String)(a0.q_2.composerOf(composer), 0)
    }

    /** Icons.Filled.AccountCircle */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.AccountCircle

    /** the cached Icons.Filled.NotificationsOff, built on first use */
    @JvmField var d: ImageVector? = null
    /** the cached Icons.Filled.DeleteForever, built on first use */
    @JvmField var b: ImageVector? = null
    /** HorizontalPager(state, modifier, pageContent) with its other parameters defaulted (the mask) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        pageSpacing: Float, changed: Int, mask: Int, contentPadding: Any?, pageSize: Any?, flingBehavior: Any?,
        key: Any?, nestedScroll: Any?, state: androidx.compose.foundation.pager.PagerState, composer: Any?,
        pageContent: Any, snapPosition: Any?, modifier: androidx.compose.ui.Modifier, reverseLayout: Boolean
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.pager.HorizontalPager(state, modifier) { page ->
                if (pageContent is androidx.compose.runtime.internal.ComposableLambda) {
                    pageContent.invoke(this, page, androidx.compose.runtime.currentComposer, 0)
                } else {
                    (pageContent as (androidx.compose.foundation.pager.PagerScope, Int, Composer, Int) -> Unit)(
                        this, page, androidx.compose.runtime.currentComposer, 0
                    )
                }
            }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
