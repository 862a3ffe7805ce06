/*
 * Suspends while the pager scrolls to the index where SecondNumberScreen sits in the screen names
 * list.
 */
package app.callerid.coroutines

import androidx.compose.foundation.pager.PagerState as E_2
import app.di2.ScreenNames.names as pagerScreens
import app.coroutines.C_2

class ScreenIndexLoader(val dataStore: E_2) : suspend (C_2) -> Unit
{
	override suspend fun invoke(scope: C_2)
	{
		val index = pagerScreens.indexOf("SecondNumberScreen")
		dataStore.scrollToPage(index)
	}
}
