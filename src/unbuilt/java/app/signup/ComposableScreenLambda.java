/*
 * Four shared instances, one per variant, hold composable bodies that take the composer and an int
 * of change flags. Each body first tests those flags and may let the composer skip the group.
 * Otherwise variant 0 composes SmsScreens.Content and variant 1 draws a title string. Variant 2
 * plays the ai_loading_bar raw animation, sized from the screen height. Any other value hosts an
 * Android view made by a remembered factory.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import V0.J_2;

import Y.K2_2;
import Y.L2_2;
import Y.y2_2;

import a0.R0_2;
import a0.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import u0.u_2;

import app.navigation.NavigationBuilder;

import app.callerid.ui.SmsScreens;

import com.gartenia.callerid.R;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Composable bodies of the screen's singleton lambdas; {@code variant} selects which one runs.
 */
public final class ComposableScreenLambda implements Function2 {
    /**
     * These are the instances the ComposableLambda holder classes hand to a_2; each keeps its
     * variant for life.
     */
    public static final ComposableScreenLambda SCREEN_CONTENT = new ComposableScreenLambda(0);
    public static final ComposableScreenLambda TITLE_TEXT = new ComposableScreenLambda(1);
    public static final ComposableScreenLambda LOADING_ANIMATION = new ComposableScreenLambda(2);
    public static final ComposableScreenLambda ANDROID_VIEW = new ComposableScreenLambda(3);
    /**
     * The static instances set it to 0 through 3; any value above 2 reaches the default branch.
     */
    public final int variant;

    public ComposableScreenLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SmsScreens.Content(composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                // Example: flags 6 give 6 & 3 = 2, so the composer is cast and asked whether it is
                // skipping; flags 3 give 3, so the title is drawn again without asking.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // The text is read from the ai_caller_id string resource; the style passed
                    // near the end comes from the composition local L2_2.a, read through consume.
                    String title = a.a_2.H(composer2, R.string.ai_caller_id);
                    R0_2 typographyLocal = L2_2.a;
                    J_2 textStyle = ((K2_2) ((ComposerImpl) composer2).consume(typographyLocal)).k;
                    long color = u_2.d;
                    y2_2.b(title, androidx.compose.foundation.layout.b_2.k(n0.n_2.a, 0.0F, 14, 0.0F, 12, 5), color, 0L,
                            null, 0L, new g1.i_2(3), 0L, 0, false, 0, 0, textStyle, composer2, 384, 0, 65016);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    H4.a_2 composition = (H4.a_2) a6.b_2.L(new L4.o_2(R.raw.ai_loading_bar), composer3).getValue();
                    n0.n_2 companion = n0.n_2.a;
                    y_2 configurationLocal = AndroidCompositionLocals_androidKt.a;
                    // Worked example: a screen 800 dp tall gives 800 × 0.33 = 264 dp;
                    // screenHeightDp is an int, so the double product is narrowed to float.
                    ComposerImpl animationComposer = (ComposerImpl) composer3;
                    // The animation takes a third of the screen height
                    a.a_2.e(composition,
                            androidx.compose.foundation.layout.c_2.p(companion,
                            (float) (((Configuration) animationComposer.consume(configurationLocal)).screenHeightDp * 0.33)),
                            animationComposer, 1572864);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer4;
                    // Remember the view factory across recompositions
                    composerImpl5.W(-1096748964);
                    // A NavigationBuilder(20) is created and stored only when the slot equals
                    // a0.l_2.a, so each later recomposition passes the same factory instance to
                    // the view host.
                    Object remembered = composerImpl5.rememberedValue();
                    if (remembered == a0.l_2.a) {
                        remembered = new NavigationBuilder(20);
                        composerImpl5.updateRememberedValue(remembered);
                    }
                    Function1 factory = (Function1) remembered;
                    composerImpl5.p(false);
                    // The view's height is 45 percent of screenHeightDp, for example 800 dp gives
                    // 360 dp, read again from the configuration at each composition.
                    androidx.compose.ui.viewinterop.a_2.b(factory,
                            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0F),
                            (float) (((Configuration) composerImpl5.consume(AndroidCompositionLocals_androidKt.a)).screenHeightDp
                            * 0.45)), null, composerImpl5, 6, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
