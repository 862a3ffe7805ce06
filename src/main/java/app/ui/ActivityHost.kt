package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController

/** A screen under the back bar with its title: [BackButtonBar] with its default back action. */
@Composable
fun ActivityHost(navController: NavController, innerPadding: PaddingValues, titleRes: Int, content: @Composable () -> Unit) {
    BackButtonBar(navController, innerPadding, titleRes, null, i0.a_2(content, true, 1985564434), currentComposer, 0, 8)
}
