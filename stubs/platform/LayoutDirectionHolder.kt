// Stands for androidx.compose.ui.platform's LocalLayoutDirection by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package platform

import androidx.compose.ui.platform.LocalLayoutDirection

object LayoutDirectionHolder {
    val localDirection = LocalLayoutDirection
}
