/*
 * Reshapes a tree of widget nodes and combines modifier chains. ensureSingleChild handles a root.
 * It wraps children so that each size box, or the root itself, has exactly one child. It then runs
 * fixSizeBoxes, which recurses children first, and mapChildren, which transforms each node before
 * descending. updateLambdaActionKeys is a separate pass that renames and collects lambda actions.
 * The rest are a modifier fold, a coroutine helper that absorbs its own abort, and two
 * composables.
 */
package app.ui

import B.x0_2
import N0.y0_2
import android.view.View
import app.coroutines.E_2
import app.ui.screens.p0_2
import g2.B0_2
import g2.F0_2
import g2.G_2
import p2.J_2
import p2.O_2
import p2.y_2
import java.util.UUID

/**
 * Null entries are skipped, an empty list yields o_2.a, and a null from acc.d leaves the
 * accumulator unchanged.
 */
fun foldModifierChain(modifiers: ArrayList<q_2?>): q_2 {
    var acc: q_2 = o_2.a
    modifiers.forEach { mod ->
        mod?.let { current ->
            acc.d(current)?.let { combined ->
                acc = combined
            }
        }
    }
    return acc
}

fun ensureSingleChild(box: F0_2) {
    // Size boxes each get their content wrapped in one box; any other root content is wrapped as a whole.
    val children = box.c
    // all() is true for an empty list, so the isEmpty test sends an empty root to the second path,
    // where it gets one empty wrapper.
    if (!children.isEmpty() && children.all { it is G_2 }) {
        for (child in children) {
            val sizeBoxChildren = (child as G_2).c
            if (sizeBoxChildren.size != 1) {
                val wrapper: m = m2.i_2()
                wrapper.c.addAll(sizeBoxChildren)
                sizeBoxChildren.clear()
                sizeBoxChildren.add(wrapper)
            }
        }
        box.fixSizeBoxes()
        box.mapChildren()
        return
    }
    if (children.size != 1) {
        val wrapper: m = m2.i_2()
        wrapper.c.addAll(children)
        children.clear()
        children.add(wrapper)
    }
    box.fixSizeBoxes()
    box.mapChildren()
}

fun m.fixSizeBoxes() {
    for (child in c) {
        if (child is m) {
            child.fixSizeBoxes()
        }
    }
    // Children are fixed first so their modifiers are current when tested; this node's own
    // modifier is read under J and K, its children's under L and M.
    val widthModifier = c().a(null, g2.v_2.J) as m2.m?
    val wrap = s2.f_2.a
    val children = c
    // Example: a node with no width modifier, or one of type s2.f_2, whose child has an s2.e_2
    // width under L, gets m2.m(s2.e_2.a) appended.
    if ((widthModifier?.a ?: wrap) is s2.f_2 &&
        children.any { ((it as k_2).c().a(null, g2.v_2.L) as m2.m?)?.a is s2.e_2 }
    ) {
        b(c().d(m2.m(s2.e_2.a)))
    }
    val heightModifier = c().a(null, g2.v_2.K) as m2.s_2?
    if ((heightModifier?.a ?: wrap) is s2.f_2 &&
        children.any { ((it as k_2).c().a(null, g2.v_2.M) as m2.s_2?)?.a is s2.e_2 }
    ) {
        b(p0_2.r(c()))
    }
}

fun m.mapChildren() {
    val transform = B0_2.y
    // The mapped node replaces the child before recursion, so recursion descends into the mapped
    // node.
    c.forEachIndexed { index, child ->
        val mapped = transform.invoke(child as k_2) as k_2
        c[index] = mapped
        if (mapped is m) {
            mapped.mapChildren()
        }
    }
}

// Gives every lambda action a key suffixed with its child index and collects them by key.
fun m.updateLambdaActionKeys(): LinkedHashMap<String, MutableList<f2.e_2>> {
    val children = c
    val actions = LinkedHashMap<String, MutableList<f2.e_2>>()
    children.forEachIndexed { index, item ->
        val child = item as k_2
        val modifier = child.c()
        // When b(B0_2.w) holds, the lookup under g2.v_2.H yields the action part and the rest;
        // otherwise the whole modifier is the rest.
        val split = if (modifier.b(B0_2.w)) {
            modifier.a(Pair(null, o_2.a), g2.v_2.H) as Pair<*, *>
        } else {
            Pair(null, modifier)
        }
        val actionModifier = split.first as f2.b_2?
        val rest = split.second as q_2
        val action = actionModifier?.a
        val lambdaSplit = if (action is f2.e_2) Pair(action, rest) else Pair(null, rest)
        val lambdaAction = lambdaSplit.first as f2.e_2?
        val remaining = lambdaSplit.second as q_2
        if (lambdaAction != null && child !is G_2 && child !is i2.b_2) {
            // Example: action key "tap" on the child at index 2 becomes "tap+2"; G_2 and i2.b_2
            // children keep their action.
            val key = lambdaAction.a + "+" + index
            val updated = f2.e_2(key, lambdaAction.b)
            actions.getOrPut(key) { ArrayList() }.add(updated)
            child.b(remaining.d(f2.b_2(updated)))
        }
        // Nested indices restart at 0, and entries with equal keys from any level go into the same
        // list.
        if (child is m) {
            for ((key, value) in child.updateLambdaActionKeys()) {
                actions.getOrPut(key) { ArrayList() }.addAll(value)
            }
        }
    }
    return actions
}

