package com.quatatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quatatra.R;

/**
 * Holds the player view together with the layout root; both references are fixed once the
 * constructor has run.
 */
public final class LayoutYoutubePlayerItemBinding {
  public final ConstraintLayout rootView;

  public final YouTubePlayerView ytPlayer;

  public LayoutYoutubePlayerItemBinding(ConstraintLayout rootView, YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.ytPlayer = playerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutYoutubePlayerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent for its layout params, and it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_youtube_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ytPlayer is required; without it this throws NullPointerException with the resource name.
   */
  public static LayoutYoutubePlayerItemBinding bind(View rootView) {
    int id = R.id.ytPlayer;
    YouTubePlayerView playerView = rootView.findViewById(id);
    if (playerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new LayoutYoutubePlayerItemBinding((ConstraintLayout) rootView, playerView);
  }
}
