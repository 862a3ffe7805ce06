/*
 * Builds the sign-in screen's states and hands them to LoginContentLambda kind 2. Above it, an
 * account-deleted note appears when accountDeleted is 1. The countries come from
 * categoriesViewModel and the user from the activity's user view model, while the login view model
 * comes from Hilt.
 */
package app.callerid.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.callerid.ui4.LoginContentLambda
import app.lookup.CallLookupViewModel
import app.repository.CategoriesViewModel
import callerid.verification.LoginViewModel
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country

/**
 * The sign-in route: the first commit's sign-in body (LoginContentLambda kind 2) with its view models and
 * states: the countries of [categoriesViewModel], the chosen country (none yet) and the stored user.
 */
@Composable
fun LoginScreen(
    navController: NavHostController,
    padding: PaddingValues,
    callLookupViewModel: CallLookupViewModel,
    categoriesViewModel: CategoriesViewModel,
    accountDeleted: Int
) {
    // The context must be the MainActivity, whose model holds the user view model used below.
    val model = (LocalContext.current as MainActivity).model
    val loginViewModel: LoginViewModel = hiltViewModel()
    val pagerState = rememberPagerState { 0 }
    // Seeded with the flow's current value so the first frame already has countries. The effect
    // below then copies every later value in, for as long as categoriesViewModel stays the same.
    val countriesState = remember { mutableStateOf<Resource<*>>(categoriesViewModel.categories.value) }
    LaunchedEffect(categoriesViewModel) { categoriesViewModel.categories.collect { countriesState.value = it } }
    // An all-null Country stands for no choice made yet.
    val selectedCountry = remember { mutableStateOf(Country(null, null, null, null)) }
    // refreshUser runs once, when the screen enters composition, not on each recomposition.
    val user = remember { mutableStateOf(model.userViewModel.refreshUser()) }
    Column(Modifier.fillMaxSize().padding(padding)) {
        if (accountDeleted == 1) Text(stringResource(R.string.account_deleted_message))
        LoginContentLambda(navController, loginViewModel, pagerState, model.userViewModel, categoriesViewModel,
            countriesState, selectedCountry, user).invoke(currentComposer, 0)
    }
}
