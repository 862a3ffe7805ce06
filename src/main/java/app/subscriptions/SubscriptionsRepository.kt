package app.subscriptions

import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.di.SubscriptionsProvider

/** Repository of the user's subscriptions, built by the application component. */
class SubscriptionsRepository(
    val client: SubscriptionsProvider,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
)
