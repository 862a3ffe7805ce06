// Stands for Google Mobile Ads' banner view: a view that shows nothing; no ad is requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void b(d_2 request) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
