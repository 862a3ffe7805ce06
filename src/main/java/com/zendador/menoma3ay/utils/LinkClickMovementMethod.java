/*
 * Sends taps on links in a TextView's spanned text to onLinkClicked. When a touch is released, it
 * maps the point to a character offset and looks for a URLSpan there. Every other event goes to
 * LinkMovementMethod.
 */
package com.zendador.menoma3ay.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling for HTML text: a tapped link goes to onLinkClicked instead of the default
 * browser intent.
 */
public abstract class LinkClickMovementMethod extends LinkMovementMethod {
    public abstract void onLinkClicked(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Removing the padding and adding the scroll puts x and y in the layout's own
            // coordinates.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                onLinkClicked(links[0].getURL());
                // Returning true here keeps the parent from also handling the link tap.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
