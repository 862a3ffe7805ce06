package app.navigation

import H3.ScreenRef
import I.ActivityHost
import I.ContextHost
import a0.MutableState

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
