package app.callerid.ui4

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.lorvitec.data.LorviTecViewModel
import app.repository.CategoriesViewModel
import app.ui.numbers.UserViewModel
import category.CategoriesResponse
import com.gartenia.callerid.data.Resource

/** The home page card's content: HomeCard over the loaded categories. */
class w0_2(
    private val navController: NavController, private val userViewModel: UserViewModel, private val pagerState: PagerState,
    private val newsViewModel: LorviTecViewModel, private val countryViewModel: CategoriesViewModel,
    private val categoriesState: State<*>, private val selectedCountryState: MutableState<Any?>, private val userState: State<*>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val resource = categoriesState.value as Resource<*>?
            app.ui.HomeCard(pagerState, (resource?.data as CategoriesResponse?)?.categories ?: emptyList())
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
