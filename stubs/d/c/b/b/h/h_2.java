// Stands for Play services' Task (com.google.android.gms.tasks.Task) under its short name: a task that is already complete when handed out.
package d.c.b.b.h;

public class h_2 {
    public interface OnComplete {
        void onComplete(h_2 task);
    }

    private final boolean successful;

    public h_2(boolean successful) {
        this.successful = successful;
    }

    public boolean r() {
        return successful;
    }

    public h_2 c(OnComplete listener) {
        listener.onComplete(this);
        return this;
    }
}
