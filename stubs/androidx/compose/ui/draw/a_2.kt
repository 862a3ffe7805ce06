// Stands for androidx.compose.ui.draw.PainterModifierKt as the shrunk build names it
// (androidx.compose.ui.draw.a_2): d = Modifier.paint with a defaults mask (2 sizeToIntrinsics,
// 4 alignment, 32 colorFilter).
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    @JvmStatic
    fun d(
        modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale, alpha: Float,
        colorFilter: ColorFilter?, mask: Int
    ): Modifier = modifier.paint(
        painter,
        alignment = if (mask and 4 != 0 || alignment == null) Alignment.Center else alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = if (mask and 32 != 0) null else colorFilter
    )
}
