// Stands for Google Mobile Ads' banner view: a view that shows nothing; no ad is requested. Like the
// banner, it takes no height until it has an ad size and an ad, then its ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        requestLayout();
    }

    public void b(d_2 request) {
        loaded = true;
        requestLayout();
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean shown = adSize != null && loaded;
        float density = getResources().getDisplayMetrics().density;
        int width = shown ? Math.round(adSize.width * density) : 0;
        int height = shown ? Math.round(adSize.height * density) : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
