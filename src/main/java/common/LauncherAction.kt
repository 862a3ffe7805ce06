package common

/** Launches a result launcher with its input: kind 2 asks for the given permissions. */
class LauncherAction(val launcher: g.i_2<*>, val kind: Int, val input: Any?) : cc.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (launcher as g.i_2<Any?>).launch(input)
        return Ob.B_2.a
    }
}
