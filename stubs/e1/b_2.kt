// Stands for a merged holder of library statics as the shrunk build names it (e1.b_2): z =
// lifecycle-viewmodel-compose's ViewModelStoreOwner.get(modelClass, key = null, factory, extras)
// behind viewModel(), with an explicit composer.
package e1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object b_2 {
    @JvmStatic
    fun <VM : ViewModel> z(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: Any?
    ): VM {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner)
        }
        return provider[modelClass.kotlin]
    }

    /** The settings' text pages as content lambdas: b the privacy policy, c the guide, d the terms (app/ui/HomeParts.kt) */
    @JvmField
    val b: Any = app.ui.TextPages.privacy

    @JvmField
    val c: Any = app.ui.TextPages.guide

    @JvmField
    val d: Any = app.ui.TextPages.terms
}
