/*
 * Calls CallerIdScreensKt.RatingStars with the stored rating and maximum.
 */
package app.callerid.ui4;

public final class IntContentComposable implements cc.n_2 {
    public final int $maxRating;
    public final int $rating;

    public IntContentComposable(int i, int i2, int i3) {
        this.$rating = i;
        this.$maxRating = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The changed flags are fixed at b0(1) and the default mask at 0; neither comes from a
        // stored caller value.
        int changedFlags = a0.d_2.b0(1);
        app.ui.screens2.CallerIdScreensKt.RatingStars(this.$rating, this.$maxRating, composer, changedFlags, 0);
        return Ob.B_2.a;
    }
}
