package o9

import androidx.compose.runtime.Composer
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.login.Country

/** Restart lambda by kind: 3 calls CountryListItem again with its captured arguments. */
class y_2(
    private val country: Country,
    private val isArabic: Boolean,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            3 -> AppUtils.CountryListItem(country, isArabic, composer, a0.d_2.b0(changed or 1))
        }
    }
}
