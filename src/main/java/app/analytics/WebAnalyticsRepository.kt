package app.analytics

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder

/** Repository of the app's analytics calls, built by the application component. */
class WebAnalyticsRepository(
    val context: Context,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
)
