package app.ui

import app.coroutines.E_2
import app.ui.screens.p0_2
import g2.B0_2
import g2.F0_2
import g2.G_2
import p2.J_2
import p2.O_2
import p2.y_2

/**
 * Folds the non-null entries left to right with d, starting from o_2.a. Null entries are skipped,
 * and a null result from d leaves the accumulator as it was. An empty or all-null list therefore
 * returns o_2.a.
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
    // all { } is true for an empty list, so the isEmpty check keeps an empty box out of this
    // branch. An empty box ends up holding one empty wrapper from the branch below.
    if (!children.isEmpty() && children.all { it is G_2 }) {
        for (child in children) {
            val sizeBoxChildren = (child as G_2).c
            // A size box with no children also gets a wrapper, an empty one. Afterwards every size
            // box has exactly one child.
            if (sizeBoxChildren.size != 1) {
                val wrapper: m = m2.i_2()
                wrapper.c.addAll(sizeBoxChildren)
                sizeBoxChildren.clear()
                sizeBoxChildren.add(wrapper)
            }
        }
        // Wrapping happens first, so both passes see the final tree.
        box.fixSizeBoxes()
        box.mapChildren()
        return
    }
    // Zero children also counts as "not one", so the root always ends with exactly one child.
    if (children.size != 1) {
        val wrapper: m = m2.i_2()
        wrapper.c.addAll(children)
        children.clear()
        children.add(wrapper)
    }
    box.fixSizeBoxes()
    box.mapChildren()
}

/**
 * Children are handled before their parent, so a child changed here is already updated when the
 * parent is checked. Every entry of c must be a k_2, or the casts below fail.
 */
fun m.fixSizeBoxes() {
    for (child in c) {
        if (child is m) {
            child.fixSizeBoxes()
        }
    }
    val widthModifier = c().a(null, g2.v_2.J) as m2.m?
    val wrap = s2.f_2.a
    val children = c
    // A missing J entry counts as s2.f_2 because wrap is used in its place. If so, and any child's
    // L entry holds an s2.e_2, the parent gets m2.m(s2.e_2.a).
    if ((widthModifier?.a ?: wrap) is s2.f_2 &&
        children.any { ((it as k_2).c().a(null, g2.v_2.L) as m2.m?)?.a is s2.e_2 }
    ) {
        b(c().d(m2.m(s2.e_2.a)))
    }
    // Same rule for the K and M entries, with the change applied through p0_2.r.
    val heightModifier = c().a(null, g2.v_2.K) as m2.s_2?
    if ((heightModifier?.a ?: wrap) is s2.f_2 &&
        children.any { ((it as k_2).c().a(null, g2.v_2.M) as m2.s_2?)?.a is s2.e_2 }
    ) {
        b(p0_2.r(c()))
    }
}

/**
 * Each child is replaced by the result of B0_2.y, and the recursion goes into the replacement, not
 * the original. The loop only replaces elements, so the size of c stays the same while it runs.
 */
fun m.mapChildren() {
    val transform = B0_2.y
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
        // When B0_2.w does not hold, there is no action part, and the whole modifier is kept as
        // the remainder.
        val split = if (modifier.b(B0_2.w)) {
            modifier.a(Pair(null, o_2.a), g2.v_2.H) as Pair<*, *>
        } else {
            Pair(null, modifier)
        }
        val actionModifier = split.first as f2.b_2?
        val rest = split.second as q_2
        val action = actionModifier?.a
        // An action that is not an f2.e_2 is left alone, and the child is not renamed.
        val lambdaSplit = if (action is f2.e_2) Pair(action, rest) else Pair(null, rest)
        val lambdaAction = lambdaSplit.first as f2.e_2?
        val remaining = lambdaSplit.second as q_2
        // G_2 and i2.b_2 children keep their action as it is, but their own children are still
        // visited below.
        if (lambdaAction != null && child !is G_2 && child !is i2.b_2) {
            // The key is the action's a plus the child's index in this parent: an a of "tap" at
            // index 2 gives "tap+2". The same index under different parents gives the same key,
            // which is why each key maps to a list.
            val key = lambdaAction.a + "+" + index
            val updated = f2.e_2(key, lambdaAction.b)
            actions.getOrPut(key) { ArrayList() }.add(updated)
            // The renamed action replaces the old one on the child and is added after the rest of
            // the modifier.
            child.b(remaining.d(f2.b_2(updated)))
        }
        if (child is m) {
            // Descendant entries merge into this map and append to any list already under the same
            // key. LinkedHashMap keeps keys in first-seen order.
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
        // Only a J_2 whose w equals this collector's hashCode ends the block with null. Any other
        // J_2 is rethrown unchanged.
        if (e.w != collector.hashCode()) {
            throw e
        }
        null
    }
}

fun q_2.withWrapped(element: a_2): q_2 {
    return d(d_2(element))
}
