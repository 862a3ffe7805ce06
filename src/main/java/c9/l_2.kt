package c9

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.numbers.UserViewModel

/**
 * Dialog buttons by kind: 4 closes the caller-ID permission dialog and asks for what caller ID
 * needs (permissions, the draw-over-apps setting, the call-screening role), marking it granted
 * once all are held; 5 marks the user as having reviewed, opens the app's store page and closes
 * the rating prompt; 9 closes an error dialog and clears its message.
 */
class l_2(private val first: Any?, private val context: Context?, private val second: Any?, private val third: Any?, private val kind: Int) : cc.a_2 {
    constructor(context: Context, dialogState: MutableState<Any?>, grantedState: MutableState<Any?>, kind: Int) :
        this(null, context, dialogState, grantedState, kind)
    constructor(userViewModel: UserViewModel, context: Context, promptState: MutableState<Any?>, kind: Int) :
        this(userViewModel, context, promptState, null, kind)
    constructor(owner: Any?, dialogState: MutableState<*>, messageState: MutableState<*>, kind: Int) :
        this(owner, null, dialogState, messageState, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            4 -> {
                (second as MutableState<Any?>).value = false
                // PermissionResultHandler goes on from the permissions to the overlay setting and the role.
                permissions.appPermissions.callerId.request { (third as MutableState<Any?>).value = true }
            }
            5 -> {
                (first as UserViewModel).markUserReviewed()
                (second as MutableState<Any?>).value = false
                openStorePage(context!!)
            }
            9 -> {
                (second as MutableState<Any?>).value = false
                (third as MutableState<Any?>).value = ""
            }
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun openStorePage(context: Context) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
