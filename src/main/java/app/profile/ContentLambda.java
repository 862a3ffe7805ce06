/*
 * Composable body that draws a close icon, or skips the work when Compose allows it.
 */
package app.profile;

import kotlin.Unit;

import material.Icon2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import a.a_2;

import app.functions.BinaryFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.Modifier;

/**
 * It holds no state, so the single shared INSTANCE serves every caller.
 */
public final class ContentLambda implements BinaryFunction {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The icon is drawn unless the low two bits of the change flags equal 2 and the composer
        // reports it may skip. In that case it jumps to the end of its group instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Icon2.INSTANCE.icon(CloseKt.getClose(Icons.Filled.INSTANCE), a_2.H(composer, 2131820695), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 30), 0L, composer, 384, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
