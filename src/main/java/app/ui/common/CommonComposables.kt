package app.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.LiveData
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's modal bottom sheet: dismissed by a swipe or a tap outside. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(skipPartiallyExpanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
        content = content,
    )
}

/** A screen's title beside its back arrow. */
@Composable
fun TitleText(modifier: Modifier = Modifier, color: Color, text: String?) {
    Text(
        text = text ?: "",
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    )
}

@Composable
fun isAppInDarkTheme(): Boolean = isSystemInDarkTheme()

@Composable
fun currentLocale(): Locale? = LocalConfiguration.current.locales[0]

/** LiveData.observeAsState (compose-runtime-livedata is not on the class path; e0.k_2.o does the observing). */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = e0.k_2.o(this, currentComposer)

/** The light screens' background and the dark theme's card colour (the app's colours y9.a_2.a and y9.a_2.i). */
val LightBackground = Color(y9.a_2.a.toULong())
val DarkCard = Color(y9.a_2.i.toULong())

/** True for a number that can't be dialled: empty, or holding anything but digits and a leading plus. */
fun isInvalidNumber(number: String): Boolean =
    number.isEmpty() || number.removePrefix("+").isEmpty() || !number.removePrefix("+").all { it.isDigit() }

/** The number as dialled: a North American number (+1) without its plus, others unchanged. */
fun formatDialNumber(number: String, isNorthAmerican: Boolean, dropPlus: Boolean): String? =
    if (isNorthAmerican && dropPlus) number.removePrefix("+") else number

/** A second number can be used by a signed-in user with at least one active number. */
fun canUseSecondNumber(numbers: com.gartenia.callerid.model.secondnumber.MyNumbersResponse?, user: unnamed.UserResponse?): Boolean =
    user != null && numbers?.numbers?.any { it.active == 1 } == true

/** The spinner shown while a result loads. */
@Composable
fun LoadingIndicator() {
    androidx.compose.material3.CircularProgressIndicator()
}
