/*
 * Acts as a function chosen by mode: 0 and 1 cast the input to DisposableEffectScope and return a
 * PlayerDisposable for the player with that mode, and any other mode casts it to Context and
 * returns a PlayerView on the player with controls hidden.
 */
package app.callerid.ui4

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerEffectFactory(
    private val player: ExoPlayer,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
             0-> {
                val effectScope = input as DisposableEffectScope
                PlayerDisposable(player, 0)
            }
             1-> {
                val effectScope = input as DisposableEffectScope
                PlayerDisposable(player, 1)
            }
            else -> {
                val ctx = input as Context
                PlayerView(ctx).apply {
                    this.player = this@PlayerEffectFactory.player
                    useController = false
                }
            }
        }

        }
}
