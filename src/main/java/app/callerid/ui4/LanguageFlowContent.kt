/*
 * Draws a language picker inside a FlowRow: an optional bold label, then a clickable box with the
 * current language's flag, name and an arrow icon, and a dropdown menu anchored to that box. The
 * shared isLanguageMenuExpanded state ties them together: tapping the box sets it true, dismissing
 * the menu sets it false, and LanguageDropdownMenu receives the same state. A chosen language
 * reaches onLanguageSelected as its code.
 */
package app.callerid.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callerid.setup.RtlLanguageCodes
import app.callerid.ui4.ComposableLambdaHolder
import coil.compose.AsyncImage
import com.gartenia.callerid.R
import com.gartenia.callerid.data.Language
import java.util.Locale

/**
 * All inputs are immutable constructor properties and nothing is remembered here, so new values
 * need a new instance invoked again with the FlowRow scope.
 */
@OptIn(ExperimentalLayoutApi::class)
class LanguageFlowContent(
    private val showLabel: Boolean,
    private val dynamicTextSize: Int,
    private val localAccentColor: Color,
    private val isLanguageMenuExpanded: MutableState<Boolean>,
    private val showDropdownArrow: Boolean,
    private val selectedLanguageCode: String?,
    private val languageName: Language,
    private val selectedDisplayName: String,
    private val languages: List<Language>,
    private val onLanguageSelected: (String) -> Unit
) {


    @Composable
    operator fun invoke(scope: FlowRowScope) {
        val showLabel = this.showLabel
        val dynamicTextSize = this.dynamicTextSize
        val localAccentColor = this.localAccentColor
        val isLanguageMenuExpanded = this.isLanguageMenuExpanded
        val showDropdownArrow = this.showDropdownArrow
        val selectedLanguageCode = this.selectedLanguageCode
        val languageName = this.languageName
        val selectedDisplayName = this.selectedDisplayName
        val languages = this.languages
        val onLanguageSelected = this.onLanguageSelected

        if (showLabel) {
            // Font size is dynamicTextSize / 25 in sp, e.g. 500 gives 20.sp, and the language name
            // below uses the same size.
            Text(
                text = stringResource(R.string.language_label),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = localAccentColor,
                    fontSize = (dynamicTextSize / 25f).sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // The whole row opens the menu, and placing the DropdownMenu in this Box anchors it there.
        Box(modifier = Modifier.clickable { isLanguageMenuExpanded.value = true }) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the flag and its spacer depend on showDropdownArrow, while the name and
                // arrow always show.
                if (showDropdownArrow) {
                    // Arabic is shown with the selected country's flag image when that country is listed
                    if (selectedLanguageCode?.lowercase(Locale.ROOT) in RtlLanguageCodes.codes &&
                        languageName.code == "ar"
                    ) {
                        // Reached when the lowercased selected code is in RtlLanguageCodes.codes
                        // and languageName.code is exactly "ar", and selectedDisplayName is then
                        // loaded by Coil as the image model. Flags are dynamicTextSize / 15 dp,
                        // e.g. 450 gives 30 dp.
                        AsyncImage(
                            model = selectedDisplayName,
                            contentDescription = languageName.name,
                            modifier = Modifier.size((dynamicTextSize / 15f).dp)
                        )
                    } else {
                        // Every other case draws the bundled flagRes drawable.
                        Image(
                            painter = painterResource(languageName.flagRes),
                            contentDescription = languageName.name,
                            modifier = Modifier.size((dynamicTextSize / 15f).dp)
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                }
                Text(
                    text = languageName.name,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = localAccentColor,
                        fontSize = (dynamicTextSize / 25f).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The arrow vector comes from ComposableLambdaHolder and takes the accent tint
                // like both texts.
                Icon(
                    imageVector = ComposableLambdaHolder.arrowIcon(),
                    contentDescription = "choose language",
                    tint = localAccentColor
                )
            }
            // Reading isLanguageMenuExpanded.value here makes the menu open and close as the state
            // changes, and the wrapper lambda forwards only the picked language's code.
            DropdownMenu(
                expanded = isLanguageMenuExpanded.value,
                onDismissRequest = { isLanguageMenuExpanded.value = false },
                content = {
                    LanguageDropdownMenu(
                        languages,
                        { onLanguageSelected(it.code) },
                        isLanguageMenuExpanded,
                        selectedLanguageCode,
                        selectedDisplayName,
                        dynamicTextSize,
                        languageName
                    )
                }
            )
        }
    }
}
