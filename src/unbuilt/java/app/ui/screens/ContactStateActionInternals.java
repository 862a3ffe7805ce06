package app.ui.screens;

/**
 * ContactStateAction's kind 3, held out of the build (lines unchanged): kotlin-reflect internals (rc
 * descriptors, uc, fd) that the shrinker merged into the lambda class. Nothing in the project builds this kind.
 */
final class ContactStateActionInternals {
    public final Object state;
    public final Object value;
    public final Object callback;

    /**
     * Kind 3 stores its arguments crosswise: the uc.f_2 goes into callback and the fd.o_2 into
     * state. The default branch reads them back the same way.
     */
    public ContactStateActionInternals(uc.f_2 state, fd.o_2 callback, rc.L_2 value) {
        this.callback = state;
        this.state = callback;
        this.value = value;
    }

    public final Object invoke() {
                uc.f_2 nav2 = (uc.f_2) this.callback;
                fd.o_2 origin = (fd.o_2) this.state;
                rc.L_2 scope = (rc.L_2) this.value;
                // Builds a new object on each call and changes no state.
                return new uc.e_2(nav2, origin, scope);
    }
}
