package app.blocking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.blocklist.BlockListRepository
import app.callerid.ui.appComponent
import com.gartenia.callerid.R
import kotlinx.coroutines.launch

/**
 * The home pager's block-callers page. No file of the tree holds its body; this is its plainest
 * form: the numbers on the block list (the app's database, through BlockListRepository), a field
 * and button that add one (an empty number is refused) and a delete button on each.
 */
object BlockCallersScreens {
    @Suppress("UNCHECKED_CAST")
    fun blockCallersScreen(changed: Int, paddingValues: PaddingValues, navController: NavController, composer: Composer) {
        val content: @Composable () -> Unit = { BlockCallersPage(paddingValues) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
fun BlockCallersPage(paddingValues: PaddingValues) {
    val context = LocalContext.current
    val repository = remember { appComponent(context).blockListRepository.get() as BlockListRepository }
    val scope = rememberCoroutineScope()
    var numbers by remember { mutableStateOf(emptyList<String>()) }
    var number by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    LaunchedEffect(repository) { numbers = repository.getBlockedNumbers() }
    Column(Modifier.fillMaxSize().padding(paddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.block_number_title), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = number,
            onValueChange = { number = it; refused = false },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.block_number_field_label)) },
            placeholder = { Text(stringResource(R.string.block_number_hint)) },
            isError = refused,
            supportingText = if (refused) ({ Text(stringResource(R.string.block_number_empty)) }) else null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Button(onClick = {
            scope.launch {
                if (repository.blockNumber(number)) {
                    number = ""
                    numbers = repository.getBlockedNumbers()
                } else {
                    refused = true
                }
            }
        }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.block_number_button))
        }
        Text(stringResource(R.string.block_list_link), style = MaterialTheme.typography.titleMedium)
        LazyColumn(Modifier.fillMaxWidth()) {
            items(numbers, key = { it }) { blocked ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(blocked, Modifier.weight(1f))
                    TextButton(onClick = {
                        scope.launch {
                            repository.unblockNumber(blocked)
                            numbers = repository.getBlockedNumbers()
                        }
                    }) { Text(stringResource(R.string.helpers_delete)) }
                }
            }
        }
    }
}
