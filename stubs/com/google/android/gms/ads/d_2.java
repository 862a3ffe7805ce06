// Stands for Google Mobile Ads' AdRequest under its short name.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 d() {
            return new d_2();
        }
    }
}
