package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds the views of a video screen with an embedded YouTube player. The header layout is not
 * kept.
 */
public final class VideoScreenBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final YouTubePlayerView playerView;

  public VideoScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull TextView title, @NonNull TextView subTitle,
      @NonNull MaterialToolbar toolbar, @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.adView = adView;
    // The title and subTitle parameters are stored under the field names titleView and
    // subtitleView.
    this.titleView = title;
    this.subtitleView = subTitle;
    this.toolbar = toolbar;
    this.playerView = playerView;
  }
}
