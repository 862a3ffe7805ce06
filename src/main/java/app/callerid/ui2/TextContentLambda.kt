package app.callerid.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

/** A line of [text] at [fontSize] sp, as CallDetailsContent shows the caller's number. */
class TextContentLambda(private val text: String?, private val fontSize: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(text = text ?: "", fontSize = fontSize.sp) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
