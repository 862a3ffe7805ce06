package app.actions

import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * mode picks one of five unrelated behaviours. capturedValue must have the type that branch casts
 * to, or a ClassCastException is thrown.
 */
class FilterCallsLambda(private val mode: Int, private val capturedValue: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val filter = p1 as String
                val vm = capturedValue as SecondNumberViewModel
                // "all" publishes the call log unchanged. Any other value keeps only calls whose
                // status equals it exactly.
                val isAll = filter == "all"
                val result = vm.getContactSaveResult()
                val callsState = vm.getCallLogs()
                result.k(if (isAll) callsState.value else {
                    val resp = callsState.value as CallsLogResponse?
                    if (resp != null) {
                        val callsList = (callsState.value as CallsLogResponse?)?.calls

                        val filtered = callsList?.let { calls ->
                            var tmp = ArrayList<CallLog?>()
                            for (call in calls) {
                                // Null entries never match, because filter is a non-null String.
                                if (call?.status == filter) {
                                    tmp.add(call)
                                }
                            }
                            tmp
                        }
                        // copy keeps the other response fields. A null calls list stays null.
                        resp.copy(calls = filtered)
                    } else null
                })
                return Unit
            }

            1 -> {
                val builder = p1 as T0.j
                T0.s_2.d(builder, capturedValue as String)
                T0.s_2.e(builder, 5)
                return Unit
            }

            2 -> {
                // This only checks the argument's type. The exception itself is ignored and just
                // the flag is set.
                p1 as IOException?
                (capturedValue as u4.f_2).F = true
                return Unit
            }

            3 -> {
                // A null argument stores null.
                @Suppress("UNCHECKED_CAST")
                (capturedValue as Ref.ObjectRef<Any?>).element = p1 as List<*>?
                return Unit
            }

            else -> {
                val result = p1 as b1.y_2
                // Only accept input of at most 12 characters
                if (result.a.v.length <= 12) {
                    @Suppress("UNCHECKED_CAST")
                    (capturedValue as (Any?) -> Any?).invoke(result)
                }
                return Unit
            }
        }
    }
}
