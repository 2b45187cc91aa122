package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Gathers the detail layout's views so callers reach them as fields instead of looking each one up
 * by ID.
 */
public final class PrayerDetailBinding {
  public final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final LinearLayout contentLayout;

  public final FrameLayout frame;

  public final TextView thirdText;

  public final ImageView icon;

  public final TextView fourthText;

  /**
   * Stores each argument as given; nothing here checks for null.
   */
  public PrayerDetailBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText, LinearLayout contentLayout,
      FrameLayout frame, TextView thirdText, ImageView icon,
      TextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.thirdText = thirdText;
    this.icon = icon;
    this.fourthText = fourthText;
  }
}
