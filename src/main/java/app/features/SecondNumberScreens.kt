package app.features

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.compose.ui.Modifier
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.repository.CategoriesViewModel
import app.runtime.SnapshotState
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel

/**
 * The home pager's second-number page: `ScreenUtils.MainScreen` (its restart lambda is
 * MultiActionLambda kind 2, same parameters), declared in no file of the tree; the page holds its
 * place in the pager.
 */
object SecondNumberScreens {
    @Suppress("UNCHECKED_CAST")
    fun secondNumberScreen(
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        secondNumberViewModel: SecondNumberViewModel,
        categoriesViewModel: CategoriesViewModel,
        subscriptionViewModel: SubscriptionViewModel,
        voiceViewModel: VoiceViewModel,
        secondNumberState: SnapshotState,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = { Box(Modifier.fillMaxSize().padding(paddingValues)) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
