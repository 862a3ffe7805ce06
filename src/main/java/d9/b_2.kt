package d9

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.callerid.ui.ScreenUtils
import app.di2.ScreenNames
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click actions with a scope, by kind: 3 starts the second-number onboarding (the pager's second-number page when the user holds numbers, else a new number). */
class b_2(
    private val scope: CoroutineScope, private val navController: NavController, private val numbersState: State<*>,
    private val pagerState: PagerState, private val kind: Int
) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            3 -> if (ScreenUtils.hasMultipleNonGeneralNumbers(numbersState.value as MyNumbersResponse?)) {
                scope.launch { pagerState.scrollToPage(ScreenNames.names.indexOf("SecondNumberScreen")) }
            } else {
                navController.navigate("GetNewNumberScreen")
            }
        }
        return Unit
    }
}
