package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quatatra.R;

/**
 * Holds the prayer requests screen's views under a FrameLayout root.
 */
public final class FragmentPrayerRequestsBinding {
  public final FrameLayout rootView;

  public final ExtendedFloatingActionButton addPrayerFAB;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView emptyText;

  public final RecyclerView prayerRequestRecycler;

  public final ProgressBar progressBar;

  /**
   * The coordinator is not a parameter. It is read from rootView, so the root passed in must be
   * the one whose subtree holds it.
   */
  public FragmentPrayerRequestsBinding(FrameLayout rootView,
      ExtendedFloatingActionButton addPrayerButton, TextView emptyText,
      RecyclerView recyclerView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.addPrayerFAB = addPrayerButton;
    // inflate never requires this view, so the field is null when the layout has no
    // coordinatorLayout.
    this.coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
    this.emptyText = emptyText;
    this.prayerRequestRecycler = recyclerView;
    this.progressBar = progressBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the requests screen and binds its four required views, throwing if any of them is
   * missing.
   */
  public static FragmentPrayerRequestsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means root is always the
    // inflated layout itself, which the FrameLayout cast below depends on.
    View root = inflater.inflate(R.layout.fragment_prayer_requests, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    // Keeps the ID being looked up so the exception can name the view that was missing.
    int id;
    // Any failed lookup breaks out of this block, and control reaches the exception only that way.
    missingId: {
      // The lookup order decides which view is reported when several are missing.
      id = R.id.addPrayerFAB;
      ExtendedFloatingActionButton addPrayerButton =
          (ExtendedFloatingActionButton) root.findViewById(id);
      if (addPrayerButton == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) root.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.prayerRequestRecycler;
      RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) root.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws.
      return new FragmentPrayerRequestsBinding((FrameLayout) root, addPrayerButton, emptyText,
          recyclerView, progressBar);
    }
    // Resolves the numeric ID to its resource name for a readable error.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
