package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatatra.R;

/**
 * Holds the list and the swipe-to-refresh container that wraps it, plus the root.
 */
public final class FragmentFenmeroBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView diocesesRecycler;

  public final SwipeRefreshLayout swipeRefreshFenmero;

  public FragmentFenmeroBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.diocesesRecycler = recyclerView;
    this.swipeRefreshFenmero = refreshLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFenmeroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout rather than the parent. It is added by hand when
    // asked.
    View root = inflater.inflate(R.layout.fragment_fenmero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  public static FragmentFenmeroBinding bind(View rootView) {
    int id;
    // The first lookup that fails breaks out with id still set, and the exception names that view.
    missingId: {
      id = R.id.diocesesRecycler;
      RecyclerView diocesesRecycler = rootView.findViewById(id);
      if (diocesesRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshFenmero;
      SwipeRefreshLayout swipeRefreshFenmero = rootView.findViewById(id);
      if (swipeRefreshFenmero == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentFenmeroBinding((ConstraintLayout) rootView, diocesesRecycler,
          swipeRefreshFenmero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
