package i9

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.SearchViewModel
import app.ui.screens.AppUtils
import com.gartenia.callerid.model.search.Contact
import unnamed.UserResponse
import java.util.Locale

/** The contact sheet's report form: the user's own message about the contact, sent or cancelled. */
class k_2(
    private val searchViewModel: SearchViewModel,
    private val reportMessage: MutableState<String>,
    private val userState: State<UserResponse?>,
    private val selectedContact: MutableState<Contact?>,
    private val reportFormVisible: MutableState<Boolean>,
    private val locale: Locale?
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(2131821167))
            OutlinedTextField(
                value = reportMessage.value,
                onValueChange = { reportMessage.value = it },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { reportFormVisible.value = false }) { Text(text = stringResource(android.R.string.cancel)) }
                Button(
                    enabled = reportMessage.value.isNotBlank(),
                    onClick = {
                        val user = userState.value
                        if (user != null) {
                            AppUtils.reportSelectedContact(selectedContact, user, reportMessage.value, locale?.language, searchViewModel)
                        }
                        reportMessage.value = ""
                        reportFormVisible.value = false
                    },
                ) { Text(text = stringResource(2131821167)) }
            }
        }
    }
}
