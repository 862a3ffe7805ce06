package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gartenia.callerid.data.CombinedPackage
import java.util.Locale
import unnamed.UserResponse

/**
 * Each plan with its button, labelled by ButtonLabelComposable through ComposableLambdas: every plan
 * says upgrade to a user without a subscription; a subscribed user's own plan (its title is the
 * subscription's name) says current package and does nothing, the others say change plan. Upgrade
 * and change plan buy that plan ([onBuy] with its index).
 */
@Composable
fun PlanButtons(plans: List<CombinedPackage>, user: UserResponse?, locale: Locale, onBuy: (Int) -> Unit) {
    val arabic = locale.language == "ar"
    Column(Modifier.fillMaxWidth()) {
        plans.forEachIndexed { index, plan ->
            val title = (if (arabic) plan.service.offer_title_ar else plan.service.offer_title) ?: ""
            val current = user?.isSubscribed == true && title == (if (arabic) user.subscription_name_ar else user.subscription_name)
            val label = when {
                user?.isSubscribed != true -> ComposableLambdas.screenLambdaD
                current -> ComposableLambdas.screenLambdaC
                else -> ComposableLambdas.screenLambdaB
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f))
                Button(onClick = { if (!current) onBuy(index) }) { label(this, currentComposer, 0) }
            }
        }
    }
}
