package gather

import a0.X_2
import app.coroutines.C_2
import xd.K_2

// Same as gatherSuspendLambda, but the collector runs in mode 1.
internal suspend fun C_2.gatherAllSuspendLambda(owner: GatherOwner, target: X_2) {
    // Each call starts from its own empty list, so nothing carries over.
    val list = ArrayList<Any?>()
    K_2.m(owner.source, GatherCollector(list, target, 1))
}
