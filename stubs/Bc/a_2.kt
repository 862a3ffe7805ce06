// Stands for R8's merged lambda (kind 6): resumes a String continuation with an AppSet ID.
package Bc

import com.google.android.gms.appset.AppSetIdInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class a_2(val kind: Int, val target: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (target as Continuation<String>).resume((result as AppSetIdInfo?)?.id ?: "")
    }
}
