package actions

import androidx.compose.runtime.State

/** Kind 4: a button's label, the text of what its state holds. */
class LabelContent(val kind: Int, val state: State<*>) : cc.n_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as a0.m
        if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            Y.y2_2.b(state.value.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Ob.B_2.a
    }
}
