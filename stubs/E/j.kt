// Stands for androidx.compose.foundation.layout.Arrangement as the shrunk build names it (E.j):
// its arrangements by letter, in the order it declares them; i = spacedBy(dp).
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j {
    /** Start */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    /** End */
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    /** Top */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** Bottom */
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /** Center */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /** SpaceEvenly */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    /** SpaceBetween */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** SpaceAround */
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** spacedBy(space.dp) */
    @JvmStatic
    fun i(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
