// Stands for a merged holder of library statics R8 put in the app's package (app.ui.screens.e0_2):
// r = Modifier.clip(shape).
package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object e0_2 {
    @JvmStatic
    fun r(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
