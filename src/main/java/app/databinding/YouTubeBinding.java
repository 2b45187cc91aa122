package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds the player view together with the layout root; both references are fixed once the
 * constructor has run.
 */
public final class YouTubeBinding {
  public final ConstraintLayout rootView;

  public final YouTubePlayerView playerView;

  public YouTubeBinding(ConstraintLayout rootView, YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }
}
