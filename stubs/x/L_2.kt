// Stands for androidx.compose.animation.Scale (internal to compose-animation) as the shrunk build
// names it (x.L_2): the scale part of an enter transition, its transform origin packed.
package x

import androidx.compose.animation.core.FiniteAnimationSpec

class L_2(val scale: Float, val transformOrigin: Long, val animationSpec: FiniteAnimationSpec<Float>)
