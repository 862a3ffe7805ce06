package app.handlers

/** Kind 5: a menu entry's text, drawn as a plain Text of the label. */
class TextContent(val label: String, val kind: Int) : cc.n_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as a0.m
        if (((o1 as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            Y.y2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Ob.B_2.a
    }
}
