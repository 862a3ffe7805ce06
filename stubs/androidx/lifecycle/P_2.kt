// Stands for androidx.lifecycle's ViewModelKt under its short name: i = viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object P_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
