/*
 * Listens to an ExoPlayer and, when playback reaches the ready state, sets state to false and
 * stores the player's duration in text.
 */
package app.callerid.ui4;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import androidx.compose.runtime.MutableState;

public final class PlayerStateListener implements Player.Listener {

    public final ExoPlayer intent;
    public final MutableState state;
    public final MutableState text;

    public PlayerStateListener(ExoPlayer exoPlayer, MutableState mutableState, MutableState mutableState2) {
        this.intent = exoPlayer;
        this.state = mutableState;
        this.text = mutableState2;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 3 is Player.STATE_READY, so every return to ready, such as after a seek, rewrites both
        // values.
        if (i == 3) {
            this.state.setValue(Boolean.FALSE);
            this.text.setValue(Long.valueOf(this.intent.getDuration()));
        }
    }
}
