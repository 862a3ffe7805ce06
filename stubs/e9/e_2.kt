// Stands for a merged holder of library statics as the shrunk build names it (e9.e_2): i = Image
// (painter, contentDescription, modifier, alignment, contentScale, alpha) with a defaults mask, z =
// rememberSaveable(inputs) { init() } with the default saver; k = the app's action button, e = its
// InfoDialog and b = BackHandler, which R8 merged here; called with an explicit composer.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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

    /**
     * The app's action button R8 merged here (text, onClick, modifier, color, alpha, contentColor, leading
     * and trailing content, fontSize, fillMaxWidth, enabled, fontWeight, subtitle, height): a rounded
     * full-width Button; bit n of mask: the n-th parameter defaulted.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(
        text: String, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?, color: Long, alpha: Float,
        contentColor: Long, leading: Any?, trailing: Any?, fontSize: Long, fillMaxWidth: Boolean, enabled: Boolean,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, subtitle: String?, height: Float,
        composer: Any?, changed: Int, changed1: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            val base = if (given(2) && modifier != null) modifier else androidx.compose.ui.Modifier
            val container = if (given(3)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color(0xFF2A2A2A)
            androidx.compose.material3.Button(
                onClick = { onClick() },
                modifier = base.then(androidx.compose.ui.Modifier.height((if (given(13)) height else 48f).dp))
                    .then(if (!given(9) || fillMaxWidth) androidx.compose.ui.Modifier.fillMaxWidth() else androidx.compose.ui.Modifier)
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp)),
                enabled = if (given(10)) enabled else true,
                shape = androidx.compose.ui.graphics.RectangleShape,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = container.copy(alpha = if (given(4)) alpha else 1f),
                    contentColor = if (given(5)) androidx.compose.ui.graphics.Color(contentColor.toULong()) else androidx.compose.ui.graphics.Color.White
                )
            ) {
                androidx.compose.material3.Text(
                    text,
                    fontSize = if (given(8)) e2.r_2.unpack(fontSize) else 14.sp,
                    fontWeight = if (given(11) && fontWeight != null) fontWeight else androidx.compose.ui.text.font.FontWeight.Medium
                )
            }
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** The project's InfoDialog(title, text, color, confirmButton, extraContent, visibleState); the sixth argument is always null; bits of mask: 2 color, 4 extraContent, 6 visibleState defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        title: String, text: String, color: Long, confirmButton: Any, extraContent: Any?, unused: Any?,
        visibleState: androidx.compose.runtime.MutableState<Any?>?, composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            app.ui.InfoDialog(
                title, text,
                if (mask and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
                { (confirmButton as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) },
                (extraContent as ((Composer, Int) -> Unit)?)?.let { f -> { f(androidx.compose.runtime.currentComposer, 0) } },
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
