/*
 * Lays out the account page from the installed package's version name and code and the signed-in
 * user. These go, with two remembered counters, to SettingsContentHost and UserInfoCard, stacked
 * in a padded column.
 */
package app.callerid.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.common.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.pm.PackageInfoCompat
import androidx.navigation.NavHostController
import app.callerid.ui3.SettingsContentHost
import app.callerid.ui3.UserInfoCard
import app.ui.numbers.UserViewModel
import unnamed.UserResponse

/**
 * The account page: the first commit's top bar with its back button (SettingsContentHost) over its
 * UserInfoCard, given the app's version name and code and the signed-in user.
 */
@Composable
fun AboutScreen(navController: NavHostController, padding: PaddingValues, userViewModel: UserViewModel) {
    val context = LocalContext.current
    // Flags 0 asks only for the basic package info. A null versionName falls back to an empty
    // string below.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    val user = userViewModel.getUserLiveData().observeAsState()
    // The user is copied into a remembered state on every composition, so UserInfoCard keeps one
    // state object and still sees each new value.
    val userState = remember { mutableStateOf<UserResponse?>(null) }
    userState.value = user.value
    // Both start empty, at null and 0, and keep their values across recompositions.
    val nicknameState = remember { mutableStateOf<String?>(null) }
    val lockTaps = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().padding(padding)) {
        SettingsContentHost(navController, MaterialTheme.colorScheme.onSurface.value.toLong(), 1).invoke(currentComposer, 0)
        // The last argument is true in a light theme. UserInfoCard returns a composable, which is
        // invoked at once.
        UserInfoCard(
            info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info), nicknameState, userState, lockTaps,
            !isSystemInDarkTheme()
        )()
    }
}
