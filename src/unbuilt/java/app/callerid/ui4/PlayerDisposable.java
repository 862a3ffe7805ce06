package app.callerid.ui4;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposable implements a0.F_2 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer exoPlayer, int i) {
        this.kind = i;
        this.player = exoPlayer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((K2.D_2) this.player).E1();
                return;
            default:
                ((K2.D_2) this.player).E1();
                return;
        }
    }
}
