package app.navigation

import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.foundation.pager.PagerState as ActivityHost
import androidx.compose.runtime.MutableState

internal class PremiumScreenLaunch(
    private val owner: ScreenRef,
    private val state: MutableState<String>,
    private val scope: ActivityHost,
) {
    public suspend fun run() {
        // Registers the handler before clearing the state and showing the screen.
        owner.navigate(
            "PremiumScreen",
            NavigationBuilder(
                1
            ) as (androidx.navigation.NavOptionsBuilder) -> Unit
        )
        state.value = ""
        scope.scrollToPage(0)
    }
}
