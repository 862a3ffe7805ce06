package app.callerid.contact;

import material.BasicText;
import material.ColorTheme;
import material.ColorThemeKey;
import material.IconKt;

import runtime.Composer;
import runtime.ComposerImpl;

import compose.Base64Utils;

import app.Unit;
import app.fonts.loading.FontLoader;
import app.functions.BinaryFunction;

import icons.InstantParser;

import fonts.FontSource;

import utils.CoroutineUtils;

import androidx.compose.foundation.layout.SizeKt;

import modifier.ModifierCompanion;

/**
 * Four shared instances, one per kind, each drawing a single piece of toolbar or dialog content.
 */
public final class ToolbarIcons implements BinaryFunction {
    public static final ToolbarIcons titleText = new ToolbarIcons(0);
    public static final ToolbarIcons backIcon = new ToolbarIcons(1);
    public static final ToolbarIcons arrowIcon = new ToolbarIcons(2);
    public static final ToolbarIcons subscribeIcon = new ToolbarIcons(3);
    public final int kind;

    public ToolbarIcons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the body when nothing changed and the composer allows skipping. Every
                // branch below repeats this check.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The title fills the full width and is drawn in the theme's primary color.
                    BasicText.text(Base64Utils.stringResource(composer, 2131821277), SizeKt.fillMaxWidth(ModifierCompanion.companion, 1.0F), ((ColorTheme) ((ComposerImpl) composer).consume(ColorThemeKey.key)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                }
                return Unit.instance;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).skipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // The content description is a literal string, not a localized resource, as is
                    // the one for the subscribe icon.
                    IconKt.Icon(InstantParser.backIcon(), "Back icon", null, 0L, composer2, 48, 12);
                }
                return Unit.instance;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer3).skipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // The image source is loaded asynchronously and collected as state, so it is
                    // recomposed once loading finishes. It is drawn at size 180.
                    Base64Utils.Image((FontSource) CoroutineUtils.collectAsState(new FontLoader(2131755008), composer3).getValue(),
                            SizeKt.size(ModifierCompanion.companion, 180), composer3, 1572912);
                }
                return Unit.instance;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer4).skipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    IconKt.Icon(CoroutineUtils.subscribeIcon(), "subscribe now icon", null, 0L, composer4, 48, 12);
                }
                return Unit.instance;
        }
    }
}
