// Stand-in for the Mobile Ads SDK's MobileAds (com.google.android.gms.ads): with no ad network
// there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
