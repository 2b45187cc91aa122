package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quatatra.R;

/**
 * Holds the views of a video screen with an embedded YouTube player. The header layout is not
 * kept.
 */
public final class ActivityVideoBinding {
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

  public ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied until the caller attaches
    // it.
    return bind(inflater.inflate(R.layout.activity_video, null, false));
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Positions must match the casts below: tvTitle goes to views[2] and then title, and
    // tvSubTitle goes to views[3] and then subTitle. headerLayout is required but not kept.
    int[] ids = {R.id.adView, R.id.headerLayout, R.id.tvTitle, R.id.tvSubTitle, R.id.toolbar,
        R.id.playerView};
    View[] views = new View[ids.length];
    // The first view that is missing is reported by its resource name.
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view of an unexpected type, or a root that is not a RelativeLayout, throws
    // ClassCastException here.
    return new ActivityVideoBinding((RelativeLayout) rootView, (AdView) views[0],
        (AppBarLayout) views[1], (TextView) views[2], (TextView) views[3],
        (MaterialToolbar) views[4], (YouTubePlayerView) views[5]);
  }
}
