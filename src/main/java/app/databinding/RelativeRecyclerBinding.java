package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class RelativeRecyclerBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Of the seven views passed in, only the root and the list are stored.
   */
  public RelativeRecyclerBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, FloatingActionButton addPrayerFAB,
      RecyclerView recyclerView, RelativeLayout frame,
      MaterialTextView titleText, TextView text) {
    // The button, frame and text arguments are dropped here.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
