// Stands for R8's merged Task listeners (Play services, not served): kind 10 hands the result to
// a function, kind 9 resumes a String continuation with "" on failure.
package w6

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class k_2(val kind: Int, val target: Any) {
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(result: Any?) {
        if (kind == 10) (target as (Any?) -> Unit).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    fun onFailure(exception: Exception) {
        if (kind == 9) (target as Continuation<String>).resume("")
    }
}
