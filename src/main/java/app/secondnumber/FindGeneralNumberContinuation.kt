package app.secondnumber

import com.gartenia.callerid.model.secondnumber.Number

// Falls back to the general number when no number has the given id.
fun findGeneralNumber(
    viewModel: SecondNumberViewModel,
    pendingNumberId: Int
): Number? {
    val numberList = viewModel.pendingNumberState.value?.numbers
    // Null entries are skipped. The result is null if the list is missing or nothing matches.
    return numberList?.find { it?.id == pendingNumberId }
        ?: viewModel.pendingNumberState.value?.numbers?.find { it?.is_general == 1 }
}
