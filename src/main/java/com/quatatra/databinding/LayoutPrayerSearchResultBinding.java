package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds the views of one prayer search result row. The ivRecent image is looked up in bind but not
 * kept.
 */
public final class LayoutPrayerSearchResultBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultEnglish;

  /**
   * ivRecent is checked in bind but not stored, so it cannot be reached through this binding.
   */
  public LayoutPrayerSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecent,
      @NonNull TextView resultView, @NonNull TextView resultEnglishView) {
    this.rootView = rootView;
    this.tvResult = resultView;
    this.tvResultEnglish = resultEnglishView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrayerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand only when asked. This lets the layout
    // use the parent's params without attaching it at once.
    View root = inflater.inflate(R.layout.layout_prayer_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPrayerSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last resource looked up; it is read only after the labeled block is left.
    int id;
    // Each lookup sets id before the check, so a failed lookup breaks out with the id of the first
    // missing view.
    missingId: {
      id = R.id.ivRecent;
      // ivRecent is checked first, so when several views are missing the message names ivRecent.
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.tvResultEnglish;
      TextView resultEnglishView = rootView.findViewById(id);
      if (resultEnglishView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPrayerSearchResultBinding((ConstraintLayout) rootView, ivRecent, resultView,
          resultEnglishView);
    }
    // This is reached only through break missingId. It reports the resource name of the first
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails here, rather than holding a null field that would break later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
