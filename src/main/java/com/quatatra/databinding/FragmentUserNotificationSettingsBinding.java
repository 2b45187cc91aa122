package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.quatatra.R;

/**
 * Holds the notification settings layout's root and its two switches.
 */
public final class FragmentUserNotificationSettingsBinding {
  public final ConstraintLayout rootView;

  public final SwitchMaterial postNotificationsSwitch;

  public final SwitchMaterial postReactionNotificationsSwitch;

  /**
   * The text views after the switches are accepted but discarded, so they are reachable only
   * through the root.
   */
  public FragmentUserNotificationSettingsBinding(ConstraintLayout rootView,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch,
      TextView extraView, MaterialTextView postNotificationsText, MaterialTextView reactionNotificationsText) {
    this.rootView = rootView;
    this.postNotificationsSwitch = firstSwitch;
    this.postReactionNotificationsSwitch = secondSwitch;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the notification settings sheet; throws naming the first view that is missing.
   */
  public static FragmentUserNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added before the checks. A missing view then throws
    // with the root already in the parent.
    View root = inflater.inflate(R.layout.fragment_user_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.postNotificationsSwitch;
      SwitchMaterial firstSwitch = (SwitchMaterial) root.findViewById(id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.postReactionNotificationsSwitch;
      SwitchMaterial secondSwitch = (SwitchMaterial) root.findViewById(id);
      if (secondSwitch == null) {
        break missingId;
      }

      // The title and both labels are required even though the binding discards them. A layout
      // missing any of them makes inflate throw.
      id = R.id.tvNotificationTitle;
      TextView extraView = (TextView) root.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.tvPostNotifications;
      MaterialTextView postNotificationsText = (MaterialTextView) root.findViewById(id);
      if (postNotificationsText == null) {
        break missingId;
      }

      id = R.id.tvReactionNotifications;
      MaterialTextView reactionNotificationsText = (MaterialTextView) root.findViewById(id);
      if (reactionNotificationsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentUserNotificationSettingsBinding((ConstraintLayout) root, firstSwitch,
          secondSwitch, extraView, postNotificationsText, reactionNotificationsText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
