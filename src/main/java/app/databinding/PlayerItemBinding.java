package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one player list row. The divider parameter is stored under the field name
 * dividerView.
 */
public final class PlayerItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final View footerView;

  public PlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleView, @NonNull ImageView playIcon, @NonNull ImageView shareIcon,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.dividerView = divider;
    this.titleView = titleView;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.footerView = footerView;
  }
}
