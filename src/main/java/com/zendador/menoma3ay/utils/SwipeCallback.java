/*
 * Adapts ItemTouchHelper to the social accounts list. Each finished swipe goes to an
 * AccountSelectListener with the row's adapter position. For SocialViewHolder rows, only the
 * foreground view is moved and later restored, and the rest of the row stays in place. Other
 * holders get the default drawing.
 */
package com.zendador.menoma3ay.utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.menoma3ay.screen.celebrity.SocialAdapter;

/**
 * Swipe-to-remove for the social accounts list: the row's foreground slides over its delete
 * background, and a finished swipe is handed to the listener with the row's position.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public interface AccountSelectListener {
        /**
         * position is read when the swipe finishes, so it reflects the adapter at that moment.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final AccountSelectListener listener;

    public SwipeCallback(int dragDirs, int swipeDirs, AccountSelectListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Every drag is accepted; nothing here reorders the adapter.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is no longer bound,
        // and that value is passed on unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof SocialAdapter.SocialViewHolder) {
            // Only the foreground is translated by dX, so the background under it shows through as
            // it slides.
            getDefaultUIUtil().onDraw(c, recyclerView, ((SocialAdapter.SocialViewHolder) viewHolder).foreground, dX, dY,
                    actionState, isCurrentlyActive);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SocialAdapter.SocialViewHolder) {
            // Puts the foreground back at rest after the gesture ends, so a reused row does not
            // show up shifted.
            getDefaultUIUtil().clearView(((SocialAdapter.SocialViewHolder) viewHolder).foreground);
        } else {
            super.clearView(recyclerView, viewHolder);
        }
    }
}
