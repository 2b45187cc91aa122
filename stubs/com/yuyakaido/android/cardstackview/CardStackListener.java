// Stand-in for CardStackView's CardStackListener (com.yuyakaido.android.cardstackview, not
// served): told when a card comes on top, leaves it, and where it was swiped.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardSwiped(Direction direction);

    default void onCardAppeared(View view, int position) {
    }

    default void onCardDisappeared(View view, int position) {
    }
}
