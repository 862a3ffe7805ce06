/*
 * Builds the home card's composable body and runs it with the composer it is handed. On each
 * composition it reads the categories resource, collects the news flow and keys a
 * NewsRedirectCoroutine on the current news and user values, so the effect that runs it restarts
 * when either value changes. A column then lays out HomeCard above the notification cards taken
 * from the current news response.
 */
package app.callerid.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavController
import app.callerid.coroutines.NewsRedirectCoroutine
import app.news.NewsViewModel
import app.repository.CategoriesViewModel
import app.ui.ImageUploads
import app.ui.numbers.UserViewModel
import category.CategoriesResponse
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.home.news.NewsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The home page card's content: HomeCard over the loaded categories, then the in-app notification cards, loaded for
 * the user while the feed has nothing to show (NewsRedirectCoroutine).
 */
class w0_2(
    private val navController: NavController, private val userViewModel: UserViewModel, private val pagerState: PagerState,
    private val newsViewModel: NewsViewModel, private val countryViewModel: CategoriesViewModel,
    private val categoriesState: State<*>, private val selectedCountryState: MutableState<Any?>, private val userState: State<*>
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not passed on: the body is always called with 0, so Compose
     * compares its inputs itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Written as a composable lambda and then cast to its (Composer, Int) shape, so the
        // composable calls inside can run on the given composer.
        val body: @Composable () -> Unit = {
            val resource = categoriesState.value as Resource<*>?
            val newsState = newsViewModel.news.collectAsState()
            val locale = LocalConfiguration.current.locales.get(0)
            val scope = rememberCoroutineScope()
            val redirect = remember(newsState.value, userState.value) {
                // A new coroutine object is made only when the news or user value changes, and
                // that object is also the LaunchedEffect key, so the old run is cancelled and a
                // new one starts.
                NewsRedirectCoroutine(newsViewModel, navController, newsState, userState, locale, null)
            }
            LaunchedEffect(redirect, redirect as suspend CoroutineScope.() -> Unit)
            Column {
                // A null resource, or one without data or categories, gives HomeCard an empty
                // list.
                app.ui.HomeCard(pagerState, (resource?.data as CategoriesResponse?)?.categories ?: emptyList())
                // Null notifications become an empty ArrayList.
                ImageUploads.NotificationsScreen(
                    navController, e7.c_2.V(currentComposer), java.util.ArrayList((newsState.value as NewsResponse).notifications.orEmpty()),
                    {}, {}, locale.language, scope, pagerState
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
