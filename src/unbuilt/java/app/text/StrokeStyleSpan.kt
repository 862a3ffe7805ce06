/*
 * Copies a stroke or fill style onto the paint each time the text is drawn. A null paint is left
 * alone. When style equals the g_2 object, the paint fills. An h_2 sets stroke mode with width a,
 * miter b, a join picked from d and a cap picked from c, plus the path effect from e. Any other
 * style leaves the paint unchanged.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import u0.J_2
import w0.e_2
import w0.g_2
import w0.h_2

class StrokeStyleSpan(val style: e_2) : CharacterStyle(), UpdateAppearance
{
    override fun updateDrawState(ds: TextPaint?)
    {
        if (ds == null)
        {
            return
        }
        when (val drawStyle = style)
        {
            // This matches by equality with g_2, not by type.
            g_2 ->
            {
                ds.style = Paint.Style.FILL
            }
            is h_2 ->
            {
                ds.style = Paint.Style.STROKE
                ds.strokeWidth = drawStyle.a
                ds.strokeMiter = drawStyle.b
                ds.strokeJoin =
                    when
                    {
                        // A join value matching none of 0, 1 or 2 falls back to MITER.
                        J_2.s( drawStyle.d, 0 ) -> Paint.Join.MITER
                        J_2.s( drawStyle.d, 1 ) -> Paint.Join.ROUND
                        J_2.s( drawStyle.d, 2 ) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                ds.strokeCap =
                    when
                    {
                        // A cap value matching none of 0, 1 or 2 falls back to BUTT.
                        J_2.r( drawStyle.c, 0 ) -> Paint.Cap.BUTT
                        J_2.r( drawStyle.c, 1 ) -> Paint.Cap.ROUND
                        J_2.r( drawStyle.c, 2 ) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                // When e is null the path effect is set to null, which drops any effect the paint
                // had.
                ds.pathEffect = drawStyle.e?.a
            }
        }
    }
}
