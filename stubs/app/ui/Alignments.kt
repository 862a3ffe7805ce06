// Stands for androidx.compose.ui.Alignment's companion by a readable name (topStart = Alignment.TopStart).
package app.ui

import androidx.compose.ui.Alignment

object Alignments {
    val topStart = Alignment.TopStart
}
