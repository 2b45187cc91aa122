package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Wraps a layout whose only referenced view is its root.
 */
public final class FragmentChurchBinding {
  public final ConstraintLayout rootView;

  public FragmentChurchBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChurchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so root is the layout itself. It is added to the
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_church, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No view is looked up, so this binding never reports a missing ID.
    return new FragmentChurchBinding((ConstraintLayout) root);
  }
}
