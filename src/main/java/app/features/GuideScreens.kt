package app.features

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.call.VoiceViewModel
import app.ui.numbers.UserViewModel

/**
 * The home pager's guide page. Its content is in no built file (the tree's candidate,
 * CallerIdComposablesKt.HomeScreen, waits unbuilt): the page holds its place in the pager.
 */
object GuideScreens {
    @Suppress("UNCHECKED_CAST")
    fun guideScreen(
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        voiceViewModel: VoiceViewModel,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = { Box(Modifier.fillMaxSize().padding(paddingValues)) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
