package app.api

import android.content.Context
import java.io.File

/** [kind] 0: the file of the app's preferences DataStore. */
class AppInfoProvider(val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File = File(context.applicationContext.filesDir, "datastore/settings.preferences_pb")
}
