package app.calllog

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder

/** Repository of the app's call-log calls, built by the application component. */
class WebCallLogRepository(
    val context: Context,
    val appConfigManager: LazyServiceHolder,
    val encryptor: AesEncryptor
)
