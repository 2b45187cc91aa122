// Stand-in for the Mobile Ads SDK's AdListener (com.google.android.gms.ads): hears when an ad is
// loaded, opened and closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
