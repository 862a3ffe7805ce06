/*
 * Forwards a composable call to a screen piece chosen by a variant int, feeding it the captured
 * value and boolean. Variant 0 passes the value as a List to NumberCostsList; any variant other
 * than 0, 1 or 2 passes it as a Country to AppUtils.CountryListItem.
 */
package app.actions;

import app.callerid.ui.CallerIdComposablesKt;
import app.ui.screens.AppUtils;
import com.gartenia.callerid.model.login.Country;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int variant;
    public final Object value;
    public final boolean callbacks;

    public ForwardingComposable(Object value, boolean z, int i, int variant) {
        this.variant = variant;
        this.value = value;
        this.callbacks = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (variant) {
            case 0: {
                // The int from a0.d_2.b0 goes in as the last argument of the forwarded call; value
                // must match the type the branch casts it to, or a ClassCastException is thrown.
                int changed = a0.d_2.b0(1);
                CallerIdComposablesKt.INSTANCE.NumberCostsList((List) this.value, this.callbacks, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = a0.d_2.b0(7);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = a0.d_2.b0(1);
                return Unit.INSTANCE;
            }
            default: {
                int changed = a0.d_2.b0(1);
                AppUtils.CountryListItem((Country) this.value, this.callbacks, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
