package app.secondnumber

import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl's setter as R8 left it in these files: sets [value] whatever the current one. */
internal fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}

/** MutableStateFlow's value setter under its JVM name. */
internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
