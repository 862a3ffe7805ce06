package app.callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import androidx.navigation.NavHostController
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R

/** The app's name and version, with a way back. */
@Composable
fun AboutScreen(navController: NavHostController, padding: PaddingValues, userViewModel: UserViewModel) {
    val context = LocalContext.current
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.app_name))
        Text(stringResource(R.string.app_version, info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info).toString()))
        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(android.R.string.ok)) }
    }
}
