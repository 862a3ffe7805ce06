// Stands for androidx.compose.material3.TooltipScope as the shrunk build names it (Y.C2_2): the scope a
// tooltip box's tooltip content runs in.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Y

typealias C2_2 = androidx.compose.material3.TooltipScope
