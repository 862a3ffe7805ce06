// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screens

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds the captured list state, items and enabledState, and runs its body through invokeSuspend,
 * which can stop and resume at the points recorded in label.
 */
internal class DelayedListSizeJob(
    val listState: F.E_2,
    val items: List<*>,
    val enabledState: a0.X_2<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<app.coroutines.C_2, Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 on first entry, 1 after the call to E_2.l, 2 after the scroll call; any
     * other value makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Builds a fresh instance with the same captured fields bound to the new completion; the value
     * argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedListSizeJob(listState, items, enabledState, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: app.coroutines.C_2, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as DelayedListSizeJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A false enabledState ends the job with Unit before any wait or scroll.
                if (!(enabledState.value as Boolean)) return Unit
                label = 1
                if (app.coroutines.E_2.l(350L, this) === suspended) return suspended
            }
            1 -> result.throwOnFailure()
            2 -> { result.throwOnFailure(); return Unit }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The target index is twice the list size, so 5 items give index 10.
        val i = items.size * 2
        // Set before the call, so a resume after suspension lands in branch 2 and returns Unit.
        label = 2
        if ((suspend { listState.animateScrollToItem(i) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
        return Unit
    }
}
