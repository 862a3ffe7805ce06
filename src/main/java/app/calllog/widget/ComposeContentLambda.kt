/*
 * Groups ten three-argument content functions into one object chosen by kind. arg carries the data
 * each branch draws, p2 is passed through a0.q_2, and p3 holds an integer flag word. Kinds 1, 3,
 * 5, 6, 7, 8 and the final branch test bits of that word together with C() and call P() instead of
 * drawing when the test passes; kinds 0, 2 and 4 always draw. Branches that lay out children
 * follow one sequence: a0(), then l(constructor) when O is true or j0() when it is not, then
 * measure policy, locals, key hash and modifier are set through a0.d_2.X, and p(true) ends the
 * node. Click handlers are rebuilt only when f reports a changed handler or L() returns a0.l_2.a,
 * and are stored with g0.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.calllog.widget

import V0.J_2
import Y.C2_2
import Y.K0_2
import Y.K2_2
import Y.L2_2
import Y.R1
import Y.y2_2
import android.content.Context
import androidx.compose.ui.Modifier as FillElement
import app.callerid.contacts.ValueAssignAction as ActionLambda
import app.ui.screens.ScreenContentLambda as TooltipContentLambda
import app.callerid.items.HeaderItem
import app.actions.DelegatingAction as CallbackLambda
import app.callerid.text.TextJoin
import app.ui.components.Buttons as CallScreenKt
import app.callerid.ui.IconTextKt
import app.callerid.ui.SwipeDismissBackground
import app.ui.theme.AppColors
import app.ui.text.FontText
import a1.D
import l2.r
import s2.a
import com.gartenia.callerid.R
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse

/**
 * Composable content lambdas taking three arguments, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(val kind: Int, val arg: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = a0.q_2(p2)
                // The text comes from the Context read through composer.k, while its color uses
                // arg cast to Context, so arg must be a Context too.
                val text = (composer.k(e2.j.b) as Context).getString(R.string.for_blind_people_warning)
                val fontSize = e2.r_2.E(12)
                val textColor = (composer.k(e2.j.e) as l2.b_2).r.a(arg as Context)
                // These values reach m2.o_2 as horizontal, vertical, horizontal, vertical, so the
                // text gets 4 on both sides and 0 above and below.
                val horizontal = 4f
                val vertical = 0f
                FontText.Text(text, 2131296259, fontSize,
                        m2.o_2(d9.d0_2.S(horizontal), d9.d0_2.S(vertical), d9.d0_2.S(horizontal), d9.d0_2.S(vertical)),
                        textColor, 0L, arg as Context, composer, 384, 32)
                e2.u_2.h(e2.a_2(R.drawable.app_icon), "app icon", d9.p0_2.F(25), 0, null, composer, 48, 24)
                return Unit
            }
            1 -> {
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                // Drawing is skipped only when the word masked by 0x11 equals 16 and C() returns
                // true. For example 16 can skip, while 17 or 0 always draws.
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    val modifier = n0.n_2.a
                    // The outer column fills the full width at fraction 1.0 and receives padding
                    // values 10 and 16.
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 10f, 16f)
                    val columnPolicy = E.u_2.a(E.j.c, n0.b_2.H, composer, 0)
                    val composerImpl = composer as a0.q_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = n0.a_2.d(composer, columnModifier)
                    val constructor = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = M0.j.e
                    a0.d_2.X(composer, setLocals, columnLocals)
                    val setKeyHash = M0.j.g
                    // The key hash is written only for a newly created node or when L() no longer
                    // matches it, so a reused node with an unchanged hash is left alone.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        r1.f_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composer, setModifier, columnMaterialized)
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    composerImpl.W(-2047559113)
                    val onClick = arg as Function1<Any?, Any?>
                    val clickChanged = composerImpl.f(onClick)
                    var remembered = composerImpl.L()
                    // ActionLambda wrapping onClick is rebuilt only when f reports a different
                    // onClick or L() returns a0.l_2.a; otherwise the stored instance is reused.
                    if (clickChanged || remembered === a0.l_2.a) {
                        remembered = ActionLambda(0, onClick)
                        composerImpl.g0(remembered)
                    }
                    val clickAction = remembered as Function0<Unit>
                    // Closes the group opened by W(-2047559113) before the row node begins.
                    composerImpl.p(false)
                    val clickableRow = androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.a_2.f(rowModifier, false, null, clickAction, 7), 0.0f, 6f, 1)
                    val rowPolicy = E.p0_2.b(E.j.a, n0.b_2.F, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composer, clickableRow)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, rowPolicy)
                    a0.d_2.X(composer, setLocals, rowLocals)
                    if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                        r1.f_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, rowMaterialized)
                    val title = a.a_2.H(composer, 2131820594)
                    y2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((composer as a0.q_2).k(L2_2.a) as K2_2).j, composer, 0, 0, 65534)
                    // Closes the row, so K0_2.f is added to the column below it. The second
                    // p(true) then closes the column.
                    composerImpl.p(true)
                    K0_2.f(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 0L, composer, 6, 6)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = a0.q_2(p2)
                val label = a.a_2.H(composer, 2131820733)
                val containerColor = AppColors.Primary
                val contentColor = u0.u_2.f
                val modifier = androidx.compose.foundation.layout.b_2.j(n0.n_2.a, 16f, 0.0f, 2)
                val composerImpl = composer as a0.q_2
                composerImpl.W(-1522736630)
                val onClick = arg as Function0<Any?>
                val clickChanged = composerImpl.f(onClick)
                var remembered = composerImpl.L()
                // Same rebuild rule as kind 1, here wrapping onClick in CallbackLambda with kind 5
                // inside group -1522736630.
                if (clickChanged || remembered === a0.l_2.a) {
                    remembered = CallbackLambda(onClick, 5)
                    composerImpl.g0(remembered)
                }
                val clickAction = remembered as Function0<Unit>
                composerImpl.p(false)
                CallScreenKt.ActionButton(label, clickAction, modifier, containerColor, 0.0f, contentColor, null, null, 0L,
                        false, false, null, null, 0.0f, composerImpl, 200064, 0, 16336)
                return Unit
            }
            3 -> {
                val color = (p1 as u0.u_2).a
                val composer = a0.q_2(p2)
                var changed = (p3 as Number).toInt()
                // When both bits of 6 are clear, the word gets 4 if e(color) is true and 2
                // otherwise. Example: word 0 with e false becomes 2; 2 and 0x13 is 2, not 18, so
                // it draws and passes (2 shl 6) and 0x380 = 128 to IconText.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as a0.q_2).e(color)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    // arg must be a Pair whose first item casts to A0.f_2 and whose second is a
                    // String.
                    val pair = arg as Pair<*, *>
                    IconTextKt.IconText(pair.first as A0.f_2, pair.second as String, color, composer,
                            (changed shl 6) and 0x380)
                }
                return Unit
            }
            4 -> {
                val tooltipScope = p1 as C2_2
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                // Keeps only the bits under 0xe and adds 0x6000000, so a word of 4 becomes
                // 0x6000004. There is no skip test here.
                K0_2.j(tooltipScope, null, null, 0L, 0L, 0.0f, 0.0f,
                        i0.b_2.c(-106660871, TooltipContentLambda(7, arg as NumberCostsResponse), composer), composer,
                        (changed and 0xe) or 0x6000000)
                return Unit
            }
            5 -> {
                val composer = a0.q_2(p2)
                // Same skip test as kind 1; otherwise arg is called with the composer and flag
                // word 0.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    (arg as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                }
                return Unit
            }
            6 -> {
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    val title = (arg as HeaderItem).title
                    val style: androidx.compose.ui.text.TextStyle = ((composer as a0.q_2).k(L2_2.a) as K2_2).h
                    y2_2.b(title, androidx.compose.foundation.layout.b_2.i(n0.n_2.a, 16f, 8f), 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, style, composer, 0, 0, 65532)
                }
                return Unit
            }
            7 -> {
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    val contact = arg as Contact
                    val namesCount = contact.namesCount
                    // Both texts fall back to 0 when namesCount is null. The first one is joined
                    // with a trailing space by TextJoin.concat and drawn in textSecondary at size
                    // 13.
                    val countText = TextJoin.concat(a.a_2.G(2131821365, arrayOf<Any>(namesCount ?: 0), composer), " ")
                    val countSize = e2.r_2.E(13)
                    y2_2.b(countText, null, AppColors.textSecondary, countSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3456, 0, 131058)
                    val namesCountLabel = contact.namesCount
                    val namesText = a.a_2.G(2131820692, arrayOf<Any>(namesCountLabel ?: 0), composer)
                    val namesSize = e2.r_2.E(13)
                    val weight = a1.y_2.D
                    // The second text gets a modifier from L.e_2.a(12), size 13 and weight
                    // a1.y_2.D.
                    y2_2.b(namesText, d9.e0_2.r(n0.n_2.a, L.e_2.a(12)), 0L, namesSize, weight, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 199680, 0, 131028)
                }
                return Unit
            }
            8 -> {
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    // arg must be an R1, which is handed unchanged to SwipeDismissBackground.
                    SwipeDismissBackground(arg as R1, composer, 0)
                }
                return Unit
            }
            else -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = a0.q_2(p2)
                val changed = (p3 as Number).toInt()
                // As in kind 3, when both bits of 6 are clear, dirty gets 4 if h(innerTextField)
                // is true and 2 otherwise; the 0x13 test then decides skipping.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as a0.q_2).h(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    val alignment = n0.b_2.z
                    // The box fills the whole available size and aligns its children with
                    // n0.b_2.z.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = E.o_2.e(alignment, false)
                    val composerImpl = composer as a0.q_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = n0.a_2.d(composer, fillMaxSize)
                    val constructor = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, boxPolicy)
                    a0.d_2.X(composer, M0.j.e, locals)
                    val setKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        r1.f_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materialized)
                    // This group wraps only the conditional placeholder and is closed by p(false)
                    // before the inner field is drawn.
                    composerImpl.W(-1433832019)
                    // Placeholder shown while the field is empty
                    if ((arg as String).length == 0) {
                        // The dash uses the k style from L2_2.a, resized to 18. The inner field
                        // below is drawn in the same box in every case.
                        y2_2.b("-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                J_2.a(((composer as a0.q_2).k(L2_2.a) as K2_2).k, 0L, e2.r_2.E(18), null, null, 0L, 3, 0,
                                        0L, null, null, 16744445), composer, 6, 0, 65534)
                    }
                    composerImpl.p(false)
                    // Passes dirty masked by 0xe: dirty 4 gives 4, and dirty 18 gives 2.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
