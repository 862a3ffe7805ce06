@file:JvmName("ComposeUnits")

package app.callerid.ui4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Compose's Offset and Dp are value classes whose members Java can't name.

fun offsetX(offset: Any): Float = (offset as Offset).x

fun offsetY(offset: Any): Float = (offset as Offset).y

fun toDpValue(density: Density, px: Int): Float = with(density) { px.toDp().value }

fun dp(value: Float): Any = Dp(value)
