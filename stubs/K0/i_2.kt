// Stands for androidx.compose.ui.layout.ContentScale's companion as the shrunk build names it
// (K0.i_2): c = ContentScale.Fit, f = ContentScale.Inside (by the companion's declaration order).
package K0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField
    val c: ContentScale = ContentScale.Fit

    @JvmField
    val f: ContentScale = ContentScale.Inside

    @JvmField
    val b: ContentScale = ContentScale.Crop
}
