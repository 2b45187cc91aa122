package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a card list item. The chip suggestion and the card view are accepted but not
 * stored as fields.
 */
public final class CardListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The subtitleView parameter is a ConstraintLayout and is discarded. The field subtitleView is
   * taken from subtitleView2, the TextView.
   */
  public CardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipSuggestion,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout frameLayout,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout subtitleView,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView2) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView2;
  }
}
