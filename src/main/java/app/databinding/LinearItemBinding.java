package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of a linear item. It has no rootView field. The root, the icon view and the
 * click container are passed in but dropped.
 */
public final class LinearItemBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView actionView;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivIconView,
      @NonNull TextView titleView, @NonNull LinearLayout containerLayout,
      @NonNull TextView bodyView, @NonNull TextView footerView, @NonNull TextView clickContainer,
      @NonNull TextView actionView) {
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.actionView = actionView;
  }
}
