/*
 * Builds the caller ID main screen. CallerIdScreen wraps the content in CallerIdTheme. The content
 * creates the navigation controller, the search text and the processed-text state, starts
 * loadCallerData once, and lays out a Scaffold. The Scaffold's bottom bar and body share one pager
 * state.
 */
package app.di2

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.gartenia.callerid.MainActivity
import model.CallerIdModel
import app.ui.theme.CallerIdTheme

@Composable
fun CallerIdScreen(
    model: CallerIdModel,
    activity: MainActivity
) {
    CallerIdTheme(false, false) {
        CallerIdScreenContent(model, activity)
    }
}

@Composable
fun CallerIdScreenContent(
    model: CallerIdModel,
    activity: MainActivity
) {

    val navController = rememberNavController()

    val context = LocalContext.current

    // Starts empty and survives recomposition through remember. The same state object is handed to
    // both loadCallerData and MainScreenContent.
    val searchText = remember { mutableStateOf("") }

    // Text handed over by the system's text selection menu, if the activity was started for it.
    val processedText = remember {
        // Because this runs inside remember, the activity's intent is read only when this content
        // first composes, not on later recompositions.
        val intent = activity.intent.takeIf {
            it.action == Intent.ACTION_PROCESS_TEXT || it.action == Intent.EXTRA_PROCESS_TEXT
        }
        mutableStateOf(intent?.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
    }

    // Keyed on Unit, so loading starts once when the content enters composition and is not
    // relaunched on recomposition.
    LaunchedEffect(Unit) {
        loadCallerData(model, activity, context, searchText)
    }

    // One page per name in ScreenNames.names, the pages the pager's routes scroll to and
    // MainBottomBar shows.
    val pagerState = rememberPagerState(pageCount = { ScreenNames.names.size })

    // The bar and the body get the same navController and pagerState, so a page change made
    // through either is reflected in both.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            MainBottomBar(navController, pagerState)
        }
    )
    { innerPadding ->
        MainScreenContent(
            innerPadding,
            context,
            navController,
            searchText,
            processedText,
            pagerState,
            activity
        )
    }
}
