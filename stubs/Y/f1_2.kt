// Stands for androidx.compose.material3.ProgressIndicatorKt as the shrunk build names it (Y.f1_2):
// a = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) with an
// explicit composer, packed color longs and a defaults mask (1 modifier, 2 color, 4 strokeWidth,
// 8 trackColor, 16 strokeCap).
package Y

import a0.q_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object f1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Any?, changed: Int, mask: Int
    ) {
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Butt
            )
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
