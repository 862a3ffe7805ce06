package app.actions;

import app.navigation.NavigationBuilder;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Always navigates to "SecondNumberScreen". dataSource only picks the builder argument: 27 for 0,
 * and 29 for any other value.
 */
public final class NavigateToSecondNumberAction implements Function0 {
    public final V4.i_2 screenState;
    public final H3.u_2 navigator;
    public final int dataSource;

    public NavigateToSecondNumberAction(V4.i_2 screenState, H3.u_2 navHostController, int dataSource) {
        this.dataSource = dataSource;
        this.screenState = screenState;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.dataSource) {
            case 0: {
                // The first nested entry is looked up but not used.
                List entries = this.screenState.h;
                // Only null lists are skipped. An empty entries or innerItems list makes get(0)
                // throw before navigation runs.
                if (entries != null) {
                    V4.h_2 firstEntry = (V4.h_2) entries.get(0);
                    if (firstEntry != null) {
                        A0.g_2 inner = firstEntry.c;
                        if (inner != null) {
                            ArrayList innerItems = inner.v;
                            if (innerItems != null) {
                                V4.g_2 firstItem = (V4.g_2) innerItems.get(0);
                            }
                        }
                    }
                }
                NavigationBuilder navigationBuilder = new NavigationBuilder(27);
                this.navigator.j("SecondNumberScreen", navigationBuilder);
                return Unit.INSTANCE;
            }
            default: {
                // Same lookup as case 0. Only the builder argument differs.
                List entries = this.screenState.h;
                if (entries != null) {
                    V4.h_2 firstEntry = (V4.h_2) entries.get(0);
                    if (firstEntry != null) {
                        A0.g_2 inner = firstEntry.c;
                        if (inner != null) {
                            ArrayList innerItems = inner.v;
                            if (innerItems != null) {
                                V4.g_2 firstItem = (V4.g_2) innerItems.get(0);
                            }
                        }
                    }
                }
                NavigationBuilder navigationBuilder = new NavigationBuilder(29);
                this.navigator.j("SecondNumberScreen", navigationBuilder);
                return Unit.INSTANCE;
            }
        }
    }
}
