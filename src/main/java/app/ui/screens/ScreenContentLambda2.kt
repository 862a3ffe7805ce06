/*
 * Draws one of six Jetpack Compose layouts, chosen by caseIndex, and is called as a two-argument
 * function whose first argument is cast to a0.m and whose second is read as a Number. The three
 * captured values have a different type and role in each branch, so a caller must pair the case
 * index with matching captures. Cases 0 to 4 come from the primary constructor. The secondary
 * constructor always yields case 5, which falls to the else branch. Every branch builds its layout
 * nodes in the same fixed sequence and caches its callback lambdas in composer slots.
 */
package app.ui.screens

import E.r0_2
import E.t0_2

import N0.y0_2

import Y.C0_2
import Y.K2_2
import Y.L2_2
import Y.y2_2

import a0.Q0_2
import a0.R0_2

import android.content.res.Configuration

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.ui.platform.LocalConfiguration

import app.calllog.widget.ClickActionLambda as ActionLambda
import app.actions.DelegatingAction as CallbackLambda
import app.handlers.StringTextComposable as CommonLambda
import app.ui.components.Buttons
import app.ui.components.ComponentLambda
import app.ui.components.ListViews
import app.ui.components.ScreenViews
import app.callerid.contact.UserActions as DialogLambda
import app.callerid.contacts.StateSetterAction as StateLambda
import app.ui.theme.AppColors
import app.search.SearchViewModel as ScreenViewModel

import com.gartenia.callerid.model.lorviTec.Entity
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo

/**
 * Composable content shared by several screens; [caseIndex] selects which content is emitted.
 */
