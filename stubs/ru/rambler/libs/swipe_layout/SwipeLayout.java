// Stands for ru.rambler.libs.swipe_layout.SwipeLayout (swipe-layout-android, not on Maven Central):
// a row that slides sideways to uncover actions; x() is its reset (back to closed) and the
// listener's a-d its swipe callbacks under their short names. No gestures are tracked here.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public interface OnSwipeListener {
        void a(SwipeLayout layout, boolean moveToRight);

        void b(SwipeLayout layout, boolean moveToRight);

        void c(SwipeLayout layout, boolean moveToRight);

        void d(SwipeLayout layout, boolean moveToRight);
    }

    private OnSwipeListener onSwipeListener;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
    }

    public void x() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationX(0);
    }
}
