package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class VerseItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The subtitleView parameter is a ConstraintLayout and is dropped. The field subtitleView is
   * filled from subtitleView2, the TextView.
   */
  public VerseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ConstraintLayout subtitleView, @NonNull TextView subtitleView2) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView2;
  }
}
