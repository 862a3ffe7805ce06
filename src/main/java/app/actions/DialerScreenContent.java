/*
 * Composable content for a dialer button that, on each composition, either reuses or rebuilds a
 * DialerStateProvider click handler and passes it with ActionLambdas.firstComposable to Y.K0_2.g.
 * Only context, label, numberState, repository, locale and phone take part in the change
 * comparison. When none of them changed and L() returns something other than a0.l_2.a, that
 * returned value is used as the handler. The other state holders and counters are only handed to a
 * newly built provider.
 */
package app.actions;

import android.content.Context;

import app.secondnumber.SecondNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialerScreenContent implements Function2 {
    public final Context context;
    public final String label;
    public final androidx.compose.runtime.MutableState numberState;
    public final SecondNumberViewModel repository;
    public final String locale;
    public final String phone;
    public final androidx.compose.runtime.MutableState userState;
    public final androidx.compose.runtime.MutableState phoneState;
    public final androidx.compose.runtime.MutableIntState counterD;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableIntState counterF;
    public final androidx.compose.runtime.MutableIntState counterG;
    public final androidx.compose.runtime.MutableIntState counterH;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.snapshots.SnapshotStateList itemsState;

    /**
     * Arguments are positional: the six MutableState parameters go to numberState, userState,
     * phoneState, textState, pendingState and resultState in that order, and the three strings go
     * to label, locale and phone.
     */
    public DialerScreenContent(SecondNumberViewModel secondNumberViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableIntState counterD, androidx.compose.runtime.MutableIntState counterF, androidx.compose.runtime.MutableIntState counterG, androidx.compose.runtime.MutableIntState counterH, Context context, String str, String str2, String str3, androidx.compose.runtime.snapshots.SnapshotStateList itemsState) {
        this.context = context;
        this.label = str;
        this.numberState = mutableState;
        this.repository = secondNumberViewModel;
        this.locale = str2;
        this.phone = str3;
        this.userState = mutableState2;
        this.phoneState = mutableState3;
        this.counterD = counterD;
        this.textState = mutableState4;
        this.counterF = counterF;
        this.counterG = counterG;
        this.counterH = counterH;
        this.itemsState = itemsState;
        this.pendingState = mutableState5;
        this.resultState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        a0.q_2 composerImpl;
        // Example: flags of 6 give 6 & 3 = 2, so C() is consulted, and when it returns true only
        // P() is called and no handler is built; flags of 3, or a false C(), take the else branch.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new a0.q_2(composer)).C()) {
            composerImpl.P();
        } else {
            a0.q_2 composerImpl2 = new a0.q_2(composer);
            composerImpl2.W(-1346268397);
            boolean changedInstance = composerImpl2.h(this.context);
            String label = this.label;
            // The bitwise | on booleans evaluates every operand, so each h and f call runs on
            // every pass instead of stopping at the first true result.
            boolean changed = changedInstance | composerImpl2.f(label) | composerImpl2.f(this.numberState);
            SecondNumberViewModel repository = this.repository;
            // A change to one of the other captured holders alone does not force a new handler by
            // this check; the provider reads their current contents only when clicked.
            boolean changed2 = changed | composerImpl2.h(repository) | composerImpl2.f(this.locale) | composerImpl2.f(this.phone);
            Object remembered = composerImpl2.L();
            // rebuild the click action when an input changed or nothing was remembered yet
            if (changed2 || remembered == a0.l_2.a) {
                remembered = new DialerStateProvider(repository, this.userState, this.phoneState, this.numberState, this.textState, this.pendingState, this.resultState, this.counterD, this.counterF, this.counterG, this.counterH, this.context, label, this.locale, this.phone, this.itemsState);
                composerImpl2.g0(remembered);
            }
            // When no rebuild happened, the value from L() must be a Function0 or this cast throws
            // ClassCastException.
            Function0 onClick = (Function0) remembered;
            composerImpl2.p(false);
            Y.K0_2.g(onClick, null, false, null, null, ActionLambdas.firstComposable, composerImpl2, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
