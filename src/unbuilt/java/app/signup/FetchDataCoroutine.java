/*
 * Coroutine that starts category loading on a CategoryRepository, then returns without waiting for
 * that work. It hands either a LoadCategoriesCoroutine or a SearchCategoriesCoroutine for the
 * repository to E_2.x, together with P_2.i of the repository. create copies query, repository and
 * context into a fresh instance, and invoke runs the body at once.
 */
package app.signup;

import kotlin.Unit;

import android.content.Context;

import androidx.lifecycle.P_2;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.E_2;

import kotlin.jvm.functions.Function2;

import app.repository.CategoryRepository;
import app.repository.LoadCategoriesCoroutine;
import app.repository.SearchCategoriesCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchDataCoroutine extends SuspendLambda implements Function2 {
    public final String query;
    /**
     * Despite its name, this field holds the CategoryRepository passed to the constructor.
     */
    public final CategoryRepository viewModel;
    public final Context context;

    public FetchDataCoroutine(String str, CategoryRepository categoryRepository, Context context, Continuation continuation) {
        super(2, continuation);
        this.query = str;
        this.viewModel = categoryRepository;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CategoryRepository categoryRepository = this.viewModel;
        Context context = this.context;
        return new FetchDataCoroutine(this.query, categoryRepository, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchDataCoroutine fetchDataCoroutine = (FetchDataCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        fetchDataCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);

        CategoryRepository categoryRepository = this.viewModel;
        // Without a query all categories are loaded, otherwise a search is started
        if(query == null) {
            E_2.x(P_2.i(categoryRepository), null, null, new LoadCategoriesCoroutine(categoryRepository, null), 3);
        } else {
            E_2.x(P_2.i(categoryRepository), null, null, new SearchCategoriesCoroutine(categoryRepository, null), 3);
        }

        return Unit.INSTANCE;
    }
}
