// Stands for androidx.compose.animation.EnterTransitionImpl (internal to compose-animation) as the
// shrunk build names it (x.F_2): an enter transition of the given parts, handed on to the served
// scaleIn for the scale part (the only part the built code gives).
package x

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.TransformOrigin

fun F_2(data: Q_2): EnterTransition {
    val scale = data.scale ?: return EnterTransition.None
    val origin = TransformOrigin(
        Float.fromBits((scale.transformOrigin shr 32).toInt()),
        Float.fromBits(scale.transformOrigin.toInt())
    )
    return scaleIn(scale.animationSpec, scale.scale, origin)
}

/** The transition type itself, as the shrunk build's callers declare it. */
typealias F_2 = EnterTransition
