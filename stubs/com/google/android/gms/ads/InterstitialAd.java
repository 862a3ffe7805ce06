// Stands for Google Mobile Ads' interstitial: no ad is served, so a load fails and nothing is ever ready to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
