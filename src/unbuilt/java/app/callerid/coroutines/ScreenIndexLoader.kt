package app.callerid.coroutines

import I.E_2
import app.navigation.pagerScreens
import app.coroutines.C_2

class ScreenIndexLoader(val dataStore: E_2) : suspend (C_2) -> Unit
{
	override suspend fun invoke(scope: C_2)
	{
		// indexOf gives -1 if the screen is absent, and that value is passed on unchanged.
		val index = pagerScreens.indexOf("SecondNumberScreen")
		dataStore.g(index)
	}
}
