/*
 * Implements five unrelated one-argument callbacks, with mode choosing which one runs and what
 * capturedValue is cast to. Mode 0 filters the view model's call log by status and emits the
 * result. Mode 1 sets semantics on a receiver, mode 2 sets a flag, and mode 3 stores a list in a
 * reference. Every other mode accepts text field edits up to a length limit. Each branch returns
 * Unit, and a capturedValue of the wrong type for its mode throws ClassCastException.
 */
package app.actions

import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.secondnumber.CallLog
import com.gartenia.callerid.model.secondnumber.CallsLogResponse
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.input.TextFieldValue
import java.io.IOException
import kotlin.jvm.internal.Ref

class FilterCallsLambda(private val mode: Int, private val capturedValue: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val filter = p1 as String
                val vm = capturedValue as SecondNumberViewModel
                // With filter "all" the current verifyResult value is emitted as is. Any other
                // string, such as "x", keeps only the calls whose status equals "x", and null
                // entries never match.
                val isAll = filter == "all"
                val result = vm.contactSaveResult
                val callsState = vm.verifyResult
                result.tryEmit(if (isAll) callsState.value else {
                    val resp = callsState.value as CallsLogResponse?
                    if (resp != null) {
                        val callsList = (callsState.value as CallsLogResponse?)?.calls

                        val filtered = callsList?.let { calls ->
                            var tmp = ArrayList<CallLog>()
                            for (call in calls) {
                                if (call?.status == filter) {
                                    tmp.add(call)
                                }
                            }
                            tmp
                        }
                        // The copy keeps every other field of the response. calls becomes null
                        // when the response had no call list.
                        resp.copy(calls = filtered)
                    } else null
                })
                return Unit
            }

            1 -> {
                val builder = p1 as SemanticsPropertyReceiver
                builder.contentDescription = capturedValue as String
                builder.role = Role.Image
                return Unit
            }

            2 -> {
                p1 as IOException?
                (capturedValue as u4.f_2).F = true
                return Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                (capturedValue as Ref.ObjectRef<Any?>).element = p1 as List<*>?
                return Unit
            }

            else -> {
                // For example, a 13-character edit is dropped without calling the captured
                // callback.
                val result = p1 as TextFieldValue
                // Only accept input of at most 12 characters
                if (result.text.length <= 12) {
                    @Suppress("UNCHECKED_CAST")
                    (capturedValue as (Any?) -> Any?).invoke(result)
                }
                return Unit
            }
        }
    }
}
