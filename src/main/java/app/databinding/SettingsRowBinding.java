package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of one settings row.
 */
public final class SettingsRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView actionView;

  public SettingsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout memberofLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView hintView,
      @NonNull TextView iconView, @NonNull TextView actionView) {
    // rootView is filled from memberofLayout, not from the rootView parameter, which is ignored.
    // The field therefore refers to that inner layout.
    this.rootView = memberofLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.iconView = iconView;
    this.actionView = actionView;
  }
}
