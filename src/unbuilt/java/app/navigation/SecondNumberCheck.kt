package app.navigation

import androidx.compose.foundation.pager.PagerState as ActivityHost
import I.ContextHost
import androidx.compose.runtime.MutableState
import app.di2.ScreenNames

internal class SecondNumberCheck(
    private val navigated: MutableState<Boolean>,
    private val host: ActivityHost,
) {
    public suspend fun run() {
        // Navigates at most once while the flag stays true; the flag is set only after navigate
        // returns.
        if (!navigated.value) {
            val i = ScreenNames.names.indexOf("SecondNumberScreen")
            ContextHost.navigate(host, i)
            navigated.value = true
        }
    }
}
