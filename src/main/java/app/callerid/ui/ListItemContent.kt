/*
 * Draws one lazy-list row for the element at a given index, and kind picks the element type. A
 * SubcategoryEntity goes through SubcategoryItem, a Category through CategoryItem, and otherwise a
 * BusinessCountry row is laid out here with a flag image and a label. Each branch first folds the
 * caller's change bits into dirty and may skip its body. Otherwise it builds a click callback from
 * contentFactory, hands it to the composer and reuses it until its inputs change.
 */
package app.callerid.ui

import E.p0_2

import Ob.B_2

import Y.K2_2
import Y.L2_2
import Y.y2_2


import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.lorviTec.Category
import com.gartenia.callerid.model.lorviTec.SubcategoryEntity

import g2.J_2

import app.screens.ScreenContents

import callbacks.ClickCallback

class ListItemContent(
    @JvmField val items: List<*>,
    @JvmField val contentFactory: cc.k_2,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(4),
    cc.p_2 {
    /**
     * p1 is the row scope, p2 the index as a Number, p3 the composer and p4 the change bits; the
     * result is always B_2.a.
     */
    override fun i(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as F.d_2
                val index = (p2 as Number).toInt()
                val composer = a0.q_2(p3)
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When bits 0x6 of changed are clear, the scope bits become 4 or 2 depending on
                // composer.f(scope). When bits 0x30 are clear, the index bits become 32 or 16
                // depending on composer.d(index). Bits the caller already supplied are kept.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skip recomposition when neither the scope nor the index changed.
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.P()
                } else {
                    val item = items[index] as SubcategoryEntity
                    composer.W(-1722356545)
                    composer.W(637177423)
                    val callback = contentFactory
                    val callbackChanged = composer.f(callback)
                    // This is true when the index bits are 32, when they are 0 and
                    // composer.d(index) holds, or when callbackChanged is set. Bits 0x20 give 0x20
                    // xor 0x30 = 16, so the first test fails but the second passes. Bits 0x10 fail
                    // both tests. Bits 0 give 48, which is above 32, so composer.d(index) decides.
                    val invalid =
                        (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32) or
                            callbackChanged
                    var cached = composer.L()
                    // A new IntCallback capturing the index is built and passed to composer.g0
                    // only when invalid is true or composer.L() returns a0.l_2.a; otherwise the
                    // stored object is reused as is.
                    if (invalid || cached === a0.l_2.a) {
                        cached = IntCallback(index, 0, callback)
                        composer.g0(cached)
                    }
                    val onClick = cached as cc.a_2
                    composer.p(false)
                    SubcategoryItem(item, onClick, composer, 0)
                    composer.p(false)
                }
                return B_2.a
            }
            1 -> {
                val scope = p1 as G.j
                val index = (p2 as Number).toInt()
                val composer = a0.q_2(p3)
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 0x93 masks bits 0x80, 0x10, 0x02 and 0x01. Equality with 146 (0x92) needs scope
                // bits 2, index bits 16, bit 0x80 set and bit 0x01 clear, and composer.C() must
                // also hold.
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.P()
                } else {
                    val item = items[index] as Category
                    composer.W(1623191596)
                    composer.W(-86185600)
                    val callback = contentFactory
                    val callbackChanged = composer.f(callback)
                    val invalid =
                        (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32) or
                            callbackChanged
                    var cached = composer.L()
                    if (invalid || cached === a0.l_2.a) {
                        // This follows the same rule as the kind 0 branch; only the kind argument
                        // given to IntCallback and the row composable differ.
                        cached = IntCallback(index, 1, callback)
                        composer.g0(cached)
                    }
                    val onClick = cached as cc.a_2
                    composer.p(false)
                    CategoryItem(item, onClick, composer, 0)
                    composer.p(false)
                }
                return B_2.a
            }
            else -> {
                val scope = p1 as F.d_2
                val index = (p2 as Number).toInt()
                val composer = a0.q_2(p3)
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.P()
                } else {
                    val item = items[index] as BusinessCountry
                    composer.W(1626966663)
                    val companion = n0.n_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(companion, 1.0f)
                    composer.W(606675347)
                    val callback = contentFactory
                    // The index bits play no part here. The callback is rebuilt only when
                    // composer.f flags contentFactory or the item, or when composer.L() returns
                    // a0.l_2.a, because ClickCallback captures the item itself rather than its
                    // index.
                    val invalid = composer.f(callback) or composer.f(item)
                    var cached = composer.L()
                    if (invalid || cached === a0.l_2.a) {
                        cached = ClickCallback(2, callback, item, false)
                        composer.g0(cached)
                    }
                    val onClick = cached as cc.a_2
                    composer.p(false)
                    val rowModifier =
                        androidx.compose.foundation.layout.b_2.j(
                            e0.k_2.i(fillWidth, onClick, 15),
                            0.0f,
                            12.toFloat(),
                            1,
                        )
                    val measurePolicy = p0_2.b(E.j.a, n0.b_2.E, composer, 0)
                    val compositeKeyHash = composer.P
                    val compositionLocalMap = composer.m()
                    val materialized = n0.a_2.d(composer, rowModifier)
                    val constructor = M0.j.b
                    composer.a0()
                    // composer.O chooses between composer.l(constructor) and composer.j0(). Either
                    // way, measurePolicy, compositionLocalMap and materialized then go to a0.d_2.X
                    // in that order.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, measurePolicy)
                    a0.d_2.X(composer, M0.j.e, compositionLocalMap)
                    val setCompositeKeyHash = M0.j.g
                    // r1.f_2.u runs only when composer.O is true or composer.L() differs from
                    // compositeKeyHash, so an unchanged hash is not passed again.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        r1.f_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materialized)
                    // The flag path is ScreenContents.flagsUrl + imgName + ".png", and its description
                    // is "<name> Flag".
                    s4.w_2.d(
                        J_2.k(ScreenContents.flagsUrl, item.imgName, ".png"),
                        J_2.j(item.name, " Flag"),
                        androidx.compose.foundation.layout.c_2.m(companion, 28.toFloat()),
                        Vd.l_2.z(composer, 2131230996),
                        composer,
                        384,
                        0,
                        65512,
                    )
                    E.b_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.p(companion, 18.toFloat()),
                    )
                    // The label is the country name with its dialing code in parentheses, styled
                    // with the j field of the K2_2 read through composer.k(L2_2.a).
                    y2_2.b(
                        "${item.name} (${item.countryDialingCode})",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.k(L2_2.a) as K2_2).j,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    E.b_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.g(companion, 30.toFloat()),
                    )
                    composer.p(true)
                    composer.p(false)
                }
                return B_2.a
            }
        }
    }
}
