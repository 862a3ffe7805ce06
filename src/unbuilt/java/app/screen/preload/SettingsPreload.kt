package app.screen.preload

import app.di2.ScreenRoutes
import app.navigation.ContextHost

class SettingsPreload(private val navigator: ContextHost) {
    suspend fun preload() {
        // Position of the name in ScreenRoutes.routes, or -1 if absent.
        val screen = ScreenRoutes.routes.indexOf("SettingsScreen")
        navigator.navigateTo(screen)
    }
}
