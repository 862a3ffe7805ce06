/*
 * Tracks one horizontal gesture at a time on a single view. A down event starts velocity tracking
 * only if the callback allows dismissal. Moves past the touch slop slide and fade the view, and
 * the up event either slides it out and calls onDismiss, or slides it back. downX, swiping and
 * velocityTracker live from down until up or cancel, and reset clears them for the next gesture. A
 * null velocityTracker marks a gesture that is not tracked, and every later event of that gesture
 * is ignored.
 */
package com.zendador.menoma3ay.utils.views;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-dismiss for one view: dragged sideways past half its width (or flung), it slides out
 * and the callback is told; otherwise it slides back.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public interface Callback {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final View view;
    private final Object token;
    private final Callback callback;
    private final int slop;
    private final int minFlingVelocity;
    /**
     * The platform's short animation duration in milliseconds, used for both sliding out and
     * sliding back.
     */
    private final long animationTime;
    private float downX;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public ViewTouchListener(View view, Object token, Callback callback) {
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.view = view;
        this.token = token;
        this.callback = callback;
        slop = configuration.getScaledTouchSlop();
        // Sixteen times the platform minimum, so only a fast fling dismisses the view before it
        // passes half its width.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Adds the view's current slide back to the event's x, so the positions the velocity
        // tracker records stay in the view's resting frame and do not move with it.
        event.offsetLocation(view.getTranslationX(), 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Returning false on down leaves the gesture to the view's own handling until a
                // swipe begins.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) return false;
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                // Once past the slop, swiping stays true until reset, even if the finger comes
                // back.
                if (Math.abs(deltaX) > slop) swiping = true;
                if (swiping) {
                    view.setTranslationX(deltaX);
                    // Fades twice as fast as it slides: on a 400-pixel view, 100 pixels gives
                    // alpha 0.5 and 200 or more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / view.getWidth())));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) return false;
                float movedX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // 1000 gives the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // Example with width 400: a release 250 pixels out dismisses. A release 150 pixels
                // out dismisses only during a swipe, and only when the fling is fast enough and
                // goes the same way as the drag.
                boolean dismiss = Math.abs(movedX) > view.getWidth() / 2f
                        || (Math.abs(velocityX) >= minFlingVelocity && (velocityX < 0) == (movedX < 0) && swiping);
                if (dismiss) {
                    // Slides a full width toward the side it was dragged to. At the end,
                    // translation and alpha are restored before onDismiss, so the view is back in
                    // place when the callback runs.
                    view.animate().translationX(movedX < 0 ? -view.getWidth() : view.getWidth()).alpha(0f)
                            .setDuration(animationTime).withEndAction(() -> {
                                view.setTranslationX(0f);
                                view.setAlpha(1f);
                                callback.onDismiss(view, token);
                            });
                } else if (swiping) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime);
                }
                // State is cleared now, while the animation still runs, so a new gesture can start
                // at once.
                reset();
                // Consumes the up event only when the view is being dismissed.
                return dismiss;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) return false;
                // A cancelled tracked gesture always slides back, whatever distance it covered.
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime);
                reset();
                return false;
            default:
                return false;
        }
    }

    private void reset() {
        // recycle hands the tracker back to the platform, so it is dropped here and not used
        // again.
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = null;
        downX = 0;
        swiping = false;
    }
}
