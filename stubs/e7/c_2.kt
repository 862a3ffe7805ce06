// Stands for a merged holder of library statics as the shrunk build names it (e7.c_2): V =
// isSystemInDarkTheme(), a0 = rememberLauncherForActivityResult(contract, onResult), called with an
// explicit composer; H = hilt-navigation-compose's createHiltViewModelFactory(owner) (its body: a back-stack
// entry's HiltViewModelFactory, else null).
package e7

import a0.q_2
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each member builds a composable lambda around a library or app call and runs it at once on the
 * composer that q_2.composerOf resolves. Every call passes 0 where the caller's changed bits would
 * go, so the changed argument is ignored in this stub. The mask arguments of the two t overloads
 * select only the modifier default, through bit 0 in one and bit 2 in the other.
 */
object c_2 {
    /** isSystemInDarkTheme() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun V(composer: Any?): Boolean {
        val content: @Composable () -> Boolean = { isSystemInDarkTheme() }
        return (content as (Composer, Int) -> Boolean)(q_2.composerOf(composer), 0)
    }

    /** rememberLauncherForActivityResult(contract, onResult) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> a0(
        contract: ActivityResultContract<I, O>, onResult: (O) -> Any?, composer: Any?, changed: Int
    ): ManagedActivityResultLauncher<I, O> {
        val content: @Composable () -> ManagedActivityResultLauncher<I, O> = {
            rememberLauncherForActivityResult(contract) { onResult(it) }
        }
        return (content as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(q_2.composerOf(composer), 0)
    }

    /** createHiltViewModelFactory(owner) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun H(owner: ViewModelStoreOwner, composer: Any?): ViewModelProvider.Factory? {
        val content: @Composable () -> ViewModelProvider.Factory? = {
            if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null
        }
        return (content as (Composer, Int) -> ViewModelProvider.Factory?)(q_2.composerOf(composer), 0)
    }

    /** The project's AppBottomSheet(skipPartiallyExpanded, onDismiss, content), merged into this holder */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(skipPartiallyExpanded: Boolean, onDismiss: () -> Any?, content: Any, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            app.ui.common.AppBottomSheet(skipPartiallyExpanded, { onDismiss() }) {
                if (content is androidx.compose.runtime.internal.ComposableLambda) {
                    content.invoke(this, androidx.compose.runtime.currentComposer, 0)
                } else {
                    (content as (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit)(
                        this, androidx.compose.runtime.currentComposer, 0
                    )
                }
            }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** The project's TitleText(modifier, color, text), merged into this holder; bit 0 of mask: modifier defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(modifier: androidx.compose.ui.Modifier?, color: Long, text: String?, composer: Any?, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            app.ui.common.TitleText(
                if (mask and 1 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
                androidx.compose.ui.graphics.Color(color.toULong()), text
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** TitleText with its text read from a string resource; bit 2 of mask: modifier defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(titleRes: Int, color: Long, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            app.ui.common.TitleText(
                if (mask and 4 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
                androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.res.stringResource(titleRes)
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
