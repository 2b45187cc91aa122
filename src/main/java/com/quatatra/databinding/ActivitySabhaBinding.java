package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;

/**
 * Holds the views of a screen whose root is a ConstraintLayout. The header layout passed to the
 * constructor is not kept.
 */
public final class ActivitySabhaBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivitySabhaBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull FrameLayout frameLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySabhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's XML layout parameters are not applied until it is
    // added to one.
    return bind(inflater.inflate(R.layout.activity_sabha, null, false));
  }

  @NonNull
  public static ActivitySabhaBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this order, and the first one missing ends the block. A full match
    // returns inside, so only a break reaches the exception.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The app bar is required here even though the binding drops it.
      id = R.id.appBarLayout;
      AppBarLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new ActivitySabhaBinding((ConstraintLayout) rootView, adView, headerLayout,
          frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
