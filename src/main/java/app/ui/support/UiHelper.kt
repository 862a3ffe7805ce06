package app.ui.support

import android.content.Context
import android.content.Intent

object UiHelper {
    /** Hands [text] to the app the user picks to send it with (the number copied and shared). */
    @JvmStatic
    fun openBlockedNumbers(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
