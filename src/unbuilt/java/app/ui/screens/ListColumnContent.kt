/*
 * Lays out a column with a header row, built from the header callback and a title resource,
 * followed by a ListContentBuilder that is passed with listState to ic.J_2.a. The builder is kept
 * across passes and rebuilt when numbers, queryState, any of the three callbacks, maxItems or
 * actions reports a change. contentState reaches the builder unchanged and is not among those
 * checks.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

class ListColumnContent(
    val header: Function0<Any?>,
    val listState: F.E_2,
    val numbers: List<*>,
    val queryState: a0.X_2<Any?>,
    val onSearch: Function1<Any?, Any?>,
    val onSelect: Function1<Any?, Any?>,
    val onClose: Function1<Any?, Any?>,
    val maxItems: Int,
    val actions: androidx.navigation.NavController,
    val contentState: a0.X_2<Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a0.m
        // Low two bits equal to 2, with C() true, skip the whole column; for example p2 = 2.
        if (((p2 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            val fullWidth = androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f)
            val padding = 8f
            // Starts from full width and passes 8f, 0f, 8f and 70f with flag 2, smaller than the
            // 16f and 90f used by SecondNumberContent.
            val paddedModifier = androidx.compose.foundation.layout.b_2.k(fullWidth, padding, 0.0f, padding, 70f, 2)
            val alignment = n0.b_2.I
            val measurePolicy = E.u_2.a(E.j.c, alignment, composer, 48)
            val impl = a0.q_2(composer)
            val hash = impl.P
            val localMap = impl.m()
            val materialized = n0.a_2.d(composer, paddedModifier)
            val factory = M0.j.b
            impl.a0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.j0()
            }
            a0.d_2.X(composer, M0.j.f, measurePolicy)
            a0.d_2.X(composer, M0.j.e, localMap)
            val setHash = M0.j.g
            if (impl.O || impl.L() != hash) {
                r1.f_2.u(hash, impl, hash, setHash)
            }
            a0.d_2.X(composer, M0.j.d, materialized)
            val title = a.a_2.H(composer, 2131820725)
            com.bumptech.glide.c_2.l(0, 0, 4, composer, header, title)
            impl.W(-470309441)
            val contentChanged = impl.h(numbers) or impl.f(queryState) or impl.f(onSearch) or
                impl.f(onSelect) or impl.f(onClose) or impl.d(maxItems) or impl.h(actions)
            var content = impl.L()
            if (contentChanged || content === a0.l_2.a) {
                content = ListContentBuilder(numbers, queryState, onSearch, onSelect, onClose, maxItems, actions, contentState)
                impl.g0(content)
            }
            // Passed to ic.J_2.a as the content argument together with listState.
            val listContent = content as Function1<Any?, Any?>
            impl.p(false)
            ic.J_2.a(null, listState, null, false, null, null, null, false, listContent, composer, 0, 253)
            impl.p(true)
        }
        return Unit
    }
}
