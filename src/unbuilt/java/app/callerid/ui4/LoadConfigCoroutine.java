package app.callerid.ui4;

import android.content.Context;

import category.CategoriesResponse2;

public final class LoadConfigCoroutine extends Vb.j implements cc.n_2 {
    public final Context $context;
    public final a0.X_2 $state;

    /**
     * Constructor order is continuation, state, context; create keeps that same order.
     */
    public LoadConfigCoroutine(Tb.d_2 continuation, a0.X_2 mutableState, Context context) {
        super(2, continuation);
        this.$context = context;
        this.$state = mutableState;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        Context context = this.$context;
        return new LoadConfigCoroutine(continuation, this.$state, context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadConfigCoroutine coroutine = (LoadConfigCoroutine) create((app.coroutines.C_2) obj, (Tb.d_2) obj2);
        Ob.B_2 unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a6.b_2.P(obj);
        // The text is read outside the try, so a read failure is not caught here.
        String rawText = app.screens.ScreenContents.readRawText(this.$context);
        try {
            CategoriesResponse2 categoriesResponse2 = (CategoriesResponse2) new f8.m().b(CategoriesResponse2.class, rawText);
            // State is replaced only after parsing completes without an exception.
            this.$state.setValue(categoriesResponse2);
        } catch (Exception unused) {
            // Unreadable content leaves the state as it was.
        } catch (Throwable th) {
            throw th;
        }
        return Ob.B_2.a;
    }
}
