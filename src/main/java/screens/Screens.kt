package screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty full-screen surface in the theme's background colour. */
@Composable
fun ScreenContent() {
    Surface(Modifier.fillMaxSize()) {}
}
