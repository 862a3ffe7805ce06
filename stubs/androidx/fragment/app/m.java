// Stands for androidx FragmentManager under its short name (i is beginTransaction); hands on to the
// FragmentManager it wraps.
package androidx.fragment.app;

public final class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    public u i() {
        return new u(manager.beginTransaction());
    }
}
