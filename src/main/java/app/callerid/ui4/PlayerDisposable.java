/*
 * A disposal handle for a Compose DisposableEffect. It releases an ExoPlayer when the effect
 * leaves composition or restarts.
 */
package app.callerid.ui4;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer exoPlayer, int i) {
        this.kind = i;
        this.player = exoPlayer;
    }

    @Override
    public final void dispose() {
        // Both kinds release the player, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.player.release();
                return;
            default:
                this.player.release();
                return;
        }
    }
}
