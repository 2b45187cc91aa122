package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a layout whose only referenced view is its root.
 */
public final class SingleRootBinding {
  public final ConstraintLayout rootView;

  public SingleRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
