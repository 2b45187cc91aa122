package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Pairs a constraint-layout root with one list.
 */
public final class FragmentSolnetixBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView solnetixRecycler;

  public FragmentSolnetixBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.solnetixRecycler = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSolnetixBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout itself. It is added to the parent by hand when
    // asked.
    View root = inflater.inflate(R.layout.fragment_solnetix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one required view, so a plain if stands in for a labeled block. The root must be
   * a ConstraintLayout.
   */
  public static FragmentSolnetixBinding bind(View rootView) {
    int id = R.id.solnetixRecycler;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentSolnetixBinding((ConstraintLayout) rootView, recyclerView);
  }
}
