/*
 * Stores one call's arguments for Buttons.INSTANCE.ActionButton so invoke can repeat the call with
 * the Composer it receives. It passes fourteen captured values, two changed words and flags, and
 * returns Unit.
 */
package app.callerid.ui4;

import app.ui.components.Buttons;
import androidx.compose.runtime.internal.ComposableLambda;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Re-runs PlayerControls (Buttons.ActionButton). Three longs, two ComposableLambdas, two booleans, two floats and two
 * Strings are positional, so each pair must keep PlayerControls' order. Two changed words are
 * passed: only the first gets bit 0 set, and the second goes through updateChangedFlags as is.
 */
public final class PlayerControlsLambda implements BinaryFunction {

    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long position;
    public final float speed;
    public final long duration;
    public final ComposableLambda buffered;
    public final ComposableLambda played;
    public final long seekPosition;
    public final boolean playWhenReady;
    public final boolean isPlaying;
    public final FontWeight returnval;
    public final String subtitle;
    public final float speedValue;
    public final int changed;
    public final int changed2;
    public final int flags;

    /**
     * Parameters map onto fields by position: l to duration, l2 to seekPosition, i to changed, i2
     * to changed2 and i3 to flags, and the rest keep their names. invoke reads the fields in this
     * same order, so reordering either side changes which value lands in which slot.
     */
    public PlayerControlsLambda(String title, Function0 onClick, Modifier modifier, long position, float speed, long l, ComposableLambda buffered, ComposableLambda played, long l2, boolean playWhenReady, boolean isPlaying, FontWeight returnval, String subtitle, float speedValue, int i, int i2, int i3) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.position = position;
        this.speed = speed;
        this.duration = l;
        this.buffered = buffered;
        this.played = played;
        this.seekPosition = l2;
        this.playWhenReady = playWhenReady;
        this.isPlaying = isPlaying;
        this.returnval = returnval;
        this.subtitle = subtitle;
        this.speedValue = speedValue;
        this.changed = i;
        this.changed2 = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The longs position, duration and seekPosition go fourth, sixth and ninth. speed and the
        // two ComposableLambdas sit between them, and the FontWeight goes twelfth.
        Buttons.INSTANCE.ActionButton(this.title, this.onClick, this.modifier, this.position, this.speed, this.duration, this.buffered, this.played, this.seekPosition, this.playWhenReady, this.isPlaying, this.returnval, this.subtitle, this.speedValue, (Composer) obj, a0.d_2.b0(this.changed | 1), a0.d_2.b0(this.changed2), this.flags);
        return Unit.INSTANCE;
    }
}
