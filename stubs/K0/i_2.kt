// Stands for androidx.compose.ui.layout.ContentScale's companion as the shrunk build names it
// (K0.i_2): c = ContentScale.Fit.
package K0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField
    val c: ContentScale = ContentScale.Fit
}
