/*
 * Returns a composable lambda for the caller overlay. Variant 0 builds CallerScreenContent from
 * the OverlayService's state holders and callbacks. Any other variant builds the variant 0 lambda,
 * invokes it at once and runs it inside AppScaffold.
 */
package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.BackgroundTask
import app.ui.theme.CallerIdTheme as AppScaffold
import app.ui.screens.CallerScreenContent
import com.gartenia.callerid.androidServices.OverlayService

fun OverlayComposable(
    variant: Int,
    label: String,
    enabled: Boolean,
    service: OverlayService,
    expanded: Boolean,
    visible: Boolean,
    highlighted: Boolean,
): @Composable () -> Unit = {
    when (variant) {
        0 -> {
            val languageVm = service.overlayState
            val userVm = service.overlayUi
            val searchVm = service.settingsHolder
            // Both callbacks are remembered per service, so recompositions reuse one
            // BackgroundTask and one moveOverlay reference. The task is wrapped in a plain
            // function that invokes it.
            CallerScreenContent(
                label, enabled, languageVm, userVm, searchVm,
                expanded,
                remember(service) { BackgroundTask(12, service) }.let { task -> { task() } },
                remember(service) { service::moveOverlay },
                visible, highlighted,
            )
        }
        else -> {
            // Wraps the caller screen (variant 0) in the app scaffold
            AppScaffold(false, false) {
                OverlayComposable(
                    0, label, enabled, service, expanded, visible, highlighted
                )()
            }
        }
    }
}
