package app.callerid.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

/** The keyboard toggle's icon (the type comes as its packed int, which a value class's hashCode gives back): the text keyboard while the phone pad is shown, else the dial pad. */
class P_2(private val keyboardType: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val isPhonePad = keyboardType == KeyboardType.Phone.hashCode()
            Icon(if (isPhonePad) Icons.Filled.Keyboard else Icons.Filled.Dialpad, contentDescription = "Keyboard", tint = Color.White)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
