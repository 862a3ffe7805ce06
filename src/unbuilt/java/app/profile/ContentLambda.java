package app.profile;

import core.Unit;

import material.Icon2;

import runtime.Composer;
import runtime.ComposerImpl;

import resources.StringResources;

import app.functions.BinaryFunction;

import icons.IconVectors;

import modifier.ModifierCompanion;

/**
 * Shared stateless content that draws a close icon with a localized description.
 */
public final class ContentLambda implements BinaryFunction {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean the caller reports no changed inputs. Drawing is skipped
        // only then, and only while the composer is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            Icon2.Icon(IconVectors.getCloseIcon(), StringResources.stringResource(composer, 2131820695), androidx.compose.foundation.layout.c_2.m(ModifierCompanion.modifier, 30), 0L, composer, 384, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
