package app.callerid.coroutines

import a0.X_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.gartenia.callerid.model.secondnumber.Number
import H3.u_2

class SecondNumberActions
(
	val numberState: X_2<Any?>,
	val messageState: X_2<Any?>,
	val context: Context,
	val navigator: u_2,
	val mode: Int
) : () -> Unit
{
	// This constructor fixes mode to 0.
	constructor(
		navigator: u_2,
		numberState: X_2<Any?>,
		messageState: X_2<Any?>,
		context: Context
	) : this(numberState, messageState, context, navigator, 0)

	override fun invoke()
	{
		// Mode 0 hides the number, empties the clipboard, then opens search with the message
		// URI-encoded as one route segment.
		if (mode == 0)
		{
			numberState.value = false
					
			val clipboard = context.getSystemService("clipboard") as ClipboardManager
			
			val clip = ClipData.newPlainText("","")
			clipboard.setPrimaryClip(clip)
			
			val search2 = "SearchScreen/${Uri.encode(messageState.value as String?)}"
			
			navigator.k(search2)
		}
		else
		{
			// Other modes open quick call only for a number that supports messaging; otherwise the
			// string resource is shown.
			val value = numberState.value as Number?

			if (value != null && value.supportsMessaging())
				navigator.k("SecondNumQuickCall/1/0")
			else
				messageState.value = context.getString(2131821153)
		}
	}
}
