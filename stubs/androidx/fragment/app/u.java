// Stands for androidx FragmentTransaction under its short name: b is add, g commit, h
// commitAllowingStateLoss, m hide, o/p replace, s show; hands on to the transaction it wraps.
package androidx.fragment.app;

public final class u {
    private final FragmentTransaction transaction;

    u(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public u b(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public int g() {
        return transaction.commit();
    }

    public int h() {
        return transaction.commitAllowingStateLoss();
    }

    public u m(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public u o(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public u p(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public u s(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }
}
