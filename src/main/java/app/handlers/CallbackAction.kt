package app.handlers

/** Kind 0: a button's click that runs the given callback. */
class CallbackAction(val callback: cc.a_2, val kind: Int) : cc.a_2 {
    override fun invoke(): Any? {
        callback.invoke()
        return Ob.B_2.a
    }
}
