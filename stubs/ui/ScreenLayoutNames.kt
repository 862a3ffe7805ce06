// Stands for androidx.compose.ui's Modifier companion (BaseModifier.INSTANCE), Alignment's companion
// (Alignments) and ComposedModifierKt's materialize (Materializer), by the readable names
// app/ui/screens/ScreenContent.kt calls them.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object BaseModifier {
    val INSTANCE: Modifier = Modifier
}

object Alignments {
    val columnStart: Alignment.Horizontal = Alignment.Start
    val columnCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    val rowTop: Alignment.Vertical = Alignment.Top
    val rowCenter: Alignment.Vertical = Alignment.CenterVertically
    val boxCenter: Alignment = Alignment.BottomCenter
}

object Materializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
