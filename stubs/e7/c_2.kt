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
}
