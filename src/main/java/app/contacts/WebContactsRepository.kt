package app.contacts

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder

/** Repository of the app's contacts calls, built by the application component. */
class WebContactsRepository(
    val context: Context,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
)
