// Stands for kotlinx.coroutines' StateFlowKt under its short name: c = MutableStateFlow(value).
package xd

import kotlinx.coroutines.flow.MutableStateFlow

object L_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
