package app.blocking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/** The home pager's block-callers page; its content is in no file of the tree: the page holds its place in the pager. */
object BlockCallersScreens {
    @Suppress("UNCHECKED_CAST")
    fun blockCallersScreen(changed: Int, paddingValues: PaddingValues, navController: NavController, composer: Composer) {
        val content: @Composable () -> Unit = { Box(Modifier.fillMaxSize().padding(paddingValues)) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