class ScreenContentLambda2(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders the arguments so that the Function0 becomes capturedFirst, the Function1
     * capturedSecond and the a0.X_2 capturedThird, and fixes caseIndex at 5. Those are exactly the
     * casts the else branch makes, so values built here only ever reach that branch.
     */
    constructor(capturedSecond: Function1<*, *>, capturedThird: a0.X_2<*>, capturedFirst: Function0<*>) :
        this(capturedFirst, capturedSecond, capturedThird, 5)

    /**
     * Always returns Unit, so callers get nothing back. A caseIndex of 5 or more, or a negative
     * one, falls to the else branch, and each branch casts the captured values without checking
     * them. A wrong capture type therefore throws ClassCastException at the first cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every branch starts with the same skip test. Only the low two bits of second count, and
        // only the value 2 allows skipping.
        when (this.caseIndex) {
            0 -> {
                // Worked values for the skip test: second = 6 gives 6 and 3 = 2, so the branch can
                // skip when q_2(composer).C() is true; second = 3 or 0 gives 3 or 0, so the
                // content is always emitted.
                val composer = first as a0.m
                // Skip when the composer reports that nothing has to be recomposed
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // A column whose modifier comes from c_2.e(..., 1.0f) followed by b_2.k. Of
                    // the four floats passed to b_2.k, only the fourth, 70f, is non-zero.
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        70f,
                        7
                    )
                    val centerAlignment = n0.b_2.I
                    val columnPolicy = E.u_2.a(E.j.c, centerAlignment, composer, 48)
                    val composerImpl = a0.q_2(composer)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = n0.a_2.d(composer, columnModifier)
                    val nodeFactory = M0.j.b
                    // Every layout node in this file is built in this order. First the value of P
                    // and the result of m() are read and the modifier is materialized, and only
                    // then is a0() called. After that, l(nodeFactory) runs when O is set and j0()
                    // runs otherwise. The X calls then store the policy, the local map and the
                    // materialized modifier.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, columnPolicy)
                    a0.d_2.X(composer, M0.j.e, localMap)
                    val setCompositeKeyHash = M0.j.g
                    // r1.f_2.u is called only when O is set or when L() differs from the value of
                    // P read before a0(). If O is false and the value is unchanged, that write is
                    // skipped.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materializedModifier)
                    // capturedFirst must be a Function0 here. It is the only place case 0 uses it.
                    com.bumptech.glide.c_2.l(0, 0, 6, composer, this.capturedFirst as Function0<*>, null)
                    // Each W(...) call in this file is later matched by one p(false), and each
                    // a0() by one p(true). Keep both counts balanced when adding or removing
                    // calls.
                    composerImpl.W(1725267412)
                    val onItem = this.capturedSecond as Function1<*, *>
                    val onItemChanged = composerImpl.f(onItem)
                    val items = capturedThird
                    val changed = onItemChanged or composerImpl.h(items)
                    // The list-content lambda is rebuilt only when f reports onItem changed, h
                    // reports the items changed, or the slot still holds the a0.l_2.a sentinel.
                    // Otherwise the instance stored earlier through g0 is reused.
                    var listContent = composerImpl.L()
                    if (changed || listContent == a0.l_2.a) {
                        listContent = app.ui.screens.CallbackLambda(items, 0, onItem)
                        composerImpl.g0(listContent)
                    }
                    // The cached slot value is cast to a LazyListScope receiver function. Only the
                    // CallbackLambda built above, with tag 0, is ever stored here, so the cast
                    // holds.
                    val content = listContent as Function1<androidx.compose.foundation.lazy.LazyListScope, Any?>
                    composerImpl.p(false)
                    // All optional arguments are null or false; only the content lambda and the
                    // composer are passed through.
                    ic.J_2.a(null, null, null, false, null, null, null, false, content, composer, 0, 255)
                    // This p(true) matches the single a0() in case 0.
                    composerImpl.p(true)
                }
            }
            // Case 1: capturedFirst is an E.k0_2, capturedSecond is an a0.X_2 that holds an
            // Entity, and capturedThird is a NavController. The content is two nested columns,
            // followed by a box that contains a row with the bottom panel.
            1 -> {
                val composer = first as a0.m
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = n0.n_2.a
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // capturedFirst is combined with the c_2.c element through b_2.g to form the
                    // outer column's modifier.
                    val outerModifier = androidx.compose.foundation.layout.b_2.g(fillMaxSize, this.capturedFirst as E.k0_2)
                    val columnArrangement = E.j.c
                    val startAlignment = n0.b_2.H
                    val outerPolicy = E.u_2.a(columnArrangement, startAlignment, composer, 0)
                    val composerImpl = a0.q_2(composer)
                    val outerHash = composerImpl.P
                    val outerLocalMap = composerImpl.m()
                    val outerMaterialized = n0.a_2.d(composer, outerModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, setMeasurePolicy, outerPolicy)
                    val setLocalMap = M0.j.e
                    a0.d_2.X(composer, setLocalMap, outerLocalMap)
                    val setCompositeKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != outerHash) {
                        r1.f_2.u(outerHash, composerImpl, outerHash, setCompositeKeyHash)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composer, setModifier, outerMaterialized)
                    // The inner column adds ListViews insets to the same fillMaxSize element, then
                    // applies b_2.h with 10f.
                    val innerModifier = androidx.compose.foundation.layout.b_2.h(
                        ListViews.applyInsets(fillMaxSize, ListViews.screenInsets(composer)),
                        10f
                    )
                    val innerPolicy = E.u_2.a(columnArrangement, startAlignment, composer, 0)
                    val innerHash = composerImpl.P
                    val innerLocalMap = composerImpl.m()
                    val innerMaterialized = n0.a_2.d(composer, innerModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, innerPolicy)
                    a0.d_2.X(composer, setLocalMap, innerLocalMap)
                    if (composerImpl.O || composerImpl.L() != innerHash) {
                        r1.f_2.u(innerHash, composerImpl, innerHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, innerMaterialized)
                    val entityState = this.capturedSecond as a0.X_2<*>
                    // ComponentLambda receives the same entityState that is read below. It is
                    // wrapped by i0.b_2.c under a fixed key so that the same group is found on
                    // every pass.
                    E.N_2.a(
                        null,
                        E.j.g,
                        E.j.e,
                        0,
                        0,
                        null,
                        i0.b_2.c(-1983069741, ComponentLambda(0, entityState), composer),
                        composer,
                        1573296,
                        57
                    )
                    // A spacer of height 20f separates the header from the description lines.
                    E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifier, 20f))
                    composerImpl.W(1822476601)
                    // A null entity throws at the !! on the next line. A null description is
                    // replaced by an empty map, so it simply emits no lines.
                    val entity = entityState.value as Entity?
                    val description = entity!!.description
                    // One text line per "key: value" pair of the entity description
                    for (entry in (description ?: emptyMap())) {
                        val line = "${entry.key}: ${entry.value}"
                        val typographyLocal: R0_2 = L2_2.a
                        // Every line uses the k field of the K2_2 read from L2_2.a. With 65534 as
                        // the last argument, only the line text and the style differ from the
                        // defaults here.
                        y2_2.b(line, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composerImpl.k(typographyLocal) as K2_2).k,
                            composer, 0, 0, 65534)
                    }
                    // Matches W(1822476601) above; the description loop is the only thing between
                    // them.
                    composerImpl.p(false)
                    val bottomAlignment = n0.b_2.C
                    // The bottom padding scales with the screen. For example, screenHeightDp = 800
                    // gives 800 / 10.0f = 80f, and 640 gives 64f. A horizontal 12f comes from
                    // b_2.j.
                    val boxModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(modifier, 12f, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        (composerImpl.k(LocalConfiguration) as Configuration).screenHeightDp / 10.0f,
                        7
                    )
                    // The box aligns its child with n0.b_2.C, and false is passed as the second
                    // argument.
                    val boxPolicy = E.o_2.e(bottomAlignment, false)
                    val boxHash = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxMaterialized = n0.a_2.d(composer, boxModifier)
                    val boxNodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(boxNodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val boxSetMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, boxSetMeasurePolicy, boxPolicy)
                    val boxSetLocalMap = M0.j.e
                    a0.d_2.X(composer, boxSetLocalMap, boxLocalMap)
                    val boxSetCompositeKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != boxHash) {
                        r1.f_2.u(boxHash, composerImpl, boxHash, boxSetCompositeKeyHash)
                    }
                    val boxSetModifier = M0.j.d
                    a0.d_2.X(composer, boxSetModifier, boxMaterialized)
                    // A full-width row (c_2.e with 1.0f) that holds only the bottom panel.
                    val rowArrangement = E.j.b
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val rowPolicy: r0_2 = E.p0_2.b(rowArrangement, n0.b_2.E, composer, 6)
                    val rowHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composer, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(boxNodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, boxSetMeasurePolicy, rowPolicy)
                    a0.d_2.X(composer, boxSetLocalMap, rowLocalMap)
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        r1.f_2.u(rowHash, composerImpl, rowHash, boxSetCompositeKeyHash)
                    }
                    a0.d_2.X(composer, boxSetModifier, rowMaterialized)
                    // capturedThird must be a NavController for this branch.
                    ScreenViews.BottomPanel(false, false, this.capturedThird as androidx.navigation.NavController, composer, 48, 1)
                    // Case 1 opens four nodes (outer column, inner column, box and row). This
                    // single call passes four true flags in place of four separate p(true) calls.
                    N0.N_2.o(composerImpl, true, true, true, true)
                }
            }
            // Case 2: capturedFirst is a list state, capturedSecond is a NavController, and
            // capturedThird is a Boolean state that chooses between the protobuf helper call and
            // the list.
            2 -> {
                val composer = first as a0.m
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // The bottom box and row below are emitted in both branches of this test, so
                    // the panel shows whatever the Boolean is.
                    if ((this.capturedThird as a0.X_2<*>).value as Boolean) {
                        val composerImpl = a0.q_2(composer)
                        // When the Boolean is true, this call with its fixed key is the only
                        // content emitted above the bottom panel.
                        androidx.datastore.preferences.protobuf.O_2.o(1984748334, 0, composerImpl, composerImpl, false)
                    } else {
                        val composerImpl = a0.q_2(composer)
                        composerImpl.W(1984823695)
                        val itemsState: Q0_2<*> = this.capturedFirst as a0.X_2<*>
                        // An empty list falls through to the EmptyState branch. The list is read
                        // from the state once for this test and again for the ItemList call.
                        if (!(itemsState.value as List<*>).isEmpty()) {
                            composerImpl.W(1984879588)
                            val items = itemsState.value as List<*>
                            composerImpl.W(341125961)
                            val itemsChanged = composerImpl.f(itemsState)
                            val navController = this.capturedSecond as androidx.navigation.NavController
                            val changed = itemsChanged or composerImpl.h(navController)
                            var onItem = composerImpl.L()
                            // The item callback is rebuilt when f(itemsState) or h(navController)
                            // reports a change, or on the first pass while the slot holds the
                            // sentinel. Tag 3 selects the CallbackLambda behaviour that uses both
                            // values.
                            if (changed || onItem == a0.l_2.a) {
                                onItem = app.ui.screens.CallbackLambda(navController, 3, itemsState)
                                composerImpl.g0(onItem)
                            }
                            val itemCallback = onItem as Function1<*, *>
                            // Three W calls were opened in this path (1984823695, 1984879588 and
                            // 341125961). This p(false) and the two after ItemList close them in
                            // reverse order.
                            composerImpl.p(false)
                            ListViews.ItemList(items, itemCallback, composerImpl, 0)
                            composerImpl.p(false)
                        } else {
                            // The empty path opens one group of its own and closes it right away.
                            // The p(false) after the if/else then closes the outer W(1984823695).
                            composerImpl.W(1985317060)
                            ScreenViews.EmptyState(null, composerImpl, 0, 1)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                    val bottomAlignment = n0.b_2.C
                    val modifier = n0.n_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.j(modifier, 12f, 0.0f, 2)
                    val configurationLocal = LocalConfiguration
                    val composerImpl = a0.q_2(composer)
                    // Same bottom inset as case 1: the screen height in dp divided by 10, for
                    // example 720 gives 72f.
                    val boxModifier = androidx.compose.foundation.layout.b_2.k(
                        paddedModifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        (composerImpl.k(configurationLocal) as Configuration).screenHeightDp / 10.0f,
                        7
                    )
                    val boxPolicy = E.o_2.e(bottomAlignment, false)
                    val boxHash = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxMaterialized = n0.a_2.d(composerImpl, boxModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocalMap = M0.j.e
                    a0.d_2.X(composerImpl, setLocalMap, boxLocalMap)
                    val setCompositeKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != boxHash) {
                        r1.f_2.u(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composerImpl, setModifier, boxMaterialized)
                    val rowArrangement = E.j.b
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val rowPolicy: r0_2 = E.p0_2.b(rowArrangement, n0.b_2.E, composerImpl, 6)
                    val rowHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composerImpl, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composerImpl, setMeasurePolicy, rowPolicy)
                    a0.d_2.X(composerImpl, setLocalMap, rowLocalMap)
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        r1.f_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composerImpl, setModifier, rowMaterialized)
                    // Here capturedSecond doubles as the NavController for both the item callback
                    // and the panel.
                    ScreenViews.BottomPanel(false, false, this.capturedSecond as androidx.navigation.NavController, composerImpl, 48, 1)
                    // These two p(true) calls match the a0() of the box and of the row, innermost
                    // first.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            // Case 3 draws a confirm button and a cancel button, 8f apart. capturedFirst is a
            // SearchViewModel, and capturedSecond and capturedThird are two separate a0.X_2
            // states.
            3 -> {
                val composer = first as a0.m
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // Both button labels come from string resources through a.a_2.H. The ids are
                    // used as they stand.
                    val confirmText = a.a_2.H(composer, 2131820732)
                    val composerImpl = a0.q_2(composer)
                    composerImpl.W(-134084629)
                    val viewModel = this.capturedFirst as ScreenViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    val firstState = this.capturedSecond as a0.X_2<*>
                    val changed = viewModelChanged or composerImpl.f(firstState)
                    var onConfirm = composerImpl.L()
                    val empty = a0.l_2.a
                    val secondState = this.capturedThird as a0.X_2<*>
                    // Only the view model and firstState take part in the change check.
                    // secondState is captured whenever the lambda is built, which happens when
                    // either of those two changes or the slot is empty.
                    if (changed || onConfirm == empty) {
                        onConfirm = DialogLambda(viewModel, secondState, firstState, 0)
                        composerImpl.g0(onConfirm)
                    }
                    val confirmAction = onConfirm as Function0<*>
                    composerImpl.p(false)
                    val colorSchemeLocal: R0_2 = Y.m0_2.a
                    // The confirm button takes the o and n fields of the Y.k0_2 read from
                    // Y.m0_2.a. The cancel button below passes 0L where confirm passes o, and
                    // passes o where confirm passes n.
                    Buttons.ActionButton(confirmText, confirmAction, null, (composerImpl.k(colorSchemeLocal) as Y.k0_2).o, 0.0f,
                        (composerImpl.k(colorSchemeLocal) as Y.k0_2).n, null, null, 0L, false, false, null, null, 0.0f,
                        composerImpl, 0, 0, 16340)
                    // The 8f spacer sits between the two buttons and is built from the n0.n_2.a
                    // modifier.
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8f))
                    val cancelText = a.a_2.H(composerImpl, 2131820675)
                    composerImpl.W(-134064774)
                    var onCancel = composerImpl.L()
                    // The cancel lambda has no change check, so it is built once with tag 19 and
                    // reused on every later pass. It stays bound to the secondState it first saw.
                    if (onCancel == empty) {
                        onCancel = StateLambda(19, secondState)
                        composerImpl.g0(onCancel)
                    }
                    val cancelAction = onCancel as Function0<*>
                    composerImpl.p(false)
                    Buttons.ActionButton(cancelText, cancelAction, null, 0L, 0.0f, (composerImpl.k(colorSchemeLocal) as Y.k0_2).o,
                        null, null, 0L, false, false, null, null, 0.0f, composerImpl, 24624, 0, 16332)
                }
            }
            // Case 4 draws one row: the country flag, an optional number text, a spacer and a copy
            // icon. capturedFirst and capturedThird are Strings, and capturedSecond is a
            // ContactInfo.
            4 -> {
                val composer = first as a0.m
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = n0.n_2.a
                    // A full-width row. b_2.i is given 10f and 14f, and the children are placed
                    // with n0.b_2.F.
                    val rowModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        10f,
                        14f
                    )
                    val centerVertically = n0.b_2.F
                    val rowPolicy: r0_2 = E.p0_2.b(E.j.a, centerVertically, composer, 48)
                    val composerImpl = a0.q_2(composer)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = n0.a_2.d(composer, rowModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, rowPolicy)
                    a0.d_2.X(composer, M0.j.e, localMap)
                    val setCompositeKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materializedModifier)
                    val rowScope = t0_2.a
                    // Only the third Country field is filled, from capturedFirst; the other three
                    // are empty strings.
                    val country = Country("", "", this.capturedFirst as String, "")
                    val flagSize = 25f
                    val iconSize = flagSize
                    // The flag and the icon both use 25f, so the two ends of the row stay the same
                    // size.
                    AppUtils.CountryFlag(country, flagSize, null, composer, 48, 4)
                    composerImpl.W(840039203)
                    // The number is always laid out left-to-right
                    if ((this.capturedSecond as ContactInfo).number != null) {
                        // A non-null number only decides whether text appears. The text shown is
                        // capturedThird, not the number field itself.
                        a0.d_2.a(
                            y0_2.l.provides(h1.k_2.Ltr),
                            i0.b_2.c(1594705553, CommonLambda(this.capturedThird as String, 17), composer),
                            composer,
                            56
                        )
                    }
                    composerImpl.p(false)
                    // rowScope.a with 1.0f is applied to the spacer, which places it between the
                    // number text and the icon.
                    E.b_2.b(composer, rowScope.a(modifier, 1.0f))
                    // The icon comes from Vd.d_2.n() and its content description is "Copy number".
                    // No click handler is passed in this call.
                    C0_2.a(Vd.d_2.n(), "Copy number", androidx.compose.foundation.layout.c_2.m(modifier, iconSize), 0L, composer,
                        432, 8)
                    // Matches the single a0() of the row. The W(840039203) group was already
                    // closed before the spacer.
                    composerImpl.p(true)
                }
            }
            else -> {
                // Case 5 and any other index: a row with a confirm cell and a cancel cell.
                // capturedFirst is the dismiss Function0, capturedSecond is the select Function1,
                // and capturedThird is the selection state.
                val composer = first as a0.m
                if (((second as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = n0.n_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val startArrangement = E.j.a
                    val topAlignment = n0.b_2.E
                    val rowPolicy: r0_2 = E.p0_2.b(startArrangement, topAlignment, composer, 0)
                    val composerImpl = a0.q_2(composer)
                    val rowHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = n0.a_2.d(composer, rowModifier)
                    val nodeFactory = M0.j.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = M0.j.f
                    a0.d_2.X(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = M0.j.e
                    a0.d_2.X(composer, setLocalMap, rowLocalMap)
                    val setCompositeKeyHash = M0.j.g
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        r1.f_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = M0.j.d
                    a0.d_2.X(composer, setModifier, rowMaterialized)
                    val rowScope = t0_2.a
                    // The confirm cell gets 1.8f and the cancel cell 1.0f, both through
                    // rowScope.a. Only these two values differ between the two cells' modifiers.
                    val confirmModifier = rowScope.a(modifier, 1.8f)
                    val confirmPolicy: r0_2 = E.p0_2.b(startArrangement, topAlignment, composer, 0)
                    val confirmHash = composerImpl.P
                    val confirmLocalMap = composerImpl.m()
                    val confirmMaterialized = n0.a_2.d(composer, confirmModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, confirmPolicy)
                    a0.d_2.X(composer, setLocalMap, confirmLocalMap)
                    if (composerImpl.O || composerImpl.L() != confirmHash) {
                        r1.f_2.u(confirmHash, composerImpl, confirmHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, confirmMaterialized)
                    val confirmText = a.a_2.H(composer, 2131821245)
                    composerImpl.W(-1466087821)
                    val onSelect = this.capturedSecond as Function1<*, *>
                    val onSelectChanged = composerImpl.f(onSelect)
                    val selectionState = this.capturedThird as a0.X_2<*>
                    val changed = onSelectChanged or composerImpl.f(selectionState)
                    var onConfirm = composerImpl.L()
                    val empty = a0.l_2.a
                    // The confirm lambda is rebuilt when either onSelect or selectionState reports
                    // a change through f, or on the first pass. Tag 17 is given to ActionLambda
                    // along with both values.
                    if (changed || onConfirm == empty) {
                        onConfirm = ActionLambda(onSelect, 17, selectionState)
                        composerImpl.g0(onConfirm)
                    }
                    val confirmAction = onConfirm as Function0<*>
                    composerImpl.p(false)
                    // The confirm button is the only one in this file whose colour comes from
                    // AppColors.accent rather than the Y.k0_2 fields.
                    Buttons.ActionButton(confirmText, confirmAction, null, AppColors.accent, 0.0f, 0L, null, null, 0L, false, false,
                        null, null, 0.0f, composer, 3072, 0, 16372)
                    // Closes the confirm cell before the cancel cell is opened, so the two cells
                    // are siblings inside the row.
                    composerImpl.p(true)
                    val cancelModifier = rowScope.a(modifier, 1.0f)
                    val cancelPolicy: r0_2 = E.p0_2.b(startArrangement, topAlignment, composer, 0)
                    val cancelHash = composerImpl.P
                    val cancelLocalMap = composerImpl.m()
                    val cancelMaterialized = n0.a_2.d(composer, cancelModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    a0.d_2.X(composer, setMeasurePolicy, cancelPolicy)
                    a0.d_2.X(composer, setLocalMap, cancelLocalMap)
                    if (composerImpl.O || composerImpl.L() != cancelHash) {
                        r1.f_2.u(cancelHash, composerImpl, cancelHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, setModifier, cancelMaterialized)
                    // Same cancel resource id as in case 3.
                    val cancelText = a.a_2.H(composer, 2131820675)
                    composerImpl.W(-1466077319)
                    val onDismiss = this.capturedFirst as Function0<*>
                    val onDismissChanged = composerImpl.f(onDismiss)
                    var onCancel = composerImpl.L()
                    // Unlike case 3, this cancel lambda is rebuilt whenever onDismiss changes, so
                    // a new dismiss callback from the caller takes effect. Tag 21 is passed with
                    // it.
                    if (onDismissChanged || onCancel == empty) {
                        onCancel = CallbackLambda(onDismiss, 21)
                        composerImpl.g0(onCancel)
                    }
                    val cancelAction = onCancel as Function0<*>
                    composerImpl.p(false)
                    val colorSchemeLocal: R0_2 = Y.m0_2.a
                    // Like the case 3 cancel button, this passes 0L in the first colour slot and
                    // the o field in the second.
                    Buttons.ActionButton(cancelText, cancelAction, null, 0L, 0.0f, (composerImpl.k(colorSchemeLocal) as Y.k0_2).o,
                        null, null, 0L, false, false, null, null, 0.0f, composer, 24576, 0, 16332)
                    // The first p(true) ends the cancel cell and the second ends the outer row,
                    // matching the three a0() calls in this branch.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }
        // Every branch returns Unit from here.
        return Unit
    }
}
