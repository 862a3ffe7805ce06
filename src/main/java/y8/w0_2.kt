package y8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.login.Country

/**
 * Kind 1: the phone number field's surface content: the country (a tap opens the country sheet) beside the
 * number, typed on the phone pad; Done hides the keyboard.
 */
class w0_2(
    private val color: u0.u_2?,
    private val shape: L.d_2?,
    private val isBottomSheetVisible: MutableState<Boolean>,
    private val country: Country?,
    private val textStyle: TextStyle,
    private val keyboardController: SoftwareKeyboardController?,
    private val phoneNumber: TextFieldValue,
    private val onPhoneNumberChange: cc.k_2,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(color?.color ?: Color.Transparent, shape ?: RectangleShape)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.clickable { isBottomSheetVisible.value = true }) {
                AppUtils.CountrySelector(country, false, true, 0.0F, 0L, currentComposer, 0, 24)
            }
            Spacer(modifier = Modifier.width(8.dp))
            BasicTextField(
                value = phoneNumber,
                onValueChange = { onPhoneNumberChange.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )
        }
    }
}
