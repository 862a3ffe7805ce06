package r9

import app.callerid.ui3.PushOptInToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One-argument callbacks by kind: 4, the notifications switch, opts the push subscription in or out. */
class h_2(private val kind: Int) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val job = PushOptInToggle(value as Boolean, null) as suspend CoroutineScope.() -> Unit
                CoroutineScope(Dispatchers.Default).launch(block = job)
            }
        }
        return Unit
    }
}
