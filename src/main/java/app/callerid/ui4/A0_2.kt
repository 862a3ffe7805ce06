/*
 * Draws the rating prompt card inside an animated-visibility block. The three callbacks are each
 * wrapped so the card gets Unit-returning lambdas. kind and the AnimatedVisibilityScope are not
 * read, so every kind draws the same card.
 */
package app.callerid.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Animated-visibility contents by kind: 1 the rating prompt's card. */
class A0_2(
    private val onWriteReview: () -> Any?, private val onDismiss: () -> Any?, private val onContactSupport: () -> Any?,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The composable body is cast to (Composer, Int) and called with the given composer and 0,
        // not the caller's changed flags.
        val body: @Composable () -> Unit = {
            app.ui.RatePromptCard({ onWriteReview() }, { onDismiss() }, { onContactSupport() })
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
