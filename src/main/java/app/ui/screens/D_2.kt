package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher

/** Permission results by kind: 2 opens the camera once its permission is granted, else says it is needed. */
class D_2(private val launcher: ManagedActivityResultLauncher<Any?, Any?>, private val context: Context, private val kind: Int) : cc.k_2 {
    override fun invoke(value: Any?): Any {
        when (kind) {
            2 -> if (value == true) launcher.launch(null)
                else Toast.makeText(context, context.getString(com.gartenia.callerid.R.string.helpers_camera_permission_needed), Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
