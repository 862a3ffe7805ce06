/*
 * Shares a ContactInfo in one of three ways chosen by mode. Mode 0 writes a vCard to the cache
 * directory and offers it through a share chooser. Mode 1 passes the "+"-prefixed number to
 * shareViaWhatsApp with the text "Hi". Any other value passes the number to
 * UiHelpers.openTelegramChat.
 */
package app.callerid.contact2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.support2.UiHelpers
import app.ui.screens2.shareViaWhatsApp
import com.gartenia.callerid.model.secondnumber.ContactInfo
import java.io.File
import java.io.FileWriter
import java.util.regex.Pattern

class ContactShareAction(
    private val context: Context,
    private val contact: ContactInfo,
    private val mode: Int
) : () -> Unit {

    /**
     * This constructor fixes mode to 1.
     */
    constructor(contact: ContactInfo, context: Context) :
        this(context = context, contact = contact, mode = 1)

    override fun invoke() {
        when (mode) {
            0 -> {
                val fName = contact.f_name ?: ""
                val name: String = fName + " " + (contact.l_name ?: "")
                val phone: String = contact.number ?: ""
                // Replaces each of \ / : * ? " < > | with an underscore, so "A/B C" becomes "A_B
                // C"; the vCard itself keeps the raw name.
                val sanitized: String = Pattern.compile("[\\\\/:*?\"<>|]")
                    .matcher(name).replaceAll("_")
                // trimIndent drops the blank first and last lines and the common indentation, so
                // each vCard line starts at column zero.
                val vCardContent: String = (String::trimIndent)(
                    "\n        BEGIN:VCARD\n        VERSION:3.0\n        FN:${name}\n        " +
                    "TEL:${phone}\n        NOTE:Created By SampleDev\n        END:VCARD\n    "
                )

                try {
                    // Sharing another contact with the same sanitized name overwrites this file.
                    val tempFile = File(context.cacheDir, "contact $sanitized.vcf")
                    FileWriter(tempFile).use { writer -> writer.write(vCardContent) }

                    // The authority must match a FileProvider declared by the app, with the cache
                    // path exposed; otherwise getUriForFile throws IllegalArgumentException, which
                    // the catch below handles.
                    val uri: Uri = FileProvider.getUriForFile(
                        context, "${context.packageName}.fileprovider", tempFile
                    )
                    android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        type = "text/x-vcard"
                        putExtra(android.content.Intent.EXTRA_STREAM, uri)
                        // Grants the receiving app read access to the content URI.
                        addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }.also { share ->
                        context.startActivity(
                            android.content.Intent.createChooser(share, "Share Contact")
                        )
                    }
                } catch (e: Exception) {
                    // Failures are only printed, so the user sees no message.
                    e.printStackTrace()
                }
            }

            1 -> {
                // A null number gives the string "+null".
                val phone: String = "+" + contact.number
                shareViaWhatsApp(context, "Hi", "", phone)
            }

            else -> {
                val phone: String = "+" + contact.number
                UiHelpers.openTelegramChat(context, phone)
            }
        }
    }
}
