// Stands for androidx.compose.ui.ComposedModifierKt by a readable name: materialize(composer, modifier).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifiers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
