package app.actions

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse

internal val user7 = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
    "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)

internal fun secondNumberViewModel() = SecondNumberViewModel(
    SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
)

/** Runs the main looper until [done] holds (view-model launches answer there); fails when it never does. */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = java.time.Instant.now().plusSeconds(30)
    while (!done()) {
        if (java.time.Instant.now().isAfter(deadline)) throw AssertionError("Waited 30 s for a condition that never held")
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Compose keeps the main thread's UI dispatcher (and its Choreographer) from the first test of a
 * Robolectric sandbox; dropping it lets the next window's recomposer take this test's Choreographer.
 */
internal fun freshComposeDispatcher() {
    (Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("currentThread")
        .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
}
