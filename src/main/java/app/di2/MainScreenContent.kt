/*
 * Hosts the app's navigation graph and wires the activity's view models and a set of screen-level
 * states into AppNavGraph. The six remembered values are made once while this composable stays in
 * the composition. They are handed to the graph, so the routes that share them see the same state
 * as navigation moves between them. A keyed effect turns each new non-null processed text into a
 * search route.
 */
package app.di2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.AppNavGraph
import app.navigation.ChatMessage
import com.gartenia.callerid.MainActivity

/**
 * The NavHost of the app's routes (AppNavGraph), starting on the splash route; the link the
 * activity was opened with goes to AppNavGraph, and a number handed over by PROCESS_TEXT opens its
 * search.
 */
@Composable
fun MainScreenContent(
    innerPadding: PaddingValues,
    context: Context,
    navController: NavHostController,
    searchText: MutableState<String>,
    processedText: MutableState<String?>,
    pagerState: PagerState,
    activity: MainActivity
) {
    // The view models come from the activity's model, not from this composable, so they outlive
    // its recompositions.
    val model = activity.model
    val scope = rememberCoroutineScope()
    // Falls back to an empty string when the intent carries no data, so the state starts non-null.
    val currentDeepLink = remember { mutableStateOf<String?>(activity.intent.dataString ?: "") }
    val callerIdState = remember { mutableStateOf(false) }
    val premiumState = remember { mutableStateOf(false) }
    val conversationState = remember { mutableStateOf<List<Any>>(emptyList()) }
    val supportState = remember { mutableStateOf<ChatMessage?>(null) }
    NavHost(
        navController = navController,
        startDestination = "SplashScreen",
        builder = AppNavGraph(
            currentDeepLink, scope, navController, model.userViewModel, innerPadding,
            model.callLookupViewModel, model.categoriesViewModel, callerIdState, pagerState,
            model.settingsRepository, premiumState, model.subscriptionViewModel, model.searchViewModel,
            model.lorviTecViewModel, model.secondNumberViewModel, model.voiceViewModel,
            model.voiceViewModel, conversationState, supportState, context, model.newsViewModel
        )
    )
    // Runs on first composition and again only when processedText changes. A repeated value does
    // not navigate again, and null does nothing.
    LaunchedEffect(processedText.value) {
        // Uri.encode escapes the text for use as one route segment; for example, "+1 555" becomes
        // "%2B1%20555".
        processedText.value?.let { navController.navigate("SearchScreen/${Uri.encode(it)}") }
    }
}
