/*
 * Packs the arguments of one of several call sites into one two-argument function object, and its
 * mode decides at invoke time how the stored fields are cast and used. Each constructor fixes the
 * mode and stores its arguments in the same five untyped fields, so a field's real type depends on
 * which constructor built the object. Mode 0 treats the two arguments as a product id and a
 * purchase token and starts a purchase verification. Every other mode treats the first argument as
 * a Composer and calls a composable screen with the stored values.
 */
package app.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.W
import androidx.navigation.NavHostController
import app.billing.SubscriptionViewModel
import app.functions.BinaryFunction
import app.functions.UnaryFunction
import app.callerid.ui2.DelegatingAction as ResultListener
import app.keypad.BellaLiaScreen
import app.bellalia.UiState
import app.ui.numbers.UserViewModel
import app.ui.uploadSelection
import unnamed.UserResponse
import java.util.Locale

class ProfileCallback : BinaryFunction {
    // 0: purchase verification; 1-4: screen content calls
    val mode: Int
    /**
     * Holds a different type in each mode, for example a UserResponse in mode 0 or a
     * NavHostController in modes 2 and 3. Every read casts it back, so a mismatched type fails
     * with ClassCastException only when invoke runs.
     */
    val input: Any
    val context: Any
    val repository: Any
    val listener: Any
    val callback: Any

    constructor(
        input: UserResponse, context: Locale, repository: SubscriptionViewModel,
        listener: UserViewModel, callback: Function0<*>,
    ) {
        mode = 0
        this.input = input
        this.context = context
        this.repository = repository
        this.listener = listener
        this.callback = callback
    }

    constructor(
        input: List<*>, context: MutableState<*>, repository: UnaryFunction, callback: Function0<*>, listener: MutableState<*>, flag: Int
    ) {
        // This mode is served by the else branch of invoke, which reads all five fields with the
        // types given here.
        mode = 4
        this.input = input
        this.context = context
        this.repository = repository
        this.callback = callback
        this.listener = listener
    }

    constructor(input: ProfileContext, callback: Function0<*>, context: PaddingValues, listener: UserViewModel, state: UiState, flag: Int) {
        mode = 1
        this.input = input
        this.callback = callback
        this.context = context
        this.listener = listener
        // The UiState is stored in repository, and mode 1 casts it back to UiState.
        this.repository = state
    }

    constructor(
        navController: NavHostController, padding: PaddingValues, repository: W, listener: W, callback: Any, flag: Int, mode: Int
    ) {
        // The mode comes from the caller, and only 2 and 3 match this layout. Mode 2 reads
        // callback as Int? and mode 3 reads it as String, so the type passed for callback must
        // agree with the chosen mode.
        this.mode = mode
        this.input = navController
        this.context = padding
        this.repository = repository
        this.listener = listener
        this.callback = callback
    }

    override fun invoke(first: Any?, second: Any?): Any {
        return when (mode) {
            0 -> {
                val productId = first as String
                val purchaseToken = second as String
                val response = input as UserResponse
                // A missing user id becomes 0 and missing credentials become empty strings, so
                // verification is still requested instead of stopping on null.
                val userId = response.user_id ?: 0
                val deviceId = response.device_id ?: ""
                val apiKey = response.api_key ?: ""
                // Locale.toString joins language and region with an underscore; for example,
                // English in the United States gives en_US.
                val localeText = (context as Locale).toString()
                // The stored callback is wrapped together with the value 1. Verification receives
                // a lambda that calls this wrapper, not the wrapper itself.
                val resultListener = ResultListener(callback as Function0<*>, 1)
                (repository as SubscriptionViewModel).verifyPurchase(
                    userId,
                    apiKey,
                    deviceId,
                    localeText,
                    productId,
                    purchaseToken,
                    listener as UserViewModel,
                    { resultListener.invoke() }
                )
                Unit
            }
            1 -> {
                // The Composer arrives as the first argument, and 0 is passed as the final value.
                // The second argument is ignored in every screen mode.
                BellaLiaScreen(
                    input as ProfileContext,
                    callback as Function0<*>,
                    context as PaddingValues,
                    listener as UserViewModel,
                    repository as app.bellalia.UiState,
                    first as Composer, 0
                )
                Unit
            }
            2 -> {
                uploadSelection(
                    input as NavHostController,
                    context as PaddingValues,
                    repository as app.lookup.CallLookupViewModel,
                    listener as app.repository.CategoriesViewModel,
                    callback as Int?,
                    first as Composer, 0
                )
                Unit
            }
            3 -> {
                app.callerid.ui.ScreenUtils.CallsLogScreen(
                    input as NavHostController,
                    context as PaddingValues,
                    repository as app.secondnumber.SecondNumberViewModel,
                    listener as UserViewModel,
                    callback as String,
                    first as Composer, 0
                )
                Unit
            }
            else -> {
                // Reached by mode 4 and by any mode value outside 0 to 3.
                app.callerid.ui.ScreenUtils.CountryChangeDialog(
                    input as List<*>,
                    context as MutableState<*>,
                    repository as UnaryFunction,
                    callback as Function0<*>,
                    listener as MutableState<*>,
                    first as Composer, 0
                )
                Unit
            }
        }
    }
}
