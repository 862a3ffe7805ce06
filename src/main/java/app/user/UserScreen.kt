/*
 * Shows the premium screen for the user read once from the view model. The subscription details
 * appear only for a subscribed user. The back button always shows.
 */
package app.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import java.util.Locale

/** "You are premium": the stored user's subscription, its price and dates. */
@Composable
fun UserScreen(navController: NavController, userViewModel: UserViewModel) {
    // remember keeps this first read for the composition's lifetime, so later LiveData changes
    // don't redraw it. An empty LiveData falls back to what refreshUser() returns.
    val user = remember { userViewModel.getUserLiveData().value ?: userViewModel.refreshUser() }
    // Only the "ar" language takes the Arabic subscription name; every other language shows the
    // default one.
    val name = if (Locale.getDefault().language == "ar") user?.subscription_name_ar else user?.subscription_name
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.you_are_premium))
        // Comparing with true makes a null user or a null flag skip the details, leaving just the
        // heading and the back button.
        if (user?.isSubscribed == true) {
            Text(name.orEmpty())
            Text(user.subscription_price.orEmpty())
            // The resource takes the start and end dates as its two format arguments; a missing
            // date shows as blank.
            Text(stringResource(R.string.subscription_period, user.subscription_start_date.orEmpty(), user.subscription_end_date.orEmpty()))
        }
        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.premium_back)) }
    }
}
