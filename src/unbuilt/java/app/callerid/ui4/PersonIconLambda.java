/*
 * Renders one of two composable bodies, chosen by kind. Kind 0 shows content if it is non-null,
 * and otherwise draws a person outline icon that is built once and cached in
 * Base64Utils.personIcon. Any other kind just calls content. Both branches first check whether the
 * call can be skipped, and both pass the Composer on with 0 as the changed word.
 */
package app.callerid.ui4;

import androidx.compose.foundation.layout.b_2;
import app.functions.BinaryFunction;
import lang.Unit;
import material.Icon2;
import modifier.ModifierCompanion;
import paint.Colors;
import paint.SolidColor;
import paths.BuilderAppender;
import runtime.Composer;
import runtime.ComposerImpl;
import utils.Base64Utils;
import vector.ImageVectorBuilder;
import vector.ImageVectorHolder;
import vector.PathBuilder;
import vector.VectorDefaults;

public final class PersonIconLambda implements BinaryFunction {
    public final int kind;
    public final BinaryFunction content;

    /**
     * The parameter order is (content, kind), the reverse of the field order.
     */
    public PersonIconLambda(BinaryFunction composable, int kind) {
        this.kind = kind;
        this.content = composable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BinaryFunction composable = this.content;
        switch (this.kind) {
            case 0: {
                Composer b = (Composer) obj;
                // Skipping needs both the low two bits to equal 2 and the composer to report
                // isSkipping. The Composer is cast to ComposerImpl, so any other implementation
                // fails here.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skipping = (ComposerImpl) b;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composer = (ComposerImpl) b;
                if (composable != null) {
                    // Each path opens a replaceable group with its own key. Switching between
                    // supplied content and the default icon therefore replaces the group instead
                    // of reusing slots from the other path. endGroup below closes whichever group
                    // was opened.
                    composer.startReplaceableGroup(734356763);
                    composable.invoke(composer, 0);
                } else {
                    composer.startReplaceableGroup(734357571);
                    ImageVectorHolder face = Base64Utils.personIcon;
                    // The vector is created only while the cached field is null; later calls reuse
                    // the stored instance.
                    if (face == null) {
                        // The vector is named Outlined.Person4, and all four size values are
                        // 24.0f, so the path coordinates below lie on a 24 by 24 grid.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Person4", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long fillColor = Colors.defaultFill;
                        SolidColor solidColor = new SolidColor(fillColor);
                        // The first path is a shoulder shape spanning x 4 to 20 and y about 13 to
                        // 20. It has a second contour inside it spanning x 6 to 18 and y 15 to 18.
                        PathBuilder pathBuilder = BuilderAppender.newPath(18.39f, 14.56f);
                        pathBuilder.curveTo(16.71f, 13.7f, 14.53f, 13.0f, 12.0f, 13.0f);
                        pathBuilder.curveToRelative(-2.53f, 0.0f, -4.71f, 0.7f, -6.39f, 1.56f);
                        pathBuilder.curveTo(4.61f, 15.07f, 4.0f, 16.1f, 4.0f, 17.22f);
                        pathBuilder.verticalLineTo(20.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.verticalLineToRelative(-2.78f);
                        pathBuilder.curveTo(20.0f, 16.1f, 19.39f, 15.07f, 18.39f, 14.56f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0f, 18.0f);
                        pathBuilder.horizontalLineTo(6.0f);
                        pathBuilder.verticalLineToRelative(-0.78f);
                        pathBuilder.curveToRelative(0.0f, -0.38f, 0.2f, -0.72f, 0.52f, -0.88f);
                        pathBuilder.curveTo(7.71f, 15.73f, 9.63f, 15.0f, 12.0f, 15.0f);
                        pathBuilder.curveToRelative(2.37f, 0.0f, 4.29f, 0.73f, 5.48f, 1.34f);
                        pathBuilder.curveTo(17.8f, 16.5f, 18.0f, 16.84f, 18.0f, 17.22f);
                        pathBuilder.verticalLineTo(18.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        SolidColor solidColor2 = new SolidColor(fillColor);
                        // The second path is a head shape spanning x 8 to 16 and y 3 to 12,
                        // starting at its bottom centre (12, 12). It has an inner contour spanning
                        // x 10 to 14 and y 5.5 to 10.
                        PathBuilder pathBuilder2 = BuilderAppender.newPath(12.0f, 12.0f);
                        pathBuilder2.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.37f, 0.0f, -3.5f, 0.0f, -3.5f);
                        pathBuilder2.curveTo(16.0f, 3.67f, 15.33f, 3.0f, 14.5f, 3.0f);
                        pathBuilder2.curveToRelative(-0.52f, 0.0f, -0.98f, 0.27f, -1.25f, 0.67f);
                        pathBuilder2.curveTo(12.98f, 3.27f, 12.52f, 3.0f, 12.0f, 3.0f);
                        pathBuilder2.reflectiveCurveToRelative(-0.98f, 0.27f, -1.25f, 0.67f);
                        pathBuilder2.curveTo(10.48f, 3.27f, 10.02f, 3.0f, 9.5f, 3.0f);
                        pathBuilder2.curveTo(8.67f, 3.0f, 8.0f, 3.67f, 8.0f, 4.5f);
                        pathBuilder2.curveToRelative(0.0f, 0.0f, 0.0f, 2.12f, 0.0f, 3.5f);
                        pathBuilder2.curveTo(8.0f, 10.21f, 9.79f, 12.0f, 12.0f, 12.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(10.0f, 5.5f);
                        pathBuilder2.horizontalLineToRelative(4.0f);
                        pathBuilder2.verticalLineTo(8.0f);
                        pathBuilder2.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder2.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder2.verticalLineTo(5.5f);
                        pathBuilder2.close();
                        // The two paths use separate SolidColor objects with the same
                        // Colors.defaultFill value.
                        ImageVectorBuilder.addPath(builder, pathBuilder2.nodes, solidColor2);
                        face = builder.build();
                        Base64Utils.personIcon = face;
                    }
                    // The cached vector is drawn through Icon2.Icon with null as its second
                    // argument and a modifier from b_2.h(ModifierCompanion.INSTANCE, 12).
                    Icon2.Icon(face, null, b_2.h(ModifierCompanion.INSTANCE, 12), 0L, composer, 432, 8);
                }
                composer.endGroup(false);
                return unit;
            }
            default: {
                Composer b2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skipping = (ComposerImpl) b2;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                // Unlike kind 0, this branch opens no group and requires content to be non-null.
                composable.invoke(b2, 0);
                return unit;
            }
        }
    }
}
