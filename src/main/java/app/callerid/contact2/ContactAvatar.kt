/*
 * Draws a contact avatar as a composable: it emits one reusable layout node and fills it from the
 * first source present, an image URL, then an in-memory bitmap, then a fallback scaled from size.
 * The constructor fixes all three inputs, and invoke is called with a Composer and change bits.
 * Each of the three branches sits in its own replace group inside that single node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callerid.contact2

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import app.callerid.ui.PainterBox
import app.callerid.ui.createBitmapPainter

class ContactAvatar(
    private val imageUrl: String?,
    private val imageBitmap: Bitmap?,
    private val size: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping;
        // changed = 2 with skipping true goes to skipToGroupEnd, while changed = 0 always
        // recomposes.
        if (changed and 3 != 2 || !composer.skipping) {
            val modifier = Modifier
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = E.u_2.a(E.j.e, n0.b_2.I, composer, 54)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val current = composer.currentCompositionLocalMap
            val modifier1 = n0.a_2.d(composer, fillModifier)
            val factory = M0.j.b
            // Emit the layout node that hosts the avatar content
            composer.startReusableNode()
            // A node is created from factory only while inserting; on recomposition the existing
            // node is reused, and it stays open until endNode so every branch below emits into it.
            if (composer.inserting) {
                composer.createNode(factory as () -> Any?)
            } else {
                composer.useNode()
            }
            a0.d_2.X(composer, M0.j.f, measurePolicy)
            a0.d_2.X(composer, M0.j.e, current)
            val setCompositeKeyHash = M0.j.g
            // The key hash is written only for a new node or when the remembered one differs, so
            // it is not rewritten on every recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                r1.f_2.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            a0.d_2.X(composer, M0.j.d, modifier1)
            val contentScale = K0.i_2.f
            // isNullOrEmpty sends an empty URL down the same path as null, so "" falls through to
            // the bitmap or the fallback.
            if (!imageUrl.isNullOrEmpty()) {
                composer.startReplaceGroup(79132839)
                s4.w_2.e(imageUrl, "contact image", fillModifier, contentScale, composer, 1573296, 4024)
                composer.endReplaceGroup()
            } else if (imageBitmap != null) {
                composer.startReplaceGroup(79142385)
                val remember = imageBitmap.asImageBitmap()
                val center = n0.b_2.z
                // The painter is rebuilt only when the wrapped bitmap differs from the previous
                // composition or nothing is remembered yet; otherwise the stored painter is
                // reused.
                val imageChanged = composer.changed(remember)
                var bitmapPainter = composer.rememberedValue()
                if (imageChanged || bitmapPainter == Composer.Empty) {
                    bitmapPainter = createBitmapPainter(remember, 1)
                    composer.updateRememberedValue(bitmapPainter)
                }
                PainterBox(bitmapPainter as Painter, "contact image", fillModifier, center, contentScale, 1.0f, composer, 25008, 0)
                composer.endReplaceGroup()
            } else {
                // With neither URL nor bitmap, the "person" fallback is sized from size / 6.0f, so
                // size 120 passes 20.0.
                composer.startReplaceGroup(79151867)
                Y.C0_2.a(
                    com.bumptech.glide.d_2.e0(),
                    "person",
                    androidx.compose.foundation.layout.c_2.m(modifier, size / 6.0f), 0L,
                    composer, 48, 8
                )
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
