// Stands for androidx.compose.ui.Alignment's companion as the shrunk build names it (n0.b_2): its
// alignments by letter, in the order the companion declares them.
package n0

import androidx.compose.ui.Alignment

object b_2 {
    /** TopStart */
    @JvmField val v: Alignment = Alignment.TopStart
    /** TopCenter */
    @JvmField val w: Alignment = Alignment.TopCenter
    /** TopEnd */
    @JvmField val x: Alignment = Alignment.TopEnd
    /** CenterStart */
    @JvmField val y: Alignment = Alignment.CenterStart
    /** Center */
    @JvmField val z: Alignment = Alignment.Center
    /** CenterEnd */
    @JvmField val A: Alignment = Alignment.CenterEnd
    /** BottomStart */
    @JvmField val B: Alignment = Alignment.BottomStart
    /** BottomCenter */
    @JvmField val C: Alignment = Alignment.BottomCenter
    /** BottomEnd */
    @JvmField val D: Alignment = Alignment.BottomEnd
    /** Top */
    @JvmField val E: Alignment.Vertical = Alignment.Top
    /** CenterVertically */
    @JvmField val F: Alignment.Vertical = Alignment.CenterVertically
    /** Bottom */
    @JvmField val G: Alignment.Vertical = Alignment.Bottom
    /** Start */
    @JvmField val H: Alignment.Horizontal = Alignment.Start
    /** CenterHorizontally */
    @JvmField val I: Alignment.Horizontal = Alignment.CenterHorizontally
    /** End */
    @JvmField val J: Alignment.Horizontal = Alignment.End
}
