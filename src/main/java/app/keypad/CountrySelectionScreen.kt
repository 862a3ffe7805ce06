package app.keypad

import androidx.compose.runtime.MutableState

/** The country selection screen's record alert flag (its delegated state's setter). */
fun setRecordAlertShown(state: MutableState<in Boolean>, shown: Boolean) {
    state.value = shown
}

/** The country selection screen's bottom sheet flag (its delegated state's setter). */
fun setBottomSheetVisible(state: MutableState<in Boolean>, visible: Boolean) {
    state.value = visible
}
