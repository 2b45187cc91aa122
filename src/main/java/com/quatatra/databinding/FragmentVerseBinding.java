package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Pairs a relative-layout root with its single list.
 */
public final class FragmentVerseBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerVersus;

  public FragmentVerseBinding(RelativeLayout rootView, RecyclerView recyclerVersus) {
    this.rootView = rootView;
    this.recyclerVersus = recyclerVersus;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the verse screen and binds its list, throwing if the list is missing.
   */
  public static FragmentVerseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent for its layout params but not attached; it is added by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView recyclerVersus = (RecyclerView) root.findViewById(R.id.recyclerVersus);
    if (recyclerVersus == null) {
      // getResourceName gives the full resource name of the list id, so the message names the view
      // the layout lacks.
      String missingId = root.getResources().getResourceName(R.id.recyclerVersus);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
    return new FragmentVerseBinding((RelativeLayout) root, recyclerVersus);
  }
}
