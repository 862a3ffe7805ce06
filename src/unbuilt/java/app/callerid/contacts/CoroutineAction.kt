package app.callerid.contacts

import app.coroutines.C_2

/**
 * Ignores its argument and forwards objOwner and op to I.E_2.g.
 */
class CoroutineAction(val objOwner: I.e_2, val op: Int) : suspend (C_2) -> Unit {

    override suspend fun invoke(p1: C_2) {
        I.E_2.g(objOwner, op)
    }
}
