package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two images and three texts under one root.
 */
public final class ProfileBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Stores each argument as given, with no null checks.
   */
  public ProfileBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
