/*
 * Composable callback that renders one of two screen pieces with a stored NavController. With $tag
 * 0 it calls ScreenUtils.AddNumberButton; with any other tag it calls ScreenHelpersKt.GiftBanner.
 * The first argument is used as the Composer, the second is ignored, and the middle constructor
 * int is not stored.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.callerid.ui.ScreenUtils;
import app.ui.ScreenHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeKeyedLambda implements Function2 {
    public final int $tag;
    public final androidx.navigation.NavController navigator;

    public RecomposeKeyedLambda(androidx.navigation.NavController navHostController, int i, int i2) {
        this.$tag = i2;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0:
                int updateChangedFlags = a0.d_2.b0(1);
                ScreenUtils.AddNumberButton(this.navigator, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = a0.d_2.b0(1);
                ScreenHelpersKt.GiftBanner(this.navigator, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
