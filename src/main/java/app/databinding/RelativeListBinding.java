package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a relative-layout root with its single list.
 */
public final class RelativeListBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public RelativeListBinding(RelativeLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
