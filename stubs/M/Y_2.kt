// Stands for androidx.compose.foundation.text's KeyboardOptions and KeyboardActions as the shrunk build
// names them (M.Y_2, M.X_2), built from their packed arguments: Y_2(keyboardType, imeAction, mask)
// and X_2(onDone, ..., mask) with only onDone given.
package M

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction) by their int values */
fun Y_2(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) { 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; else -> KeyboardType.Text },
    imeAction = when (imeAction) { 6 -> ImeAction.Next; 7 -> ImeAction.Done; else -> ImeAction.Default })

/** KeyboardActions(onDone = onDone) */
@Suppress("UNCHECKED_CAST")
fun X_2(onDone: cc.k_2?, onGo: Any?, onNext: Any?, onPrevious: Any?, mask: Int): KeyboardActions =
    KeyboardActions(onDone = { onDone?.invoke(this) })
