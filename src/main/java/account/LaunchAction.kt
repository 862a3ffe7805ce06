package account

import androidx.compose.runtime.MutableState

/** Starts the sign-in client's page through the launcher, marking the sign-in as under way in state. */
class LaunchAction(val state: MutableState<*>, val extra: MutableState<*>, val client: S6.e_2, val launcher: g.i_2<*>) : cc.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = true
        (launcher as g.i_2<Any?>).launch(client.signInIntent)
        return Ob.B_2.a
    }
}
