// Stands for Play services' Task (not served): a finished result or failure, handed to
// listeners on their executor.
package w6

import java.util.concurrent.Executor

class o_2 private constructor(val result: Any?, val exception: Exception?) {

    /** continueWithTask */
    fun g(executor: Executor, continuation: d4.c_2): o_2 = continuation.then(this)

    /** addOnSuccessListener */
    fun e(executor: Executor, listener: k_2): o_2 {
        if (exception == null) executor.execute { listener.onSuccess(result) }
        return this
    }

    /** addOnFailureListener */
    fun d(executor: Executor, listener: k_2): o_2 {
        if (exception != null) executor.execute { listener.onFailure(exception) }
        return this
    }

    companion object {
        fun succeeded(result: Any?) = o_2(result, null)
        fun failed(exception: Exception) = o_2(null, exception)
    }
}
