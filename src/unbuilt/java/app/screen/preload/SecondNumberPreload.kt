package app.screen.preload

import app.di2.ScreenRoutes
import app.navigation.ContextHost

class SecondNumberPreload(private val navigator: ContextHost) {
    suspend fun preload() {
        // Position of the name in ScreenRoutes.routes, or -1 if absent.
        val screen = ScreenRoutes.routes.indexOf("SecondNumberScreen")
        navigator.navigateTo(screen)
    }
}
