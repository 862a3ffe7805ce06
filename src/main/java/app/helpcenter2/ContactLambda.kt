package app.helpcenter2

import android.content.Context
import app.ui.screens2.shareViaWhatsApp

/** The FAQ list's contact row (kind 15): opens a WhatsApp chat with [number], [text] as the message. */
class ContactLambda(val number: String, val text: String, val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        shareViaWhatsApp(context, text, "", number)
    }
}
