// Stands for a merged holder R8 made of library statics and an app composable (e9.l_2): m = the app's
// phone-number row (app.ui.PhoneNumberRow), called with an explicit composer.
package e9

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.callerid.model.login.Country

object l_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(
        phoneNumber: MutableState<TextFieldValue>, isBottomSheetVisible: MutableState<Boolean>, isDarkTheme: Boolean,
        country: Country?, enabled: Boolean, composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = { app.ui.PhoneNumberRow(phoneNumber, isBottomSheetVisible, isDarkTheme, country, enabled) }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
