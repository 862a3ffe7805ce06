package app.routes

import app.di2.ScreenNames

/** The routes that show the home pager, on which the bottom navigation bar is shown. */
object Routes {
    val mainRoutes: List<String> = ScreenNames.names
    val extraRoutes: List<String> = listOf("GuideScreenSwipe", "BlockCallersScreenSwipe")
}
