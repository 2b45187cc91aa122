package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a constraint-layout root and its list.
 */
public final class ConstraintRecyclerBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public ConstraintRecyclerBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
