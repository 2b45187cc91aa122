package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds two images and three texts under one root.
 */
public final class LayoutDioceseItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivChurch;

  public final ImageView ivLogo;

  public final TextView tvBishop;

  public final TextView tvFenmeroName;

  public final TextView tvRite;

  /**
   * Stores each argument as given, with no null checks.
   */
  public LayoutDioceseItemBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView;
    this.ivChurch = firstImage;
    this.ivLogo = secondImage;
    this.tvBishop = firstText;
    this.tvFenmeroName = secondText;
    this.tvRite = thirdText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDioceseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the item itself rather than the parent, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.layout_diocese_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five views in field order and throws for the first one absent. The root passed in
   * must itself be a ConstraintLayout.
   */
  public static LayoutDioceseItemBinding bind(View rootView) {
    // Set before each lookup, so when a view is missing it still holds that view's ID for the
    // message below.
    int id;
    missingId: {
      id = R.id.ivChurch;
      ImageView ivChurch = rootView.findViewById(id);
      if (ivChurch == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBishop;
      TextView tvBishop = rootView.findViewById(id);
      if (tvBishop == null) {
        break missingId;
      }

      id = R.id.tvFenmeroName;
      TextView tvFenmeroName = rootView.findViewById(id);
      if (tvFenmeroName == null) {
        break missingId;
      }

      id = R.id.tvRite;
      TextView tvRite = rootView.findViewById(id);
      if (tvRite == null) {
        break missingId;
      }

      return new LayoutDioceseItemBinding((ConstraintLayout) rootView, ivChurch, ivLogo,
          tvBishop, tvFenmeroName, tvRite);
    }
    // The message carries the resource's full name, so a renamed or deleted ID in the layout is
    // named directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
