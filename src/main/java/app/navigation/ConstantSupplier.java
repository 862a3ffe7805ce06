/*
 * Returns an initial value on each invoke, picked by kind from a fixed table of 21 cases plus a
 * default. Most cases wrap a constant through a0.d_2.O with Q_2.A. A few return plain objects
 * instead: a new client, null, a list size, or a shared singleton.
 */
package app.navigation;

import a0.Q_2;

import app.data.ListHolder;

import com.gartenia.callerid.data.BusinessCountry;

/**
 * Supplies the initial value for a remembered state, selected by {@code kind}.
 */
public final class ConstantSupplier implements cc.a_2 {

    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Copying ignores the argument's kind and always yields kind 1.
     */
    public ConstantSupplier(ConstantSupplier other) {
        kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 1:
                // Kinds 1, 4 and any value outside 0 to 20 return the same Ob.B_2.a object.
                return Ob.B_2.a;
            case 2:
                return a0.d_2.O(new BusinessCountry("Kuwait", "+965", "kw", "kw"), Q_2.A);
            case 3:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 4:
                return Ob.B_2.a;
            case 5:
                return a0.d_2.O("", Q_2.A);
            case 6:
                return a0.d_2.O(Boolean.TRUE, Q_2.A);
            case 7:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 8:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 9:
                return a0.d_2.O(null, Q_2.A);
            case 10:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 11:
                return a0.d_2.O(null, Q_2.A);
            case 12:
                fc.d_2.v.getClass();
                return a0.d_2.O(fc.d_2.w.b(), Q_2.A);
            case 13:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 14:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 15:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 16:
                return a0.d_2.O(Boolean.FALSE, Q_2.A);
            case 17:
                return a0.d_2.N(0);
            case 18:
                // Each invoke with kind 18 creates a separate OkHttpClient instance.
                return new okhttp3.OkHttpClient();
            case 19:
                return null;
            case 20:
                // Reads the size of ListHolder.items at invoke time and returns it boxed. An empty
                // list gives 0, and later changes to the list are not reflected in a value already
                // returned.
                return ListHolder.items.size();
            default:
                return Ob.B_2.a;
        }
    }
}
