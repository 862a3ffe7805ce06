// Stands for Google Mobile Ads' ad listener: f is called when an ad closes, j when one loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void f() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void j() {
    }
}
