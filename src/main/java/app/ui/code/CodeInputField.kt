package app.ui.code

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A security-code field called with the running composer: digits only, hidden as typed; each change
 * goes to [onCodeChange]. [savedCode] is the saved code, whose length sets the digits (4 when none is
 * saved), or an entry's digit cells, which are filled as typed. [isError] marks it.
 */
@Suppress("UNCHECKED_CAST")
fun CodeInputField(savedCode: MutableState<*>, isDarkTheme: Boolean, isError: Boolean, onCodeChange: (String) -> Unit,
                   composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val cells = savedCode.value as? List<*>
        val length = cells?.size ?: (savedCode.value as String).length.takeIf { it > 0 } ?: 4
        val text = remember { mutableStateOf("") }
        OutlinedTextField(
            value = text.value,
            onValueChange = { typed ->
                text.value = typed.filter { it.isDigit() }.take(length)
                if (cells != null) (savedCode as MutableState<Any?>).value = List(length) { text.value.getOrNull(it)?.toString() ?: "" }
                onCodeChange(text.value)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            visualTransformation = PasswordVisualTransformation()
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
