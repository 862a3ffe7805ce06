package app.ui.support2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState

/** Helpers the app's screens share. */
object UiHelpers {
    /** Moves [state] to [index], kept within the [count] places there are. */
    @JvmStatic
    fun setClampedIndex(count: Int, index: Int, state: MutableIntState) {
        state.intValue = index.coerceIn(0, count - 1)
    }

    /** Opens a Telegram chat with [number] (its t.me phone link), from any context. */
    @JvmStatic
    fun openTelegramChat(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+" + number.removePrefix("+")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
