// Stands for FirebaseRemoteConfigSettings under its short name; hands on to that stand-in.
package com.google.firebase.remoteconfig;

public class k_2 {
    final FirebaseRemoteConfigSettings settings;

    k_2(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public static class b_2 {
        private final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

        public b_2 d(long seconds) {
            builder.setMinimumFetchIntervalInSeconds(seconds);
            return this;
        }

        public k_2 c() {
            return new k_2(builder.build());
        }
    }
}
