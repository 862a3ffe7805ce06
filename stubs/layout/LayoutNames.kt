// Stands for androidx.compose.foundation.layout's Arrangement, column/row/box measure policies and
// Spacer by the readable names app/ui/screens/ScreenContent.kt calls them, with an explicit composer.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    val columnDefault: Arrangement.Vertical = Arrangement.Top
    val rowDefault: Arrangement.Horizontal = Arrangement.Start
    val rowSecondary: Arrangement.Horizontal = Arrangement.End
}

object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        E.u_2.a(arrangement, alignment, composer, changed)
}

object RowLayout {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        E.p0_2.b(arrangement, alignment, composer, changed)
}

object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        E.o_2.e(alignment, propagateMinConstraints)
}

object Spacers {
    @Suppress("UNCHECKED_CAST")
    fun spacer(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Column, row and box policies under the names app/callerid/contact/ContactSearchContent.kt calls them. */
fun BoxLayout.columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)

object BoxMeasurePolicies {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)
}

object BoxLayoutKt {
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
