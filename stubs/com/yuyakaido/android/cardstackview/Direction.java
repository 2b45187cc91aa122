// Stand-in for CardStackView's Direction (com.yuyakaido.android.cardstackview, not served): where
// a card is swiped to.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
