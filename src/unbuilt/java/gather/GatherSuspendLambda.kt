package gather

import a0.X_2
import app.coroutines.C_2
import xd.K_2

// Same as gatherAllSuspendLambda, but the collector runs in mode 0.
internal suspend fun C_2.gatherSuspendLambda(owner: GatherOwner, target: X_2) {
    // A fresh list per call keeps results from separate calls from mixing.
    val list = ArrayList<Any?>()
    K_2.m(owner.source, GatherCollector(list, target, 0))
}
