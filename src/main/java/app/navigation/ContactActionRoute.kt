/*
 * Shows one of two contact screens, chosen by the kind fixed at construction: 0 gives
 * ContactActionScreen and any other value gives ContactDetailsScreen. The class has the shape of a
 * destination's content function, taking the animation scope, the back-stack entry, the composer
 * and an int. invoke reads the entry's argument bundle and the current value of listState, then
 * passes both to the chosen screen along with the stored controller, padding and view models.
 * listState is read anew on each call, so every invocation sees its latest list.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavBackStackEntry as NavBackEntry
import androidx.navigation.NavHostController as ScreenRef
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.call.VoiceViewModel
import app.callerid.ui.ContactActionScreen
import app.callerid.ui.ContactDetailsScreen
import kotlin.jvm.functions.Function4 as QuaternaryFunction
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope

internal class ContactActionRoute(
    private val owner: ScreenRef,
    private val host: PaddingValues,
    private val viewModel: SecondNumberViewModel,
    private val callbacks: UserViewModel,
    private val contact: VoiceViewModel,
    private val listState: MutableState<List<Any>>,
    private val kind: Int,
) : QuaternaryFunction<ComposableScope, NavBackEntry, Composer, Int, Unit> {
    /**
     * Fixes kind to 1, so this route shows ContactDetailsScreen; the only thing that tells it
     * apart from the other six-argument constructor is the parameter order.
     */
    constructor(
        owner: ScreenRef,
        host: PaddingValues,
        viewModel: SecondNumberViewModel,
        callbacks: UserViewModel,
        contact: VoiceViewModel,
        listState: MutableState<List<Any>>,
    ) : this(owner, host, viewModel, callbacks, contact, listState, 1)

    /**
     * Fixes kind to 0 for ContactActionScreen; here listState comes first and contact comes before
     * callbacks.
     */
    constructor(
        listState: MutableState<List<Any>>,
        owner: ScreenRef,
        host: PaddingValues,
        viewModel: SecondNumberViewModel,
        contact: VoiceViewModel,
        callbacks: UserViewModel,
    ) : this(owner, host, viewModel, callbacks, contact, listState, 0)

    override fun invoke(p1: ComposableScope, p2: NavBackEntry, p3: Composer, p4: Int) {
        val args = p2.arguments
        val conversations = listState.value
        when (kind) {
            // Bundle.getInt returns 0 for a missing key, so the fallback 2 applies only when the
            // entry has no bundle at all; isRecording is true only when the stored int is exactly
            // 1.
            0 -> {
                // 128 marks the null argument as defaulted
                ContactActionScreen(
                    owner,
                    host,
                    viewModel,
                    contact,
                    callbacks,
                    args?.getInt("actionType") ?: 2,
                    args?.getInt("isRecording") == 1,
                    null,
                    conversations,
                    p3,
                    0,
                    128,
                )
            }

            else -> {

                // As with actionType, -1 is used only when the bundle is null, while a bundle
                // without contactId gives 0; the two strings stay null when absent and are passed
                // on as they are.
                val id = args?.getInt("contactId") ?: -1
                val fullNumber = args?.getString("fullNumber")
                val localId = args?.getString("localContactId")

                ContactDetailsScreen(
                    owner,
                    host,
                    id,
                    viewModel,
                    callbacks,
                    contact,
                    conversations,
                    fullNumber,
                    localId,
                    p3,
                    0,
                )
            }
        }
    }
}
