package app.callerid.setup

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object CallAccountSetup {

    /** Opens [intent] in the app [packageName] through the caller's launcher. */
    fun setupAccount(context: Context, intent: Intent, packageName: String, launcher: ActivityResultLauncher<Intent>) {
        intent.setPackage(packageName)
        launcher.launch(intent)
    }
}
