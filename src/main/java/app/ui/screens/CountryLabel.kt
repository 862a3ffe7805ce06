package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.gartenia.callerid.model.login.Country

/** The country's name in the app's language (Arabic or English). */
@Composable
fun CountryLabel(country: Country, isArabic: Boolean) {
    Text(text = (if (isArabic) country.nameAr else country.nameEn) ?: "")
}
