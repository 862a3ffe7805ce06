package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.SuccessContent

/** A section shown once the screen's work is done (kind 2: the security code saved): SuccessContent, whose button goes back. */
class z_2(private val navController: NavController, private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        SuccessContent({ navController.popBackStack() }, composer, 0)
    }
}
