/*
 * Draws one of four small composables, chosen by kind: a full-width text from a string resource, a
 * back icon, an animation loaded from a raw resource, or a star icon labelled for subscribing. The
 * static instances are shared singletons wrapped by ToolbarComposables and DialogComposables.
 * invoke takes the composer plus change flags.
 */
package app.callerid.contact;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.functions.BinaryFunction;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

public final class ToolbarIcons implements BinaryFunction {
    public static final ToolbarIcons titleText = new ToolbarIcons(0);
    public static final ToolbarIcons backIcon = new ToolbarIcons(1);
    public static final ToolbarIcons arrowIcon = new ToolbarIcons(2);
    public static final ToolbarIcons subscribeIcon = new ToolbarIcons(3);
    /**
     * Kinds 0 to 2 pick their own cases; 3 and any other value draw the star.
     */
    public final int kind;

    public ToolbarIcons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Each case takes the P path instead of drawing when the flags' low two bits equal
                // 2 and C returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer).C()) {
                    new a0.q_2(composer).P();
                } else {
                    // The text's modifier fills the full width.
                    Y.y2_2.b(a.a_2.H(composer, 2131821277), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ((Y.k0_2) new a0.q_2(composer).k(Y.m0_2.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer2).C()) {
                    new a0.q_2(composer2).P();
                } else {
                    Y.C0_2.a(f7.b_2.r(), "Back icon", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer3).C()) {
                    new a0.q_2(composer3).P();
                } else {
                    // The composition is loaded from the raw resource and its current value is
                    // passed straight in, with 180 given to the c_2.m modifier.
                    lottie.LottieImage.animation(lottie.LottieImage.composition(new lottie.LottieImage.RawRes(2131755008), composer3).getValue(),
                            androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 180), composer3, 1572912);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer4).C()) {
                    new a0.q_2(composer4).P();
                } else {
                    // The star is the filled Material star vector.
                    Y.C0_2.a(androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE), "subscribe now icon", null, 0L, composer4, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
