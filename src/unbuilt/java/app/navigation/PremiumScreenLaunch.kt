package app.navigation

import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.foundation.pager.PagerState as ActivityHost
import I.ContextHost
import androidx.compose.runtime.MutableState

internal class PremiumScreenLaunch(
    private val owner: ScreenRef,
    private val state: MutableState<String>,
    private val scope: ActivityHost,
) {
    public suspend fun run() {
        // Registers the handler before clearing the state and showing the screen.
        owner.register(
            "PremiumScreen",
            PremiumScreenHandler(
                1
            )
        )
        state.value = ""
        ContextHost.showScreen(scope, 0)
    }
}
