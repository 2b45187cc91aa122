// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads): a request for an ad,
// which the ad stand-ins take without asking any ad network.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
