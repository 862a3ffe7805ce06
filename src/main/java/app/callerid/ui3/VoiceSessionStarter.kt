/*
 * Resets the voice call session and requests a fresh token as a suspending callback. It scrolls
 * the pager to the home page, asks the current VoiceClient to delete its session, sets the call
 * state to IDLE and clears the client. It then calls generateToken with values read from user,
 * handing it a PermissionResultHandler as the (String) -> Unit callback.
 */
package app.callerid.ui3

import androidx.compose.foundation.pager.PagerState
import app.call.CallState2
import app.call.VoiceCallback
import app.call.VoiceViewModel
import app.secondnumber.SecondNumberViewModel
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import androidx.navigation.NavController
import app.di2.ScreenNames
import app.handlers.PermissionResultHandler
import app.secondnumber.generateToken
import com.solvidor.voice.api.VoiceClient
import kotlinx.coroutines.CoroutineScope
import unnamed.UserResponse

class VoiceSessionStarter(
    val navigator: PagerState,
    val viewModel: VoiceViewModel,
    val user: UserResponse?,
    val voiceRepository: SecondNumberViewModel,
    val repository: UserViewModel,
    val sessionStore: SearchViewModel,
    val analytics: NavController,
    val source: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Bring the home page into view before resetting the voice session
        val route = "HomeScreen"
        val destList = ScreenNames.names
        // The page index is the position of "HomeScreen" in ScreenNames.names, so the pager pages
        // must follow that list's order.
        val index = destList.indexOf(route)
        navigator.scrollToPage(index)

        val voiceModel = viewModel
        val vm = voiceModel.clientSource

        val clientSession = vm.value
        val client: VoiceClient? = clientSession

        // With no client the delete is skipped, but the call state and client are still reset
        // below.
        client?.deleteSession(VoiceCallback(voiceModel, 7))

        voiceModel.callState.value = CallState2.IDLE

        // The client is cleared only after deleteSession has been issued on it, so the old client
        // still receives the delete.
        vm.value = null
        // A null user yields id 0 and empty strings, and device_id fills both the from and to
        // number arguments.
        val vId = user?.user_id ?: 0
        val token = user?.api_key ?: ""
        val fromNumber = user?.device_id ?: ""
        val toNumber = user?.device_id ?: ""
        val solvidorToken = user?.solvidor_username ?: ""

        // "en" is passed as a fixed literal, and the PermissionResultHandler is built with 4 plus
        // the view models, navigation controller and source.
        voiceRepository.generateToken(
            vId,
            token,
            fromNumber,
            "en",
            toNumber,
            solvidorToken,
            PermissionResultHandler(
                4, viewModel, repository, sessionStore, analytics, source
            ) as (String) -> Unit
        )
    }
}
