package app.callerid.coroutines

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last item of the notification list: room below the cards. */
object NotificationListFooter {
    val content: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
