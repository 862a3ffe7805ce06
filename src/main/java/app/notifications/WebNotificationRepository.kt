package app.notifications

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder

/** Repository of the app's notification calls, built by the application component. */
class WebNotificationRepository(
    val context: Context,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
)
