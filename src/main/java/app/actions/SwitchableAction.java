/*
 * Performs one of several actions on an untyped target, chosen by kind. Kind 0 runs the target as
 * a Function0, 1 flips the Boolean held in a MutableState, 2 and 3 compute a result from the
 * target's members, and any other kind returns the target as a List. Kinds 0 and 1 return Unit;
 * the others return a computed value or the target itself.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchableAction(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                // The state must hold a non-null Boolean: true becomes false and false becomes
                // true, while null throws NullPointerException on unboxing.
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) target;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                Ud.k_2 classifier = (Ud.k_2) target;
                // The text is the fixed prefix followed by b() of classifier.w; that text and the
                // upper bounds of classifier.x go to a6.b_2.p, and its result is returned.
                return a6.b_2.p("Scope for type parameter " + ((Pc.f_2) classifier.w).b(), ((uc.f_2) classifier.x).getUpperBounds());
            case 3:
                uc.n_2 invoke = (uc.n_2) target;
                invoke.getClass();
                // A HashSet removes duplicates, so an element produced by both b and c, or for
                // several names, appears only once.
                HashSet hashSet = new HashSet();
                for (Pc.f_2 name : (Set<Pc.f_2>) invoke.e.D.invoke()) {
                    // A null name calls uc.n_2.h(5) and then throw null, which raises
                    // NullPointerException and discards the set.
                    if (name == null) {
                        uc.n_2.h(5);
                        throw null;
                    }
                    hashSet.addAll((Collection) invoke.b.invoke(name));
                    hashSet.addAll((Collection) invoke.c.invoke(name));
                }
                return hashSet;
            default:
                // This branch only casts: a target that is not a List throws ClassCastException,
                // and the same list object is returned.
                List list = (List) target;
                return list;
        }
    }
}
