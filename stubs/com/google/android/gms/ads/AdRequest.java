// Stands for Google Mobile Ads' ad request; it carries the test device names and nothing is sent.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder i(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }

        public AdRequest d() {
            return build();
        }
    }
}
