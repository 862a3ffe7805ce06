// Stands for a merged holder of library statics as the shrunk build names it (e0.k_2): i =
// Modifier.clickable(onClick) with its defaults, o/p = LiveData.observeAsState() (p with an
// initial value), called with an explicit composer.
package e0

import a0.q_2
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

object k_2 {
    /** Modifier.clickable(onClick = onClick), its other parameters defaulted */
    @JvmStatic
    fun i(modifier: Modifier, onClick: () -> Any?, mask: Int): Modifier = modifier.clickable { onClick() }

    /** LiveData.observeAsState() */
    @JvmStatic
    fun <T> o(data: LiveData<T>, composer: Any?): State<T?> = p(data, data.value, composer, 0)

    /** LiveData.observeAsState(initial) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> p(data: LiveData<T>, initial: T?, composer: Any?, changed: Int): State<T?> {
        val content: @Composable () -> State<T?> = { observeAsState(data, initial) }
        return (content as (Composer, Int) -> State<T?>)(q_2.composerOf(composer), 0)
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun <T> observeAsState(data: LiveData<T>, initial: T?): State<T?> {
        val owner = LocalLifecycleOwner.current
        val state = remember { mutableStateOf(if (data.isInitialized) data.value else initial) }
        DisposableEffect(data, owner) {
            val observer = Observer<T> { state.value = it }
            data.observe(owner, observer)
            onDispose { data.removeObserver(observer) }
        }
        return state
    }

    /** The project's SMS helper: opens the messaging app on phoneNumber with the message (its third argument, a subject, is unused) */
    @JvmStatic
    fun q(context: android.content.Context, message: String, subject: String, phoneNumber: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:$phoneNumber"))
            .putExtra("sms_body", message).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
