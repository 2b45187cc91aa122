package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Holds a constraint-layout root and its list.
 */
public final class FragmentLyricListBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView prayerSongsRecycler;

  public FragmentLyricListBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prayerSongsRecycler = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLyricListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout rather than the parent. It is added by hand only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_lyric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view to check, a plain if stands in for the labeled block. The root must be a
   * ConstraintLayout for the cast below.
   */
  public static FragmentLyricListBinding bind(View rootView) {
    int id = R.id.prayerSongsRecycler;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentLyricListBinding((ConstraintLayout) rootView, recyclerView);
  }
}
