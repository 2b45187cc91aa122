// Stand-in for Fresco (com.facebook.drawee.backends.pipeline): the app only initializes it and
// shows no image through it, so there is nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
