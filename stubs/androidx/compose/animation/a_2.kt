// Stands for androidx.compose.animation.AnimatedVisibilityKt as the shrunk build names it
// (androidx.compose.animation.a_2): c = AnimatedVisibility(visible, modifier, enter, exit, label,
// content) with an explicit composer and a defaults mask (2 modifier, 4 enter, 8 exit, 16 label);
// d, the same, as app/callerid/contact/ContactSearchContent.kt calls it.
package androidx.compose.animation

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        visible: Boolean, modifier: Modifier?, enter: Any?, exit: ExitTransition?, label: String?,
        content: Any, composer: Any?, changed: Int, mask: Int
    ) {
        // A composable lambda implements Function2..Function21, so a Kotlin cast to a 3-ary function type (which
        // checks the arity as 2) fails on it: it is called through ComposableLambda.
        val body: (AnimatedVisibilityScope, Composer, Int) -> Unit = { scope, c, changed ->
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, c, changed)
            else (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(scope, c, changed)
        }
        val enterTransition = when {
            mask and 4 != 0 || enter == null -> fadeIn() + expandIn()
            enter is x.A_2.In -> enter.transition
            else -> enter as EnterTransition
        }
        val composable: @Composable () -> Unit = {
            AnimatedVisibility(
                visible,
                if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                enterTransition,
                if (mask and 8 != 0 || exit == null) shrinkOut() + fadeOut() else exit,
                if (mask and 16 != 0 || label == null) "AnimatedVisibility" else label
            ) { body(this, androidx.compose.runtime.currentComposer, 0) }
        }
        (composable as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content) with the same mask */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: androidx.compose.foundation.layout.ColumnScope, visible: Boolean, modifier: Modifier?, enter: Any?,
        exit: ExitTransition?, label: String?, content: Any, composer: Any?, changed: Int, mask: Int
    ) {
        // A composable lambda implements Function2..Function21, so a Kotlin cast to a 3-ary function type (which
        // checks the arity as 2) fails on it: it is called through ComposableLambda.
        val body: (AnimatedVisibilityScope, Composer, Int) -> Unit = { scope, c, changed ->
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, c, changed)
            else (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(scope, c, changed)
        }
        val enterTransition = when {
            mask and 4 != 0 || enter == null -> fadeIn() + expandVertically()
            enter is x.A_2.In -> enter.transition
            else -> enter as EnterTransition
        }
        val composable: @Composable () -> Unit = {
            with(scope) {
                AnimatedVisibility(
                    visible,
                    if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                    enterTransition,
                    if (mask and 8 != 0 || exit == null) fadeOut() + shrinkVertically() else exit,
                    if (mask and 16 != 0 || label == null) "AnimatedVisibility" else label
                ) { body(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        (composable as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    @JvmStatic
    fun d(
        visible: Boolean, modifier: Modifier?, enter: Any?, exit: ExitTransition?, label: String?,
        content: Any, composer: Any?, changed: Int, mask: Int
    ) = c(visible, modifier, enter, exit, label, content, composer, changed, mask)
}
