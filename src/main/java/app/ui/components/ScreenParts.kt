/*
 * Holds small screen pieces that are called from plain code with an explicit composer. Each one
 * wraps its Compose content in a lambda, casts the lambda to a (Composer, Int) function and calls
 * it with the composer from a0.q_2.composerOf; ComponentLambda instead casts its composer argument
 * directly. The content drawn includes a label that copies its text to the clipboard, a decorative
 * icon, user and entity headers, and scrolling text.
 */
package app.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.gartenia.callerid.model.lorviTec.Entity
import unnamed.UserResponse

/** Small parts of the app's screens, called with an explicit composer. */
object CommonUi {
    /** Int.sp, packed */
    fun sp(value: Int): Long = e2.r_2.E(value)

    /** A text on a rounded colored box; a click copies the text. */
    @Suppress("UNCHECKED_CAST")
    fun contextLabel(text: String, context: Context, color: Color, bold: Boolean, composer: Any?, changed: Int) {
        // The body runs with a changed value of 0 rather than the caller's changed argument.
        val content: @Composable () -> Unit = {
            Text(
                text,
                Modifier.fillMaxWidth()
                    .background(color, RoundedCornerShape(10.dp))
                    .clickable {
                        // The clipboard service is fetched from the given context on each tap, and
                        // the new clip replaces whatever the clipboard held before.
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
                    }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                fontWeight = if (bold) FontWeight.Bold else null
            )
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}

/**
 * Holds a ready-made composable lambda that buttons can place before their text; the icon is
 * decorative, so it has no content description.
 */
object AppIcons {
    /** The person icon a button leads with. */
    val leading: @Composable () -> Unit = { Icon(Icons.Filled.Person, contentDescription = null) }
}

object ContactCards {
    /** The user card under a prompt: the held user's name and phone; bits 5 and up of mask default the rest. */
    @Suppress("UNCHECKED_CAST")
    fun contactCard(
        state: Any?, showPhone: Boolean, navController: NavController, title: String, userState: Any?,
        a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, a15: Any?,
        a16: Any?, a17: Any?, a18: Int, a19: Float, a20: Float, a21: Any?, a22: Any?, a23: Boolean, a24: Any?,
        composer: Any?, changed: Int, changed1: Int, changed2: Int, mask: Int
    ) {
        // userState is used only if it is a Compose State whose value is a UserResponse; anything
        // else, null included, draws nothing at all.
        val content: @Composable () -> Unit = {
            val user = (userState as? State<*>)?.value as? UserResponse
            if (user != null) {
                Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        // An empty title is skipped. A null name or phone shows as an empty line,
                        // and the phone line appears only when showPhone is set.
                        if (title.isNotEmpty()) Text(title, style = MaterialTheme.typography.titleMedium)
                        Text(user.primary_name ?: "", fontWeight = FontWeight.Bold)
                        if (showPhone) Text(user.primary_phone ?: "")
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}

/** The flow row at the top of an entity page: its name and rating. */
class ComponentLambda(val kind: Int, val entityState: MutableState<*>) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The cast throws ClassCastException when the state holds anything other than an Entity or
        // null; a null entity gives an empty name and no rating line.
        val entity = entityState.value as Entity?
        val content: @Composable () -> Unit = {
            Text(entity?.name ?: "", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (entity?.rating != null) Text("★ ${entity.rating}")
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Returning Unit satisfies the three-argument function type, whose result is Any?.
        return Unit
    }
}

object TextBlocks {
    /** A long text that scrolls within its column. */
    @Suppress("UNCHECKED_CAST")
    fun textBlock(text: String, composer: Any?, changed: Int) {
        // rememberScrollState keeps the scroll position across recompositions; the text scrolls
        // only when its parent bounds its height.
        val content: @Composable () -> Unit = {
            Text(text, Modifier.verticalScroll(rememberScrollState()), style = MaterialTheme.typography.bodyMedium)
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
