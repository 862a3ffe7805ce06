package i9

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.search.Contact

/** The contact sheet's option list: the contact's name, then each option's title, which runs its action. */
class i_2(
    private val selectedContact: MutableState<Contact?>,
    private val options: List<Pair<String, cc.a_2>>,
    private val darkTheme: Boolean
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        val textColor = if (darkTheme) Color.White else Color.Black
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = selectedContact.value?.primary_name ?: "",
                color = textColor,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            options.forEach { (title, action) ->
                HorizontalDivider()
                Text(
                    text = title,
                    color = textColor,
                    modifier = Modifier.fillMaxWidth().clickable { action.invoke() }.padding(vertical = 14.dp),
                )
            }
        }
    }
}
