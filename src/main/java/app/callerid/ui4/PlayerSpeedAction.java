/*
 * Serves two player controls depending on kind. Kind 0 toggles play and pause through
 * setPlayWhenReady and flips a Boolean state. Any other kind steps a Float speed state and applies
 * it to the ExoPlayer. The state must hold the type its kind reads, or the cast fails.
 */
package app.callerid.ui4;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.compose.runtime.MutableState;

public final class PlayerSpeedAction implements Function0 {
    public final int kind;
    public final ExoPlayer intent;
    public final MutableState state;

    /**
     * The parameter order (player, state, kind) differs from the field order, and kind alone picks
     * the branch.
     */
    public PlayerSpeedAction(ExoPlayer exoPlayer, MutableState mutableState, int kind) {
        this.kind = kind;
        this.intent = exoPlayer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                Player playerControl = (Player) this.intent;
                if (booleanValue) {
                    ((ExoPlayer) playerControl).setPlayWhenReady(false);
                } else {
                    ((ExoPlayer) playerControl).setPlayWhenReady(true);
                }
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                float playbackSpeed = ((Number) this.state.getValue()).floatValue();
                float f = 1.0f;
                // Speeds cycle from 1.0 to 1.5 to 2.0 and back to 1.0. Any other stored value,
                // such as 1.25, resets to 1.0.
                if (playbackSpeed == 1.0f) {
                    f = 1.5f;
                } else if (playbackSpeed == 1.5f) {
                    f = 2.0f;
                }
                this.state.setValue(Float.valueOf(f));
                float time = ((Number) this.state.getValue()).floatValue();
                ExoPlayer player = (ExoPlayer) (Player) intent;
                // Only the speed changes; the pitch is copied from the player's current
                // PlaybackParameters.
                player.setPlaybackParameters(new PlaybackParameters(time, player.getPlaybackParameters().pitch));
                return Unit.INSTANCE;
        }
    }
}
