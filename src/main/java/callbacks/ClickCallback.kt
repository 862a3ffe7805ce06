package callbacks

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.gartenia.callerid.model.secondnumber.CallLog

/**
 * A click that acts on its captured item by kind: 2, a country row's tap hands the item to the
 * callback; for a call-log row (item the call), 7 makes it the state's call (its recording), 8
 * shares its recording link, 9 opens the caller's profile.
 */
class ClickCallback(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val item: Any?,
    @JvmField val flag: Boolean,
) : cc.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        7 -> {
            (callback as MutableState<CallLog?>).value = item as CallLog?
        }
        8 -> {
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (item as CallLog?)?.recording_url)
            (callback as Context).startActivity(Intent.createChooser(shareIntent, null))
        }
        9 -> {
            val log = item as CallLog?
            (callback as NavController).navigate("ContactProfileScreen/${log?.contact_id ?: -1}/+${log?.contact_number}/null")
        }
        else -> (callback as (Any?) -> Any?).invoke(item)
    }
}
