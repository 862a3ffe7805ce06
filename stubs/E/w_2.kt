// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy as the shrunk build names it
// (E.w_2), read through its MeasurePolicy interface.
package E

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
