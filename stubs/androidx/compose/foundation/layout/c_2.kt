// Stands for androidx.compose.foundation.layout.SizeKt as the shrunk build names it
// (androidx.compose.foundation.layout.c_2): size modifiers taking dp as floats; c = fillMaxSize,
// c(fraction) fillMaxHeight, e fillMaxWidth, g height, p width, r wrapContentWidth, s wrapContentSize.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** Modifier.fillMaxSize() (FillElement.FillWholeMaxSize) */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.size(size.dp) */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.fillMaxHeight(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height.dp) */
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.width(width.dp) */
    @JvmStatic
    fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Modifier.wrapContentSize(align) with a mask: 1 align defaulted (AppUtils hands it a two-way alignment) */
    @JvmStatic
    fun r(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)

    /** Modifier.wrapContentSize() with its defaults */
    @JvmStatic
    fun s(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    /** wrapContentHeight() */
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
