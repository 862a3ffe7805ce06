// Stands for androidx.compose.ui.platform's CompositionLocals as the shrunk build names their holder
// (N0.y0_2): f = LocalDensity, l = LocalLayoutDirection, n = LocalSoftwareKeyboardController.
package N0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.ProvidableCompositionLocal

object y0_2 {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val n: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
