/*
 * Runs one of two actions picked by mode, and the four-argument constructor always uses mode 0.
 * Mode 0 sets the number state to false, overwrites the clipboard with an empty clip, then opens
 * SearchScreen with the message text as its route argument. Any other mode opens the quick-call
 * route only for a number that supports messaging, and otherwise puts a string resource into the
 * message state.
 */
package app.callerid.coroutines

import androidx.compose.runtime.MutableState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.gartenia.callerid.model.secondnumber.Number
import androidx.navigation.NavController

class SecondNumberActions
(
	val numberState: MutableState<Any?>,
	val messageState: MutableState<Any?>,
	val context: Context,
	val navigator: NavController,
	val mode: Int
) : () -> Unit
{
	constructor(
		navigator: NavController,
		numberState: MutableState<Any?>,
		messageState: MutableState<Any?>,
		context: Context
	) : this(numberState, messageState, context, navigator, 0)

	override fun invoke()
	{
		if (mode == 0)
		{
			numberState.value = false
					
			val clipboard = context.getSystemService("clipboard") as ClipboardManager
			
			val clip = ClipData.newPlainText("","")
			clipboard.setPrimaryClip(clip)
			
			// Uri.encode escapes characters such as slashes so the text stays one route segment,
			// and a null message gives the segment null.
			val search2 = "SearchScreen/${Uri.encode(messageState.value as String?)}"
			
			navigator.navigate(search2)
		}
		else
		{
			val value = numberState.value as Number?

			if (value != null && value.supportsMessaging())
				navigator.navigate("SecondNumQuickCall/1/0")
			else
				messageState.value = context.getString(2131821153)
		}
	}
}
