package app.ui.screens2

// CallerIdScreensKt's FeatureDialog, moved beside its only caller (app/helpcenter2/HelpCenterContent.kt,
// which stays out) and the content it shows (HelpAndSupportItemContent, unbuilt). Lines unchanged.

import androidx.compose.runtime.Composable
import app.helpcenter2.HelpAndSupportItemContent
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature

@Composable
fun FeatureDialog(
    feature: HelpAndSupportFeature,
    onDismiss: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNextFeature: () -> Unit,
    onPreviousFeature: () -> Unit,
    nextText: String?,
    previousText: String?,
    position: Int,
) {
    val isDark = CallerIdScreensKtHelpers.isDarkTheme()
    // The whole locale string is compared, so only a bare "ar" locale matches; "ar_EG" does not.
    val isArabic = CallerIdScreensKtHelpers.currentLocale().toString() == "ar"
    val dynamicContent = if (isArabic) if (isDark) feature.ar_dark_file else feature.ar_file else if (isDark) feature.dark_file else feature.file
    PhoneNumberSheet(false, onDismiss) {
        HelpAndSupportItemContent(isArabic, feature, isDark, dynamicContent, onNavigateToSettings, position, nextText, onNextFeature, previousText, onPreviousFeature)
    }
}

