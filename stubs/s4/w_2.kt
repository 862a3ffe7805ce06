// Stands for coil-compose's AsyncImageKt as the shrunk build names it (s4.w_2): e = AsyncImage(model,
// contentDescription, modifier) with its other parameters defaulted (d: with a placeholder), called with an explicit composer.
package s4

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object w_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Any?, composer: Any?, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = { AsyncImage(model, contentDescription, modifier) }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** AsyncImage(model, contentDescription, imageLoader, modifier, contentScale) with its other parameters defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(model: Any?, contentDescription: String?, imageLoader: coil.ImageLoader, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale, composer: Any?, changed: Int, changed1: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(model = model, contentDescription = contentDescription, imageLoader = imageLoader, modifier = modifier, contentScale = contentScale)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** AsyncImage(model, contentDescription, imageLoader, modifier, placeholder, error, contentScale) with its other parameters defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        model: Any?, contentDescription: String?, imageLoader: coil.ImageLoader, modifier: Modifier, placeholder: Any?, error: Any?,
        contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float, composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model, contentDescription = contentDescription, imageLoader = imageLoader, modifier = modifier,
                placeholder = placeholder as androidx.compose.ui.graphics.painter.Painter?,
                error = error as androidx.compose.ui.graphics.painter.Painter?, contentScale = contentScale
            )
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** AsyncImage(model, contentDescription, modifier, placeholder) with its other parameters defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Any?, composer: Any?, changed: Int, changed1: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier,
                placeholder = placeholder as androidx.compose.ui.graphics.painter.Painter?)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
