package app.callerid.ui

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse

object ScreenUtils {
    @JvmStatic
    fun hasNonDigits(text: String): Boolean = text.any { !it.isDigit() }

    /** Opens the app's services page (the services link the app itself answers). */
    @JvmStatic
    fun openServicesWebsite(context: android.content.Context) {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/services"))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** True when the user holds more than one second number of their own (not a general one). */
    @JvmStatic
    fun hasMultipleNonGeneralNumbers(myNumbers: MyNumbersResponse?): Boolean =
        (myNumbers?.numbers?.count { it.is_general != 1 } ?: 0) > 1

    /** ProfileCallLogScreen, with the composer the route hands over. */
    @JvmStatic
    fun CallsLogScreen(
        navController: androidx.navigation.NavHostController, padding: androidx.compose.foundation.layout.PaddingValues,
        viewModel: app.secondnumber.SecondNumberViewModel, userViewModel: app.ui.numbers.UserViewModel, contactNumber: String?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeWith(composer) { CallsLog(navController, padding, viewModel, userViewModel, contactNumber) }

    /** GuideEntityScreen, with the composer the route hands over. */
    @JvmStatic
    fun SearchScreenContent(
        padding: androidx.compose.foundation.layout.PaddingValues, navController: androidx.navigation.NavHostController,
        entityId: Int, userViewModel: app.ui.numbers.UserViewModel, viewModel: app.lorvitec.data.LorviTecViewModel,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeWith(composer) { GuideEntity(padding, navController, entityId, userViewModel, viewModel) }

    /** The guide entity's load (RenderCoroutine): the business [entityId], asked with the signed-in user's credentials. */
    @JvmStatic
    fun loadAllData(userViewModel: app.ui.numbers.UserViewModel, entityId: Int, viewModel: app.lorvitec.data.LorviTecViewModel, locale: java.util.Locale?) {
        // The live user first, else the stored one; with neither nothing is loaded.
        val response = userViewModel.getUserLiveData().value ?: userViewModel.userRepository.getUserData() ?: return
        val userId = response.user_id ?: 0
        val apiKey = response.api_key ?: ""
        val deviceId = response.device_id ?: ""
        app.coroutines.E_2.x(androidx.lifecycle.P_2.i(viewModel), null, null, {
            app.lorvitec.data.loadEntityCoroutine(viewModel, entityId, userId, apiKey, deviceId, locale.toString())
        }, 3)
    }

    /** The button that offers a new second number: it opens the new-number screen. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AddNumberButton(navController: androidx.navigation.NavController) {
        androidx.compose.material3.Button(onClick = { navController.navigate("GetNewNumberScreen") }) {
            androidx.compose.material3.Text("+")
        }
    }

    /** The country sheet while visible; a choice goes to onSelect, then onDismiss. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CountryChangeDialog(
        countries: List<*>, query: androidx.compose.runtime.MutableState<*>, onSelect: app.functions.UnaryFunction,
        onDismiss: Function0<*>, visible: androidx.compose.runtime.MutableState<*>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeWith(composer) {
        if (visible.value == true) {
            app.ui.screens.AppUtils.CountryPickerDialog(visible as androidx.compose.runtime.MutableState<Boolean>,
                query as androidx.compose.runtime.MutableState<String>, countries as List<com.gartenia.callerid.model.login.Country>, false,
                cc.k_2 { onSelect.invoke(it); onDismiss.invoke() }, androidx.compose.runtime.currentComposer, 0, 8)
        }
    }
}
