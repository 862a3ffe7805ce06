package app.callerid.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

object CallAccountSetup {

    /** Opens [intent] in the app [packageName] through the caller's launcher. */
    fun setupAccount(context: Context, intent: Intent, packageName: String, launcher: ActivityResultLauncher<Intent>) {
        intent.setPackage(packageName)
        launcher.launch(intent)
    }

    /** The share targets by lowercased platform name; none are known in this tree (as SharePlatforms), so a share goes out as a plain ACTION_SEND. */
    val sharePackages: Map<String?, String> = emptyMap()

    /** Shares [uri] of type [mime] to the app [type] through [launcher]; with [copy] the [text] goes along. */
    fun shareToApp(context: Context, type: String, text: String, uri: Uri?, mime: String, copy: Boolean, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(Intent.ACTION_SEND).setType(mime).setPackage(type).putExtra(Intent.EXTRA_STREAM, uri)
        if (copy) intent.putExtra(Intent.EXTRA_TEXT, text)
        launcher?.launch(intent)
    }

    /** Lets the receiving app read [uri], then hands [intent] on through [send]. */
    fun shareWithStream(context: Context, uri: Uri, mimeType: String, intent: Intent, send: () -> Any?) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        send()
    }
}
