package com.quatatra.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Gathers the detail layout's views so callers reach them as fields instead of looking each one up
 * by ID.
 */
public final class FragmentBsPrayerDetailsBinding {
  public final ConstraintLayout rootView;

  public final TextView itemPrayer;

  public final TextView dateText;

  public final LinearLayout layoutUserImage;

  public final FrameLayout myNameFrame;

  public final TextView tvMyName;

  public final ImageView userImage;

  public final TextView userNameText;

  /**
   * Stores each argument as given; nothing here checks for null.
   */
  public FragmentBsPrayerDetailsBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText, LinearLayout contentLayout,
      FrameLayout frame, TextView thirdText, ImageView icon,
      TextView fourthText) {
    this.rootView = rootView;
    this.itemPrayer = firstText;
    this.dateText = secondText;
    this.layoutUserImage = contentLayout;
    this.myNameFrame = frame;
    this.tvMyName = thirdText;
    this.userImage = icon;
    this.userNameText = fourthText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated details sheet; throws naming the first view that is missing.
   */
  public static FragmentBsPrayerDetailsBinding bind(View root) {
    int id;
    // When a lookup fails, id still holds that view's ID, and the exception names it. The order
    // below sets which view gets reported if several are missing.
    missingId: {
      id = R.id.itemPrayer;
      // Each cast assumes the ID belongs to that view type. A different type throws
      // ClassCastException here, not later at use.
      TextView itemPrayer = (TextView) root.findViewById(id);
      if (itemPrayer == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) root.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layoutUserImage;
      LinearLayout layoutUserImage = (LinearLayout) root.findViewById(id);
      if (layoutUserImage == null) {
        break missingId;
      }

      id = R.id.myNameFrame;
      FrameLayout myNameFrame = (FrameLayout) root.findViewById(id);
      if (myNameFrame == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = (TextView) root.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) root.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = (TextView) root.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws.
      return new FragmentBsPrayerDetailsBinding((ConstraintLayout) root, itemPrayer, dateText,
          layoutUserImage, myNameFrame, tvMyName, userImage, userNameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
