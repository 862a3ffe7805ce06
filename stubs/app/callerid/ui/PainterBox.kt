// The explicit-composer form of the app's PainterBox (CallerIdComposablesKt.PainterBox), as the shrunk
// callers call it (mask bit n: the n-th parameter takes its default), handing on to the composable; and
// createBitmapPainter, Compose's BitmapPainter(image) (filter quality 1, Low, its default).
package app.callerid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Suppress("UNCHECKED_CAST")
fun PainterBox(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment,
               contentScale: ContentScale, alpha: Float, composer: Any?, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        CallerIdComposablesKt.PainterBox(painter, contentDescription, modifier, alignment, contentScale, alpha)
    }
    (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}

fun createBitmapPainter(image: ImageBitmap, filterQuality: Int): Painter =
    BitmapPainter(image)
