package app.callerid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel
import kotlinx.coroutines.CoroutineScope
import com.gartenia.callerid.model.lorviTec.Entity
import java.util.Locale

/** GuideEntityScreen: one business of the guide, loaded by its id (RenderCoroutine): its name, then one "key: value" line per description entry (as ScreenContentLambda2 kind 1 draws it). */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun GuideEntity(padding: PaddingValues, entityId: Int, userViewModel: UserViewModel, viewModel: LorviTecViewModel) {
    val locale = Locale.getDefault()
    LaunchedEffect(entityId, block = RenderCoroutine(userViewModel, entityId, viewModel, locale, null) as suspend CoroutineScope.() -> Unit)
    val loading by viewModel.loadingState.collectAsState()
    val error by viewModel.errorState.collectAsState()
    val entity by viewModel.entityState.collectAsState()
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val shown = entity as Entity?
        when {
            loading -> CircularProgressIndicator()
            shown != null -> {
                Text(shown.name ?: "")
                shown.description?.forEach { (key, value) -> Text("$key: $value") }
            }
            else -> error?.let { Text(it) }
        }
    }
}
