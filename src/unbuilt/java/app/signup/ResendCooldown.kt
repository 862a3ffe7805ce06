/*
 * When count is positive, sets the output to 300.dp and passes the timer and clock minus limit to
 * awaitFloatAnimation; otherwise it sets the output to 0.dp.
 */
package app.signup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.awaitFloatAnimation
import app.timer.CooldownTimer

class ResendCooldown(
    val count: Int,
    val timer: CooldownTimer,
    val stateOut: MutableState<Dp>
) {
    suspend operator fun invoke() {
        if (count > 0) {
            stateOut.value = 300.dp
            val k = timer.clock.intValue
            val max = timer.limit.intValue
            awaitFloatAnimation(timer, k - max)
        } else {
            stateOut.value = 0.dp
        }
    }
}
