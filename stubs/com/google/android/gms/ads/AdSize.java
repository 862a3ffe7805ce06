// Stands for Google Mobile Ads' banner sizes; b is the standard 320x50 banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize b = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
