/*
 * Draws one language row: an icon, the language name in bold, and a check mark if this language
 * equals the selected one. The icon and text both scale with size. For example, size 300 gives a
 * 20dp icon (300/15) and 12sp text (300/25).
 */
package app.callerid.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callerid.setup.RtlLanguageCodes
import coil.compose.AsyncImage
import com.gartenia.callerid.data.Language
import java.util.Locale

@Composable
fun LanguageItem(
    query: String?,
    language: Language,
    label: String,
    size: Int,
    selectedLanguage: Language
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The query is lowercased with Locale.ROOT, so the match does not depend on the device
        // locale. Only the language with code "ar", and only when the query is in
        // RtlLanguageCodes.codes, loads its icon from label as an image model. Every other row
        // uses its bundled flag resource.
        if (RtlLanguageCodes.codes.contains(query?.lowercase(Locale.ROOT)) && language.code == "ar") {
            AsyncImage(
                model = label,
                contentDescription = language.name,
                modifier = Modifier.size((size / 15f).dp)
            )
        } else {
            Image(painterResource(language.flagRes), language.name, Modifier.size((size / 15f).dp))
        }
        Spacer(Modifier.width(8.dp))
        Text(
            language.name,
            fontSize = (size / 25f).sp,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The check mark's description includes the language name, so accessibility services
        // announce which entry is selected.
        if (language == selectedLanguage) {
            Icon(Icons.Filled.Check, contentDescription = "${language.name} selected")
        }
    }
}
