package e9

import androidx.compose.runtime.MutableState
import com.gartenia.callerid.model.secondnumber.Number

/** A choice from the number picker (kind 4): the number becomes the selected one and the picker closes. */
class a_2(
    private val selectedNumber: MutableState<Number?>,
    private val pickerVisible: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        selectedNumber.value = picked as Number?
        pickerVisible.value = false
    }
}
