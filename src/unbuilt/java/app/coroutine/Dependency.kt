/*
 * Pairs a mutex with a replaceable subscriber that starts out null.
 */
package app.coroutine

import semaphore.Mutex
import firebase.installation.Subscriber

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
