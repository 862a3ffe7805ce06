// Stands for loading-button-android's CircularProgressButton (not on Maven Central): a button that shows a busy state while work runs. Short names as the app calls them: m starts it, l stops it, k reverts it.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;
    private boolean animating;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (animating) return;
        animating = true;
        idleText = getText();
        setText("…");
        setClickable(false);
    }

    public void stopAnimation() {
        animating = false;
        setClickable(true);
    }

    public void revertAnimation() {
        stopAnimation();
        if (idleText != null) setText(idleText);
    }

    public void dispose() {
        revertAnimation();
    }

    public void m() {
        startAnimation();
    }

    public void l() {
        stopAnimation();
    }

    public void k() {
        revertAnimation();
    }
}
