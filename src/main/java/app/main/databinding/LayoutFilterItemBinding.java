package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds a nested constraint layout and two texts under the root.
 */
public final class LayoutFilterItemBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout filterLayout;

  public final TextView tvRite;

  public final TextView tvRiteCount;

  public LayoutFilterItemBinding(ConstraintLayout rootView,
      ConstraintLayout innerLayout, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.filterLayout = innerLayout;
    this.tvRite = firstText;
    this.tvRiteCount = secondText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the item view itself; bind needs that as its
    // root, not the parent.
    View root = inflater.inflate(R.layout.layout_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks filterLayout, tvRite, then tvRiteCount and throws naming the first one absent. The root
   * must be a ConstraintLayout.
   */
  public static LayoutFilterItemBinding bind(View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.filterLayout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.tvRite;
      TextView tvRite = rootView.findViewById(id);
      if (tvRite == null) {
        break missingId;
      }

      id = R.id.tvRiteCount;
      TextView tvRiteCount = rootView.findViewById(id);
      if (tvRiteCount == null) {
        break missingId;
      }

      return new LayoutFilterItemBinding((ConstraintLayout) rootView, filterLayout, tvRite,
          tvRiteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
