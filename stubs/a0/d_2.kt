// Stands for a merged holder of compose-runtime statics as the shrunk build names it (a0.d_2):
// O = mutableStateOf(value, policy).
package a0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object d_2 {
    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> O(value: T, policy: Any): androidx.compose.runtime.MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
