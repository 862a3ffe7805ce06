// Stands for a merged holder of library statics as the shrunk build names it (e9.e_2): i = Image
// (painter, contentDescription, modifier, alignment, contentScale, alpha) with a defaults mask, z =
// rememberSaveable(inputs) { init() } with the default saver; called with an explicit composer.
package e9

import a0.q_2
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object e_2 {
    /** Image(...); mask bits 2 modifier, 3 alignment, 4 contentScale, 5 alpha defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Image(
                painter, contentDescription,
                if (given(2) && modifier != null) modifier else Modifier,
                if (given(3) && alignment != null) alignment else Alignment.Center,
                if (given(4) && contentScale != null) contentScale else ContentScale.Fit,
                if (given(5)) alpha else 1.0f
            )
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** rememberSaveable(*inputs) { init() as Any } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(inputs: Array<Any>, saver: Any?, init: () -> Any?, composer: Any?, changed: Int, mask: Int): Any? {
        val content: @Composable () -> Any? = { rememberSaveable(*inputs) { init() as Any } }
        return (content as (Composer, Int) -> Any?)(q_2.composerOf(composer), 0)
    }

    /** The project's InfoDialog(title, text, color, confirmButton, dismissButton, visibleState); the sixth argument is always null; bits of mask: 2 color, 4 dismissButton, 6 visibleState defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        title: String, text: String, color: Long, confirmButton: Any, dismissButton: Any?, unused: Any?,
        visibleState: androidx.compose.runtime.MutableState<Any?>?, composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            app.ui.InfoDialog(
                title, text,
                if (mask and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
                { (confirmButton as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
                (dismissButton as ((Composer, Int) -> Unit)?)?.let { f -> { f(androidx.compose.runtime.currentComposer, 0) } },
                visibleState
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** activity-compose's BackHandler(enabled, onBack) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(enabled: Boolean, onBack: () -> Any?, composer: Any?, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = { androidx.activity.compose.BackHandler(enabled) { onBack() } }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
