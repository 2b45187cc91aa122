package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a nested constraint layout and two texts under the root.
 */
public final class DualLayoutBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout innerLayout;

  public final TextView firstText;

  public final TextView secondText;

  public DualLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout innerLayout, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
