/*
 * Loads one guide entity by its id and shows a spinner, the entity or the error text, whichever
 * the view model's three state flows call for. The load runs in a LaunchedEffect keyed on
 * entityId, so it starts again only when the id changes.
 */
package app.callerid.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.ScreenContentLambda2
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/** GuideEntityScreen: one business of the guide, loaded by its id (RenderCoroutine) and drawn by ScreenContentLambda2 kind 1. */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun GuideEntity(padding: PaddingValues, navController: NavController, entityId: Int, userViewModel: UserViewModel, viewModel: LorviTecViewModel) {
    val locale = Locale.getDefault()
    LaunchedEffect(entityId, block = RenderCoroutine(userViewModel, entityId, viewModel, locale, null) as suspend CoroutineScope.() -> Unit)
    val loading by viewModel.loadingState.collectAsState()
    val error by viewModel.errorState.collectAsState()
    val entity by viewModel.entityState.collectAsState()
    // Kind 1 reads the entity from a state and needs it present.
    val entityState = remember(entity) { mutableStateOf(entity) }
    when {
        // Loading wins over everything, so an older entity is hidden while a new load runs. The
        // error shows only when nothing is loading and no entity is present, and nothing shows
        // when both are null.
        loading -> CircularProgressIndicator(Modifier.padding(padding))
        entity != null -> ScreenContentLambda2(padding, entityState, navController, 1).invoke(currentComposer, 0)
        else -> error?.let { Text(it, Modifier.padding(padding)) }
    }
}
