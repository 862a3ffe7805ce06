/*
 * Builds the home pager: a HorizontalPager driven by the caller's PagerState, in which each page
 * is drawn by a ScreenContent. Each ScreenContent receives the same navigation controller,
 * padding, view models and shared states, and is invoked with the pager scope and the page index.
 * mainPager wraps this in a composable lambda and runs it with the composer and change flags it is
 * given, so it has to be called while a composition is in progress.
 */
package app.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.lookup.CallLookupViewModel
import app.lorvitec.data.LorviTecViewModel
import app.news.NewsViewModel
import app.navigation.ScreenContent
import app.repository.CategoriesViewModel
import app.runtime.SnapshotState
import app.search.SearchViewModel
import app.secondnumber.SecondNumberViewModel
import app.settings.SettingsRepository
import app.ui.numbers.UserViewModel

/** The home pager (MainScreenKt.MainScreen): one page per ScreenNames.names entry, drawn by ScreenContent's page kind. */
object MainScreens {
    @Suppress("UNCHECKED_CAST")
    fun mainPager(
        pagerState: PagerState,
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        callLookupViewModel: CallLookupViewModel,
        categoriesViewModel: CategoriesViewModel,
        lorviTecViewModel: LorviTecViewModel,
        secondNumberState: SnapshotState,
        subscriptionViewModel: SubscriptionViewModel,
        searchViewModel: SearchViewModel,
        voiceViewModel: VoiceViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        callerIdViewModel: SettingsRepository,
        accountViewModel: VoiceViewModel,
        settingsState: SnapshotState,
        newsViewModel: NewsViewModel,
        composer: Composer,
        changed: Int
    ) {
        // The session state is remembered above the pager, so a single instance, starting as null,
        // is handed to every page and outlives page turns; a value one page writes is what the
        // other pages read.
        val content: @Composable () -> Unit = {
            val sessionState = remember { mutableStateOf<Any?>(null) }
            HorizontalPager(state = pagerState) { page ->
                ScreenContent(
                    navController, paddingValues, callLookupViewModel, userViewModel, categoriesViewModel,
                    lorviTecViewModel, sessionState, subscriptionViewModel, searchViewModel, callerIdViewModel,
                    secondNumberViewModel, accountViewModel, pagerState, secondNumberState, settingsState, voiceViewModel, newsViewModel
                ).invoke(this, page, currentComposer, 0)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
