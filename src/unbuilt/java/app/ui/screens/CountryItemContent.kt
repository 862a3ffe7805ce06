/*
 * Draws a scrollable, horizontally centred column for one country entry. It shows either a
 * progress indicator alone or the full content, top to bottom: a header image, flag text, a
 * country label, an optional title, a read-only field with an optional count badge, a primary
 * action row and three bottom buttons. The caller owns selectedState and pendingState, and each
 * bottom button writes both flags, so the caller reads them back to decide what comes next.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.gartenia.callerid.model.login.Country

@Composable
fun CountryItemContent(
    bottomPadding: Int,
    showProgress: Boolean,
    onImageClick: () -> Unit,
    countryCode: String,
    title: String,
    isSelected: Boolean,
    label: String,
    badgeCount: Int,
    subtitle: String,
    onSelect: () -> Unit,
    flagUrl: String,
    onDismiss: () -> Unit,
    selectedState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
) {
    // bottomPadding is an Int turned into dp here, so passing 16 gives 16.dp below the content,
    // while side padding is fixed at 10.dp and top padding at zero.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While showProgress is true nothing else is composed, so none of the buttons can change
        // the shared flags during that time.
        if (showProgress) {
            ProgressIndicator()
        } else {
            // Header
            ImageLoaderIcon(onImageClick)
            // Always laid out left-to-right, also in Arabic
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                StringTextComposable(flagUrl)
            }

            // If currentLocale() returns null, the safe call compares null with "ar" and gives
            // false, so the label uses its non-Arabic form.
            val isArabic = currentLocale()?.language == "ar"
            // Both name slots come from englishName with "en" and "ar", and the code "ksa" is
            // rewritten to "sa" while any other code passes through unchanged, e.g. "ksa" becomes
            // "sa" and "eg" stays "eg".
            CountryLabel(
                country = Country(
                    englishName(countryCode, "en"),
                    englishName(countryCode, "ar"),
                    if (countryCode == "ksa") "sa" else countryCode,
                    null
                ),
                isArabic = isArabic
            )

            Spacer(modifier = Modifier.height(24.dp))

            // An empty title skips the Text entirely; when it is shown, the colour is white for a
            // selected entry and SubtitleColor otherwise.
            if (title.isNotEmpty()) {
                val textStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = if (isSelected) Color.White else SubtitleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center
                )
                Text(text = title, style = textStyle)
            }

            val countText = getString(2131821400)
            // With no keys, remember keeps one no-op lambda across recompositions, so the field
            // gets a stable click handler.
            val onFieldClick = remember { {} }
            ReadOnlyField(countText, label, "", onFieldClick, true, true)
            // Zero hides the badge; any other value, negatives included, is shown as its decimal
            // string, e.g. 3 becomes "3".
            if (badgeCount != 0) {
                CountBadge(badgeCount.toString())
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Actions
            val onSelectClick = remember(onSelect) { { onSelect() } }
            // The wrapper is keyed on onSelect, so a new callback from the caller replaces it
            // instead of the old one being invoked.
            ListItemRow(
                text = subtitle,
                onClick = onSelectClick,
                containerColor = PrimaryColor,
                contentColor = Color.White
            )

            // Bottom buttons
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The three buttons set distinct flag pairs: start gives selected true and
                    // pending false, dismiss gives both false, and end gives selected false and
                    // pending true.
                    val onStartClick = remember {
                        {
                            selectedState.value = true
                            pendingState.value = false
                        }
                    }
                    TextButton(onClick = onStartClick) {
                        StartActionLabel()
                    }
                    // onDismiss runs before the flags are cleared, so the caller's callback still
                    // sees the flag values from before dismissal.
                    val onDismissClick = remember(onDismiss) {
                        {
                            onDismiss()
                            selectedState.value = false
                            pendingState.value = false
                        }
                    }
                    TextButton(onClick = onDismissClick) {
                        DismissActionLabel()
                    }
                    val onEndClick = remember {
                        {
                            selectedState.value = false
                            pendingState.value = true
                        }
                    }
                    TextButton(onClick = onEndClick) {
                        EndActionLabel()
                    }
                }
            }
        }
    }
}
