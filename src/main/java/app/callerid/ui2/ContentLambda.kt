/*
 * Renders a stored composable lambda in one of two ways chosen by kind: kind 1 runs it inside a
 * full-width, centered Box with that box as its receiver, and any other kind calls it directly
 * with the current composer.
 */
package app.callerid.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ContentLambda(private val content: ComposableLambda, private val kind: Int) {

    @Composable
    operator fun invoke() {
        // The kind value picks which invoke overload runs, so it has to match the parameter list
        // the wrapped lambda was built with.
        when (kind) {
            // Here the content is a BoxScope lambda and gets the box as its receiver.
            1 -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                content.invoke(this, currentComposer, 6)
            }
            else -> content.invoke(currentComposer, 0)
        }
    }
}
