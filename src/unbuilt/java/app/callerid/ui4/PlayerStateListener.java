package app.callerid.ui4;

import androidx.media3.exoplayer.ExoPlayer;
import playback.ExoPlayer2;
import player.PlayerListener;
import runtime.MutableState;

public final class PlayerStateListener implements PlayerListener {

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
        // Only state 3 is handled. It clears the first state and stores the player's current
        // duration. Every other state leaves both unchanged.
        if (i == 3) {
            this.state.setValue(Boolean.FALSE);
            this.text.setValue(Long.valueOf(((ExoPlayer2) this.intent).getCurrentDuration()));
        }
    }
}
