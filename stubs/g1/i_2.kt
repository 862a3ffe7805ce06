// Stands for androidx.compose.ui.text.style.TextAlign built from its int value as the shrunk build
// names it (g1.i_2(value)): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
package g1

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values()[value - 1]
