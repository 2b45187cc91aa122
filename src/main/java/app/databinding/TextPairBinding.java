package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairBinding {
  public final LinearLayout rootView;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  /**
   * The extra view is accepted but not stored.
   */
  public TextPairBinding(LinearLayout rootView, MaterialTextView firstText,
      MaterialTextView secondText, TextView extraView) {
    // Only the root and the two texts are kept.
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
