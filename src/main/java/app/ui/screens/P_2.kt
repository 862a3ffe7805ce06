/*
 * Wraps a NumberPreview call as a (Composer, Int) function. This lets a caller holding only a
 * composer draw the selected country and the phone number's state in the current theme.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.NumberPreview
import com.gartenia.callerid.model.login.Country

/** PhoneNumberInput's preview row (kind 1): the number with its country's code, laid out left to right. */
class P_2(
    private val kind: Int,
    private val country: Country?,
    private val phoneNumber: MutableState<TextFieldValue>,
    private val isDarkTheme: Boolean
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { NumberPreview(country, phoneNumber, isDarkTheme) }

    /**
     * The stored lambda, built once per instance, runs with the caller's composer and a changed
     * value of 0; kind and the incoming changed value go unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