// Runs the block in its own scope; an abort raised for this collector ends it with null.
suspend fun runUntilAborted(source: N7.g_2, collector: y_2): Any? {
    return try {
        E_2.k(O_2(collector, source, null))
    } catch (e: J_2) {
        // Only a J_2 whose w equals this collector's hash counts as this run's abort; others
        // propagate.
        if (e.w != collector.hashCode()) {
            throw e
        }
        null
    }
}

fun q_2.withWrapped(element: a_2): q_2 {
    return d(d_2(element))
}

fun DialogWindow(onDismissRequest: Bc.c_2, properties: l1.o_2, content: i0.a_2, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(-2032877254)
    // onDismissRequest adds 4 or 2 and properties 32 or 16; content is not checked, so the 128 bit
    // for 146 must come from the caller.
    val dirty = changed or (if (impl.h(onDismissRequest)) 4 else 2) or (if (impl.f(properties)) 32 else 16)
    if ((dirty and 0x93) == 146 && impl.C()) {
        impl.P()
    } else {
        val view = impl.k(androidx.compose.ui.platform.LocalView) as View
        val density = impl.k(y0_2.f) as h1.b_2
        val layoutDirection = impl.k(y0_2.l) as h1.k_2
        val compositionContext = a0.d_2.S(impl)
        val currentContent = a0.d_2.T(content, impl)
        val dialogId = e9.e_2.z(arrayOf<Any>(), null, l1.c_2.w, impl, 3072, 6) as UUID
        val invalid = impl.f(view) or impl.f(density)
        var wrapperSlot = impl.L()
        val empty = a0.l_2.a
        // The wrapper is rebuilt only when the view or density check returns true or the slot is
        // empty; other arguments reach it through the update block below.
        if (invalid || wrapperSlot == empty) {
            val created = l1.p_2(onDismissRequest, properties, view, layoutDirection, density, dialogId)
            wrapperSlot = created
            val dialogContent = i0.a_2(Y.y_2(2, currentContent), true, 488261145)
            val dialogLayout = created.B
            dialogLayout.setParentCompositionContext(compositionContext)
            dialogLayout.E.value = dialogContent
            dialogLayout.G = true
            // Before d() runs, the layout needs a non-null y or an attached window.
            if (dialogLayout.y == null && !dialogLayout.isAttachedToWindow()) {
                throw IllegalStateException(
                    "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
                )
            }
            dialogLayout.d()
            impl.g0(wrapperSlot)
        }
        val wrapper = wrapperSlot as l1.p_2
        val wrapperChanged = impl.h(wrapper)
        var disposeSlot = impl.L()
        if (wrapperChanged || disposeSlot == empty) {
            disposeSlot = l1.a_2(wrapper, 0)
            impl.g0(disposeSlot)
        }
        a0.d_2.c(wrapper, disposeSlot as cc.k_2, impl)
        // Comparing against 4 and 32 tests for the bits the h and f checks set on true, so a
        // changed onDismissRequest or properties value rebuilds the update block.
        val updateChanged = impl.h(wrapper) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
            impl.f(layoutDirection)
        var updateSlot = impl.L()
        if (updateChanged || updateSlot == empty) {
            updateSlot = M.F_2(wrapper, onDismissRequest, properties, layoutDirection, 4)
            impl.g0(updateSlot)
        }
        a0.d_2.h(updateSlot as cc.a_2, impl)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = x0_2(onDismissRequest, properties, content, changed, 9)
    }
}

fun SimpleLayout(modifier: n0.q_2, content: i0.a_2, composer: a0.m, changed: Int) {
    val impl = a0.q_2(composer)
    impl.Y(-1177876616)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.C()) {
        impl.P()
    } else {
        val measurePolicy = l1.d_2.b
        val keyHash = impl.P
        val locals = impl.m()
        val materialized = n0.a_2.d(impl, modifier)
        val constructor = M0.j.b
        // Only content bits reach the call below: (layoutFlags shr 6) and 0xe reduces to (dirty
        // shr 3) and 0xe, so dirty 0x20 gives 4.
        val layoutFlags = (((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380)) or 6)
        impl.a0()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.j0()
        }
        a0.d_2.X(impl, M0.j.f, measurePolicy)
        a0.d_2.X(impl, M0.j.e, locals)
        val setKeyHash = M0.j.g
        if (impl.O || impl.L() != keyHash) {
            r1.f_2.u(keyHash, impl, keyHash, setKeyHash)
        }
        a0.d_2.X(impl, M0.j.d, materialized)
        content.invoke(impl.composer, (layoutFlags shr 6) and 0xe)
        impl.p(true)
    }
    val scope = impl.u()
    if (scope != null) {
        scope.d = F.l_2(modifier, content, changed, 13)
    }
}

/**
 * The high 32 bits become the first int and the low 32 bits the second, so 0x0000000500000003
 * gives 5 and 3.
 */
fun packedIntsFromLong(l: Long) = u_2.m((l shr 32).toInt(), l.toInt())
