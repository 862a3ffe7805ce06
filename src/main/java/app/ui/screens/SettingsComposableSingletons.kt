package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The second-number settings dialog's shared content lambdas: the back (close) icon and the header's trailing icon. */
object SettingsComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    private fun icon(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

    val navigationIcon: (Composer, Int) -> Unit = { composer, _ ->
        icon(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    }

    val trailingIcon: (Composer, Int) -> Unit = { composer, _ ->
        icon(composer) { Icon(Icons.Filled.Settings, contentDescription = null) }
    }
}
