// Stand-in for the Google Mobile Ads SDK (not available here): called members only; it loads no ad, shows nothing and reports the ad closed.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
