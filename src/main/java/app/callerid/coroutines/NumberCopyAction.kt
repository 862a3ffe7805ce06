/*
 * Runs one of three actions picked by mode, using the number held in numberState. Mode 0 sets that
 * state to false and overwrites the clipboard with an empty plain-text clip. Mode 1 shares the
 * formatted number, and any other mode copies it. The two-argument constructor always uses mode 0.
 */
package app.callerid.coroutines

import a0.X_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.copyText
import app.util.formatAvailableNumber
import app.util.shareText
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import com.gartenia.callerid.model.secondnumber.Number

class NumberCopyAction(
    val context: Context,
    val numberState: X_2<Any?>,
    val mode: Int
) : () -> Unit {
    constructor(numberState: X_2<Any?>, context: Context) : this(context, numberState, 0)

    override fun invoke() {
        if (mode == 0) {
            numberState.value = false

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager

            val clip = ClipData.newPlainText("", "")
            clipboard.setPrimaryClip(clip)
        } else {
            val number = numberState.value as Number?
            val id = (number?.id ?: 0).toLong()
            val text = formatAvailableNumber(
                AvailableNumber(number?.country_code, number?.number, id)
            )

            if (mode == 1) {
                shareText(context, text, context.getString(2131820735))
            } else {
                copyText(context, text)
            }
        }
    }
}
