/*
 * Scrolls the pager once to the index of SecondNumberScreen in ScreenNames.names. The flag is set
 * only after the scroll returns, so a cancelled scroll leaves it false and a later run tries
 * again.
 */
package app.navigation

import androidx.compose.foundation.pager.PagerState as ActivityHost
import androidx.compose.runtime.MutableState
import app.di2.ScreenNames
import kotlinx.coroutines.CoroutineScope

internal class SecondNumberCheck(
    private val navigated: MutableState<Boolean>,
    private val host: ActivityHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    public suspend fun run() {
        if (!navigated.value) {
            val i = ScreenNames.names.indexOf("SecondNumberScreen")
            host.scrollToPage(i)
            navigated.value = true
        }
    }
}
