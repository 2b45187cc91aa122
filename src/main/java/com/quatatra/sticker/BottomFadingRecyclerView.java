package com.quatatra.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    /**
     * This is the two-argument constructor that layout inflation uses. Creating the view in code
     * needs an AttributeSet argument, which may be null.
     */
    public BottomFadingRecyclerView(Context context, AttributeSet set) {
        super(context, set);
    }

    // No fading at the top edge, so only the bottom edge fades.
    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0F;
    }
}
