// Stands for androidx.compose.foundation.shape.RoundedCornerShape(size.dp) by the name
// app/callerid/contact/SearchResultsContent.java calls it (Dp.dp(corner)), for Java's sake.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Dp {
    @JvmStatic
    fun dp(corner: Float): Shape = RoundedCornerShape(corner.dp)
}
