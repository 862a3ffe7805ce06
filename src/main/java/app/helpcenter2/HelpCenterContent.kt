/*
 * Renders a scrolling help screen: a header card that opens support, then one content state chosen
 * from the passed-in State values, then up to two dialogs driven by MutableState flags. The caller
 * owns all state. Click handlers here write only actionFilterButton, selectedFeatures and
 * selectedFeatureIndex, and each write triggers a recomposition that shows or hides a dialog.
 * Tapping a feature stores the list it came from together with its position, and the feature
 * dialog then steps through that list with wrap-around.
 */
package app.helpcenter2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.screens.ComposeHelpers.Companion.FeatureBox as FeatureList
import com.gartenia.callerid.model.helpCenter.HelpAndSupportCategoryResponse
import com.gartenia.callerid.model.helpCenter.HelpAndSupportFeature
import app.ui.screens2.FeatureDialog
import androidx.compose.foundation.pager.PagerState as ActivityHost
import androidx.navigation.NavController as ScreenRef
import kotlinx.coroutines.CoroutineScope as AppScope
import app.ui.theme.AppColors
import unnamed.UserResponse
import app.ui.numbers.UserViewModel

/**
 * The remaining State parameters are only read to choose a branch, and isHelpCenterContent,
 * StateSetter and manageViewFnc are only forwarded to handleClick of the selected feature.
 */
@Composable
fun HelpCenterContent(
    viewModel: UserViewModel,
    isHelpCenterContent2: State<String>,
    iconRes: String,
    context: Context,
    favoritesViewModel: State<UserResponse?>,
    action: State<String?>,
    actionSearchConfig: State<Boolean?>,
    actionSearchResult: State<Boolean>,
    actionFilterButton: MutableState<Boolean>,
    helperActions: State<List<HelpAndSupportCategoryResponse>>,
    isArabic: Boolean,
    isDarkTheme: Boolean,
    selectedFeatureIndex: MutableState<Int?>,
    selectedFeatures: MutableState<List<HelpAndSupportFeature>>,
    isHelpCenterContent: ScreenRef,
    StateSetter: AppScope,
    manageViewFnc: ActivityHost
) {
    // verticalScroll is on the outer column, so the header card scrolls away with the list, and
    // the fillMaxSize boxes in the branches below are measured inside this scrolling column.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Header card
        ClickableCard(
            icon = headerIcon(),
            showIcon = true,
            title = stringResource(2131820730),
            subtitle = stringResource(2131821347),
            iconSize = 35.dp,
            iconTint = AppColors.Primary,
            showArrow = true,
            onClick = { openSupport(iconRes, context, isHelpCenterContent2) }
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The first matching branch wins, so null user data hides everything else; for example,
        // with user data present, action non-null and actionSearchConfig false, the action message
        // is shown instead of the category list.
        when {
            favoritesViewModel.value == null -> {
                // No user data
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(2131821196),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }

            // Any non-null action shows this fixed message; the action text itself is never
            // displayed.
            action.value != null -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Text(
                            text = stringResource(2131821129),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }

            // The list appears only when actionSearchConfig is exactly false and
            // actionSearchResult is false; a null actionSearchConfig, or a true value in either,
            // falls through to the progress branch.
            actionSearchConfig.value == false && !actionSearchResult.value -> {
                // Show main content
                ClickableCard(
                    icon = Icons.Filled.QuestionAnswer,
                    showIcon = true,
                    title = stringResource(2131820851),
                    fontWeight = FontWeight.SemiBold,
                    onClick = { actionFilterButton.value = true }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = Color.White.copy(alpha = 0.05f)
                )
                // Each category gets a header, using the Arabic title when isArabic is set; a null
                // title becomes an empty Text rather than being skipped.
                helperActions.value.forEach { category ->
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = if (isArabic) category.ar_title.orEmpty() else category.title.orEmpty(),
                        modifier = Modifier.padding(vertical = 8.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    // Only the style string "icons" selects the two-column grid; any other or null
                    // style uses FeatureList, and a null items list leaves the header alone in
                    // either layout.
                    if (category.style == "icons") {
                        // Icon grid, two features per row
                        category.items?.chunked(2)?.forEach { rowFeatures ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(if (isDarkTheme) AppColors.CardDark else AppColors.CardLight)
                                    .padding(8.dp)
                            ) {
                                // index is the position inside this two-item row, not inside the
                                // category, so rowFeatures becomes the selection list; for items
                                // A, B, C, tapping C stores [C] with index 0, and the dialog's
                                // next and previous then stay on C.
                                rowFeatures.forEachIndexed { index, feature ->
                                    Row(modifier = Modifier.weight(1f)) {
                                        FeatureIconItem(
                                            icon = feature.getIcon(),
                                            title = if (isArabic) feature.ar_title.orEmpty() else feature.title.orEmpty(),
                                            onClick = {
                                                selectedFeatures.value = rowFeatures
                                                selectedFeatureIndex.value = index
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Here the whole items list is stored, so the dialog can page through
                        // every feature of the category rather than just one row.
                        category.items?.let { items ->
                            FeatureList(items, isArabic) { _, index ->
                                selectedFeatures.value = items
                                // The callback's second argument is stored directly as the
                                // position within items.
                                selectedFeatureIndex.value = index
                            }
                        }
                    }
                }
            }

            else -> {
                // Show only the progress bar, hide the rest
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // This branch is reached, for example, while actionSearchConfig is still
                        // null or either search flag is true.
                        ProgressIndicatorContent()
                    }
                }
            }
        }
    }

    // Support dialog
    if (actionFilterButton.value) {
        // The dialog stays composed while actionFilterButton is true; the trailing lambda clears
        // the flag, which removes the dialog on the next recomposition.
        SupportDialog(viewModel, null, isHelpCenterContent2.value) {
            actionFilterButton.value = false
        }
    }

    // Feature Dialog
    selectedFeatureIndex.value?.let { featureId ->
        val selectedFeature = selectedFeatures.value[featureId]
        // Forward wrap uses modulo: with 3 features, index 2 gives (2 + 1) % 3 = 0, so the last
        // feature's next title is the first feature's.
        val nextTitle = if (isArabic) {
            selectedFeatures.value[(featureId + 1) % selectedFeatures.value.size].ar_title.orEmpty()
        } else {
            selectedFeatures.value[(featureId + 1) % selectedFeatures.value.size].title.orEmpty()
        }
        // Backward wrap swaps index 0 for size before subtracting: with 3 features, index 0 gives
        // 3 - 1 = 2, while index 1 gives 0.
        val previousTitle = if (isArabic) {
            selectedFeatures.value[(if (featureId <= 0) selectedFeatures.value.size else featureId) - 1].ar_title.orEmpty()
        } else {
            selectedFeatures.value[(if (featureId <= 0) selectedFeatures.value.size else featureId) - 1].title.orEmpty()
        }
        // The next and previous lambdas compute the same wrapped indices as the titles above, so
        // each label names the feature its arrow opens; the lambda that sets the index to null
        // makes this let block skip, which removes the dialog.
        FeatureDialog(
            selectedFeature,
            { selectedFeatureIndex.value = null },
            { selectedFeature.handleClick(isHelpCenterContent, StateSetter, manageViewFnc) },
            { selectedFeatureIndex.value = (featureId + 1) % selectedFeatures.value.size },
            { selectedFeatureIndex.value = (if (featureId <= 0) selectedFeatures.value.size else featureId) - 1 },
            nextTitle,
            previousTitle,
            selectedFeatures.value.size
        )
    }
}
