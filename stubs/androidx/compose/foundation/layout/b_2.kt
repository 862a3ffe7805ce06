// Stands for androidx.compose.foundation.layout.PaddingKt as the shrunk build names it (b_2):
// Modifier.padding in its forms, the ones with a mask taking 0.dp for defaulted sides; f =
// Modifier.offset(x, y) on the empty modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /** padding(paddingValues) */
    @JvmStatic
    fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** padding(horizontal, vertical) with a mask: 1 horizontal, 2 vertical defaulted */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
        if (mask and 2 != 0) 0.dp else vertical.toFloat().dp
    )

    /** padding(start, top, end, bottom) with a mask: 1 start, 2 top, 4 end, 8 bottom defaulted */
    @JvmStatic
    fun k(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            if (mask and 8 != 0) 0.dp else bottom.toFloat().dp
        )

    /** Modifier.offset(x.dp, y.dp) */
    @JvmStatic
    fun f(x: Float, y: Float): Modifier = Modifier.offset(x.dp, y.dp)
}
