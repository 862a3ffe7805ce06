// Stands for androidx.compose.foundation.layout.PaddingValuesImpl as the shrunk build names it
// (E.l0_2): padding of start, top, end and bottom in dp.
package E

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class l0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
