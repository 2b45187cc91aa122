// Stand-in for the Mobile Ads SDK's AdView (com.google.android.gms.ads): the banner's place in the
// layout; with no ad network nothing is loaded into it, and it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
