package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The content of the icon button that shows a tooltip (LoginScreenContent kind 3): the info icon. */
object IconButtonContent {
    val icon: @Composable () -> Unit = { Icon(Icons.Outlined.Info, contentDescription = null) }
}
