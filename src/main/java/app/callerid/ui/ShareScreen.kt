/*
 * Shows the user's reward points, one share button per platform the reward repository returns, and
 * a button that converts the points. A LaunchedEffect keyed on the user id and
 * state.convertedPoints fetches points and platforms again whenever a conversion changes
 * convertedPoints. The share buttons and the activity-result launcher work on the same sharing and
 * sharedPlatform states. The convert button runs ConvertRewardsCoroutine in this composition's
 * scope against the same UiState, whose loading, message and error fields drive the rest of the
 * screen.
 */
package app.callerid.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.bellalia.ConvertRewardsCoroutine
import app.bellalia.ShareRewardRepository
import app.bellalia.UiState
import app.ui.numbers.UserViewModel
import app.callerid.contact.ShareAndActionCallback
import com.gartenia.callerid.model.bellaLia.Platform
import com.gartenia.callerid.R
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.bellaLia.BellaLiaPointsResponse
import kotlinx.coroutines.launch

/**
 * Share the app and earn points: the user's reward points, a share to each platform the server lists,
 * and the conversion of the points earned.
 */
@Composable
fun ShareScreen(navController: NavHostController, padding: PaddingValues, userViewModel: UserViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one UiState for as long as the screen stays composed. Its repository comes
    // from the app component.
    val state = remember { UiState(appComponent(context).shareRewardRepository.get() as ShareRewardRepository) }
    val points = remember { mutableIntStateOf(0) }
    // The platforms the server lists to share to; a tap shares through the first commit's ShareAndActionCallback (branch 1),
    // and the share's return logs the platform (CallerIdStateLambda kind 1).
    val platforms = remember { mutableStateOf<List<Platform>>(emptyList()) }
    // sharing starts as false and sharedPlatform as null. Both are handed to each share callback
    // and to the result lambda, so the tap and the result act on the same state.
    val sharing = remember { mutableStateOf<Any?>(false) }
    val sharedPlatform = remember { mutableStateOf<Any?>(null) }
    val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        CallerIdStateLambda(sharing, sharedPlatform, 1)(it)
    }
    // When the live data holds no user, refreshUser is used instead. If that is also null, id 0
    // and empty strings are sent.
    val user = userViewModel.getUserLiveData().value ?: userViewModel.refreshUser()
    val userId = user?.user_id ?: 0
    val apiKey = user?.api_key ?: ""
    val deviceId = user?.device_id ?: ""
    // A null versionName becomes an empty string.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    LaunchedEffect(userId, state.convertedPoints.value) {
        val result = state.repository.getRewardPoints(userId, apiKey, deviceId, version)
        // A result that is not a success leaves the earlier points and platforms as they are. A
        // success with a null body sets 0 points and no platforms.
        if (result is ResourceSuccess<*>) {
            points.intValue = (result.data as BellaLiaPointsResponse?)?.points ?: 0
            platforms.value = (result.data as BellaLiaPointsResponse?)?.platforms.orEmpty()
        }
    }

    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.reward_points, points.intValue))
        platforms.value.forEach { platform ->
            Button(onClick = { ShareAndActionCallback(platform, context, shareLauncher, sharing, sharedPlatform, 1)() }) {
                // A platform with a null name gets an empty label.
                Text(platform.platform.orEmpty())
            }
        }
        // The button is enabled only when nothing is loading and there is at least one point. For
        // example, with 0 points it stays disabled.
        Button(enabled = !state.isLoading.value && points.intValue > 0, onClick = {
            scope.launch { ConvertRewardsCoroutine(state, userId, apiKey, deviceId, version).invokeSuspend() }
        }) { Text(stringResource(R.string.convert_points)) }
        if (state.convertMessage.value.isNotEmpty()) Text(state.convertMessage.value)
        // A refused conversion shows the app's error text, not the repository's log label.
        state.errorMessage.value?.let { Text(stringResource(R.string.something_went_wrong)) }
    }
}
