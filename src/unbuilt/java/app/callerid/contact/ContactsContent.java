/*
 * Lays out two AppButtons with an E.b_2.b call between them. The first button's handler is an
 * ErrorToastAction built from the context, shared state, view model and loading state. The
 * second's is a DismissAction on the shared state and view model. Each handler comes from L() and
 * is rebuilt and passed to g0 only when a change check is true or L() returned a0.l_2.a. The two
 * kind branches differ only in their W keys and the kind passed to both handlers.
 */
package app.callerid.contact;

import Y.k0_2;
import Y.m0_2;

import a0.Q_2;
import a0.R0_2;
import a0.X_2;

import android.content.Context;

import app.callerid.ui.CallerIdComposablesKt;

import app.resources.StringResources;

import app.search.SearchViewModel;

public final class ContactsContent implements cc.n_2 {
    public final int kind;
    public final Context $context;
    public final X_2 $loadingState;
    public final X_2 $state;
    public final X_2 $userState;
    public final SearchViewModel $viewModel;

    public ContactsContent(X_2 loadingState, Context context, SearchViewModel viewModel, X_2 state, X_2 userState, int kind) {
        this.kind = kind;
        this.$loadingState = loadingState;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$state = state;
        this.$userState = userState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        switch (this.kind) {
            case 0: {
                // obj is cast to a0.m and later to a0.q_2, so the composer passed in must be a q_2
                // for either branch to run.
                a0.m it = (a0.m) obj;
                a0.q_2 skipComposer;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (a0.q_2) it).C()) {
                    skipComposer.P();
                } else {
                    label = StringResources.stringResource(it, 2131820729);
                    a0.q_2 composerImpl = (a0.q_2) it;
                    // W(-134227302) and the p(false) after the handler lookup bracket that lookup;
                    // each W in this method has a matching p(false).
                    composerImpl.W(-134227302);
                    // The checks are joined with | rather than ||, so f and all h calls run every
                    // time, even after an earlier one returns true.
                    boolean changed = composerImpl.f(this.$loadingState) | composerImpl.h(this.$context) | composerImpl.h(this.$viewModel);
                    Object onClick = composerImpl.L();
                    Q_2 empty = a0.l_2.a;
                    // Example: if no check reports a change and L() returns an earlier handler,
                    // that object is reused; if any check is true, a new ErrorToastAction replaces
                    // it even though one was returned.
                    if (changed || onClick == empty) {
                        onClick = new ErrorToastAction(this.$context, this.$state, this.$viewModel, this.$loadingState, 0);
                        composerImpl.g0(onClick);
                    }
                    composerImpl.p(false);
                    R0_2 localColors = m0_2.a;
                    // Both colours come from k(m0_2.a), taking fields o and n of the k0_2 result.
                    // The eleventh argument is the negation of the unboxed user state, so true
                    // there passes false, and a null value throws NullPointerException.
                    CallerIdComposablesKt.AppButton(label, (cc.a_2) onClick, null, ((k0_2) composerImpl.k(localColors)).o, 0.0F, ((k0_2) composerImpl.k(localColors)).n, null, null, 0L, false,
                            !(Boolean) this.$userState.getValue(), null, null, 0.0F, composerImpl, 0, 0, 15316);
                    E.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8));
                    String secondLabel = StringResources.stringResource(composerImpl, 2131821140);
                    composerImpl.W(-134204350);
                    // Only the view model is checked here, so a change to $state alone does not
                    // rebuild the dismiss handler.
                    boolean changed2 = composerImpl.h(this.$viewModel);
                    Object onDismiss = composerImpl.L();
                    if (changed2 || onDismiss == empty) {
                        // DismissAction receives $state as its state to clear, so pressing this
                        // button sets $state to false and then calls hideLoading.
                        onDismiss = new DismissAction(this.$state, this.$viewModel, 0);
                        composerImpl.g0(onDismiss);
                    }
                    composerImpl.p(false);
                    // Unlike the first button, this one passes 0L as the fourth argument, false as
                    // the eleventh and 24576 as the first int after the composer, with only colour
                    // o read from the composer.
                    CallerIdComposablesKt.AppButton(secondLabel, (cc.a_2) onDismiss, null, 0L, 0.0F, ((k0_2) composerImpl.k(localColors)).o, null, null, 0L, false, false, null,
                            null, 0.0F, composerImpl, 24576, 0, 16332);
                }
                return Ob.B_2.a;
            }
            default: {
                a0.m it2 = (a0.m) obj;
                a0.q_2 skipComposer2;
                // Same low-two-bits test as kind 0: a mask value of 2 after masking with 3,
                // together with a true C(), leads to P() and nothing else.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer2 = (a0.q_2) it2).C()) {
                    skipComposer2.P();
                } else {
                    label = StringResources.stringResource(it2, 2131820729);
                    a0.q_2 composerImpl2 = (a0.q_2) it2;
                    composerImpl2.W(2089609297);
                    boolean changed3 = composerImpl2.f(this.$loadingState) | composerImpl2.h(this.$context) | composerImpl2.h(this.$viewModel);
                    Object onClick2 = composerImpl2.L();
                    Q_2 empty2 = a0.l_2.a;
                    if (changed3 || onClick2 == empty2) {
                        // Kind 1 builds its ErrorToastAction with 1 instead of 0; the remaining
                        // steps and arguments match kind 0.
                        onClick2 = new ErrorToastAction(this.$context, this.$state, this.$viewModel, this.$loadingState, 1);
                        composerImpl2.g0(onClick2);
                    }
                    composerImpl2.p(false);
                    R0_2 localColors2 = m0_2.a;
                    CallerIdComposablesKt.AppButton(label, (cc.a_2) onClick2, null, ((k0_2) composerImpl2.k(localColors2)).o, 0.0F, ((k0_2) composerImpl2.k(localColors2)).n, null, null, 0L, false,
                            !(Boolean) this.$userState.getValue(), null, null, 0.0F, composerImpl2, 0, 0, 15316);
                    E.b_2.b(composerImpl2, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 8));
                    String secondLabel2 = StringResources.stringResource(composerImpl2, 2131821140);
                    composerImpl2.W(2089632249);
                    boolean changed4 = composerImpl2.h(this.$viewModel);
                    Object onDismiss2 = composerImpl2.L();
                    if (changed4 || onDismiss2 == empty2) {
                        // The dismiss handler also gets kind 1 here, and DismissAction runs the
                        // same steps for either kind.
                        onDismiss2 = new DismissAction(this.$state, this.$viewModel, 1);
                        composerImpl2.g0(onDismiss2);
                    }
                    composerImpl2.p(false);
                    CallerIdComposablesKt.AppButton(secondLabel2, (cc.a_2) onDismiss2, null, 0L, 0.0F, ((k0_2) composerImpl2.k(localColors2)).o, null, null, 0L, false, false, null,
                            null, 0.0F, composerImpl2, 24576, 0, 16332);
                }
                return Ob.B_2.a;
            }
        }
    }
}
