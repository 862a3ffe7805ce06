/*
 * Sends one destination either to the profile upload screen (kind 0) or to the number detail
 * screen (any other kind), and reads string arguments from the back-stack entry's bundle. The
 * shared store is passed on as SubscriptionViewModel on the first path and as VoiceViewModel on
 * the second, so the caller must supply the type that matches kind. Each string argument is read
 * with a safe call and may reach its screen as null.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavBackStackEntry as NavBackEntry
import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.runtime.Composer
import androidx.lifecycle.W
import app.billing.SubscriptionViewModel
import app.callerid.ui.SmsScreens
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.secondnumber.SecondNumberViewModel
import app.ui.ImageUploads
import app.ui.numbers.UserViewModel
import app.call.VoiceViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope

internal class ContactDetailRoute(
    private val owner: ScreenRef,
    private val host: PaddingValues,
    private val viewModel: SecondNumberViewModel,
    private val callbacks: UserViewModel,
    private val store: W,
    private val kind: Int,
) : QuaternaryFunction<ComposableScope, NavBackEntry, Composer, Int, Unit> {
    override fun invoke(p1: ComposableScope, p2: NavBackEntry, p3: Composer, p4: Int) {
        val args = p2.arguments
        when (kind) {
            0 -> {
                // Prefix and country fields for the upload screen; each one is null when either
                // its key or the whole bundle is missing.
                val numberStartWith = args?.getString("numberStartWith")
                val countryCode = args?.getString("countryIsoCode")
                val countryName = args?.getString("countryName")

                ImageUploads.uploadProfile(
                    owner,
                    host,
                    viewModel,
                    callbacks,
                    store as SubscriptionViewModel,
                    numberStartWith,
                    countryCode,
                    countryName,
                    p3,
                    0,
                )
            }

            else -> {

                // personName is passed to NumberDetailScreen ahead of personNumber, the reverse of
                // the order in which they are read here.
                val conversationId = args?.getString("conversationId")
                val personNumber = args?.getString("personNumber")
                val personName = args?.getString("personName")

                SmsScreens.NumberDetailScreen(
                    owner,
                    host,
                    viewModel,
                    callbacks,
                    conversationId,
                    personName,
                    personNumber,
                    store as VoiceViewModel,
                    p3,
                    0,
                )
            }
        }
    }
}
