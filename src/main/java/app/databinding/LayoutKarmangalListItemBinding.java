package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds the views of one list row: its text and subtitle, plus a required item layout that is not
 * kept.
 */
public final class LayoutKarmangalListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView subTitle;

  /**
   * The subtitleView parameter is a ConstraintLayout and is dropped. The field subTitle is
   * filled from subtitleView2, the TextView.
   */
  public LayoutKarmangalListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView,
      @NonNull ConstraintLayout subtitleView, @NonNull TextView subtitleView2) {
    this.rootView = rootView;
    this.itemText = titleView;
    this.subTitle = subtitleView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKarmangalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for LayoutParams and is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_karmangal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKarmangalListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemText;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // itemLayout must be present for bind to succeed, even though the binding keeps no field for
      // it.
      id = R.id.itemLayout;
      ConstraintLayout subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subtitleView2 = rootView.findViewById(id);
      if (subtitleView2 == null) {
        break missingId;
      }

      return new LayoutKarmangalListItemBinding((ConstraintLayout) rootView, titleView,
          subtitleView, subtitleView2);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
