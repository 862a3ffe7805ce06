/*
 * Runs PlayerSetup on a new ExoPlayer with a video URL and the true flag. It checks that the
 * player got that URL as its media item, will play when ready, repeats all items and is muted. It
 * also checks that the package-level simpleCache has been created.
 */
package app.callerid.ui4

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerSetupTest {
    @Test
    fun aHelpVideoPlaysMutedAndLoopsThroughTheCache() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        val url = "https://videos.example/help/block-callers.mp4"

        // PlayerSetup is invoked with the runBlocking scope, so the assertions run after the call
        // returns.
        PlayerSetup(url, context, player, true).invoke(this)

        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(0f, player.volume)
        assertNotNull(simpleCache)
        // The player is released at the end so that its resources are freed.
        player.release()
    }
}
