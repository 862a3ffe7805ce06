package app.callerid.ui4;

import app.ui.ImageUploads;
import bits.BitFlags;
import app.functions.BinaryFunction;
import lang.Unit;
import material.BasicText;
import paint.Colors;
import runtime.Composer;
import runtime.ComposerImpl;
import utils.Base64Utils;

/**
 * Draws one of two string resources at 10 sp in the foreground colour. Bit 1 of the captured int
 * picks which resource is shown.
 */
public final class StringTextLambda implements BinaryFunction {
    public final int text;

    public StringTextLambda(int num) {
        text = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The text is drawn unless bits 0-1 equal 2 and the composer is skipping. In that case the
        // group is skipped instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            String text2 = Base64Utils.stringResource(composer, BitFlags.isFlagSet(text, 1) ? 2131820544 : 2131821163);
            long packed = ImageUploads.spToPacked(10);
            BasicText.Text(text2, null, Colors.foreground, packed, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
