package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and its title text under one root.
 */
public final class ListTitleBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public ListTitleBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
