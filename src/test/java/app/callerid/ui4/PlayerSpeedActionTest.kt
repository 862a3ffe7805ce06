/*
 * Uses PlayerSpeedAction with index 0 to pause and with index 1 to step the speed. The player
 * starts with playWhenReady true and a speed state of 1.0f.
 */
package app.callerid.ui4

import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerSpeedActionTest {
    @Test
    fun theVideoControlsPauseAndStepTheSpeed() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        player.playWhenReady = true
        val playing = mutableStateOf<Any?>(true)
        val speed = mutableStateOf<Any?>(1.0f)

        // The same player is paired with a different state for each index: the playing flag for 0
        // and the speed for 1.
        PlayerSpeedAction(player, playing, 0).invoke()
        PlayerSpeedAction(player, speed, 1).invoke()

        assertEquals(false, player.playWhenReady)
        assertEquals(false, playing.value)
        // One step takes 1.0f to 1.5f. The value is written both to the state and to the player's
        // playback parameters.
        assertEquals(1.5f, speed.value)
        assertEquals(1.5f, player.playbackParameters.speed)
        player.release()
    }
}
