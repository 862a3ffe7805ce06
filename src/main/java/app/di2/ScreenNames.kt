package app.di2

/** The main pager's pages by route name, in page order. */
object ScreenNames {
    val names = listOf("HomeScreen", "GuideScreen", "BlockCallersScreen", "SecondNumberScreen", "SettingsScreen")
}
