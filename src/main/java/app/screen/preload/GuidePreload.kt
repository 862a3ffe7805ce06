/*
 * When invoked with any coroutine scope, suspends while the pager scrolls to the index of
 * "GuideScreen" in ScreenNames.names. The scope is unused, so page order must follow that list.
 */
package app.screen.preload

import androidx.compose.foundation.pager.PagerState as ContextHost
import app.di2.ScreenNames
import kotlinx.coroutines.CoroutineScope

class GuidePreload(private val navigator: ContextHost) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preload()

    suspend fun preload() {
        // Position of the name in ScreenNames.names, or -1 if absent.
        val screen = ScreenNames.names.indexOf("GuideScreen")
        navigator.scrollToPage(screen)
    }
}
