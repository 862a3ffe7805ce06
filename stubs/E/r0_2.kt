// Stands for androidx.compose.foundation.layout.RowMeasurePolicy as the shrunk build names it
// (E.r0_2), read through its MeasurePolicy interface.
package E

typealias r0_2 = androidx.compose.ui.layout.MeasurePolicy
