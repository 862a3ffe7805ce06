package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.handlers.ActionHandler
import callerid.verification.CheckUserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country

private const val CODE_LENGTH = 4

/** The verification code entry: when all digits are in, the code is checked for the number. */
@Composable
fun OtpCodeInput(
    codeDigits: MutableState<List<String>>,
    verificationId: String?,
    phoneNumber: String?,
    verifyModel: CheckUserViewModel
) {
    OutlinedTextField(
        value = codeDigits.value.joinToString(""),
        onValueChange = { text ->
            val entered = text.filter { it.isDigit() }.take(CODE_LENGTH)
            codeDigits.value = List(CODE_LENGTH) { i -> entered.getOrNull(i)?.toString() ?: "" }
            if (entered.length == CODE_LENGTH) {
                ActionHandler(3, phoneNumber, verificationId, verifyModel).invoke(entered)
            }
        },
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
    )
}

/** The user's second numbers to choose from; choosing one or dismissing closes the dialog. */
@Composable
fun NumberPickerDialog(numbers: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = {
            LazyColumn {
                items(numbers) { item ->
                    val number = item as com.gartenia.callerid.model.secondnumber.Number
                    Text(
                        text = number.number.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(number) }.padding(12.dp)
                    )
                }
            }
        }
    )
}

/** The number field with its country's dialling code before it; tapping the code opens the country sheet. */
@Composable
fun PhoneNumberRow(
    phoneNumber: MutableState<TextFieldValue>,
    isBottomSheetVisible: MutableState<Boolean>,
    isDarkTheme: Boolean,
    country: Country?,
    enabled: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = country?.dialingCode ?: "+",
            color = if (isDarkTheme) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { isBottomSheetVisible.value = true }.padding(8.dp)
        )
        OutlinedTextField(
            value = phoneNumber.value,
            onValueChange = { phoneNumber.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
    }
}

/** The full number as it will be sent: the country's dialling code and the number typed. */
@Composable
fun NumberPreview(country: Country?, phoneNumber: MutableState<TextFieldValue>, isDarkTheme: Boolean) {
    Text(
        text = (country?.dialingCode ?: "") + phoneNumber.value.text,
        color = if (isDarkTheme) Color.White else Color.Black,
        fontWeight = FontWeight.Bold
    )
}

/** The verify screen's footer: the terms and privacy links. */
@Composable
fun VerifyFooter(navController: NavController) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        TextButton(onClick = { navController.navigate("AboutScreen") }) { Text(stringResource(R.string.terms_and_privacy)) }
    }
}

/** A centred icon filling the surface it is drawn on. */
@Composable
fun CenteredIcon(icon: androidx.compose.ui.graphics.vector.ImageVector, tint: Color) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, tint = tint)
    }
}

