package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.quatatra.R;

/**
 * Holds the views of an image card. The card view argument is dropped, and only the root and its
 * inner views are kept.
 */
public final class LayoutYoutubeCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView latestThumb5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * cardView only has to be present for bind to succeed; it is not kept, so the card is reached
   * only through rootView.
   */
  public LayoutYoutubeCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.latestThumb5 = imageView;
    this.tvTitle = titleView;
    this.tvSubTitle = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_youtube_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is card, thumbnail, title, subtitle; the message names the first of them
    // that is missing.
    missingId: {
      id = R.id.youtubeCard;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.latestThumb5;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException; the
      // card is a child found by id.
      return new LayoutYoutubeCardBinding((ConstraintLayout) rootView, cardView, imageView,
          titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
