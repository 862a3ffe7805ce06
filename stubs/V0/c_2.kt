// Stands for androidx.compose.ui.text.AnnotatedString.Builder as the shrunk build names it (V0.c_2):
// e = pushStyle(style) giving the index, c = append(text), d = pop(index), f = toAnnotatedString().
package V0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class c_2 {
    private val builder = AnnotatedString.Builder()

    fun e(style: SpanStyle): Int = builder.pushStyle(style)

    fun c(text: String) = builder.append(text)

    fun d(index: Int) = builder.pop(index)

    fun f(): AnnotatedString = builder.toAnnotatedString()
}
