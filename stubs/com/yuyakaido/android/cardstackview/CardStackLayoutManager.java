// Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android.cardstackview, not
// served): shows the card at the top position over the whole view; a swipe slides it out in the
// set direction, then the next card comes on top and the listener hears of each step.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder().build();
    private int topPosition;
    private int appearedPosition = -1;
    private boolean swiping;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        setting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) return;
        // Only the top card is shown; the library stacks more behind it.
        View top = recycler.getViewForPosition(topPosition);
        top.setTranslationX(0);
        top.setTranslationY(0);
        addView(top);
        measureChildWithMargins(top, 0, 0);
        layoutDecoratedWithMargins(top, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (appearedPosition != topPosition) {
            int position = appearedPosition = topPosition;
            new Handler(Looper.getMainLooper()).post(() -> listener.onCardAppeared(top, position));
        }
    }

    /**
     * Cards move only through CardStackView.swipe; finger drags do nothing here, unlike the
     * library.
     */
    void swipe() {
        if (swiping || topPosition >= getItemCount()) return;
        View top = getChildCount() > 0 ? getChildAt(0) : null;
        Direction direction = setting.direction;
        Runnable next = () -> {
            swiping = false;
            listener.onCardDisappeared(top, topPosition);
            topPosition++;
            listener.onCardSwiped(direction);
            requestLayout();
        };
        if (top == null) {
            next.run();
            return;
        }
        swiping = true;
        int sign = direction == Direction.Left || direction == Direction.Top ? -1 : 1;
        boolean across = direction == Direction.Left || direction == Direction.Right;
        top.animate().translationX(across ? sign * getWidth() : 0).translationY(across ? 0 : sign * getHeight())
                .setDuration(setting.duration).setInterpolator(setting.interpolator).withEndAction(next);
    }
}
