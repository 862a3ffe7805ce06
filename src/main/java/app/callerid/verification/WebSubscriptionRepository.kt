package app.callerid.verification

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder

/** Repository of the app's web-subscription calls, built by the application component. */
class WebSubscriptionRepository(
    val context: Context,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
)
