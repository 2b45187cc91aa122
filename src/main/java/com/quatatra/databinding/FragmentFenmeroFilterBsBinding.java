package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Holds the root, two buttons and two lists of its layout.
 */
public final class FragmentFenmeroFilterBsBinding {
  public final ConstraintLayout rootView;

  public final Button applyButton;

  public final Button cancelButton;

  public final RecyclerView filterRecycler;

  public final RecyclerView sortRecycler;

  /**
   * The two label arguments are accepted but not kept, so they cannot be reached through this
   * object.
   */
  public FragmentFenmeroFilterBsBinding(ConstraintLayout rootView, Button firstButton,
      Button secondButton, RecyclerView firstRecycler,
      RecyclerView secondRecycler, TextView firstLabel,
      TextView secondLabel) {
    // Only the root, the two buttons and the two lists are stored.
    this.rootView = rootView;
    this.applyButton = firstButton;
    this.cancelButton = secondButton;
    this.filterRecycler = firstRecycler;
    this.sortRecycler = secondRecycler;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFenmeroFilterBsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root stays the layout itself. It is added to the parent by hand only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_fenmero_filter_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in order, and the exception names the first one missing.
   */
  public static FragmentFenmeroFilterBsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.applyButton;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = rootView.findViewById(id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.sortRecycler;
      RecyclerView sortRecycler = rootView.findViewById(id);
      if (sortRecycler == null) {
        break missingId;
      }

      // Both labels are required here even though the binding does not keep them. A layout without
      // either label fails to bind.
      id = R.id.tvFilterLabel;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tvSortLabel;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentFenmeroFilterBsBinding((ConstraintLayout) rootView, applyButton,
          cancelButton, filterRecycler, sortRecycler, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
