package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;

/**
 * Holds the views of a list inside a nested scroll view. The header layout and the header icon are
 * accepted but not kept as fields.
 */
public final class ActivityPrayerSongBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView songsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityPrayerSongBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull ImageView ivHeaderIcon,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.songsRecyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no LayoutParams from a parent, so its own layout
    // attributes are not applied. The caller attaches the returned root itself.
    return bind(inflater.inflate(R.layout.activity_prayer_song, null, false));
  }

  @NonNull
  public static ActivityPrayerSongBinding bind(@NonNull View rootView) {
    // The order of these ids must match the indexes used in the constructor call below. The header
    // layout and icon must still be present even though the binding does not keep them.
    int[] ids = {R.id.adView, R.id.headerLayout, R.id.ivHeaderIcon, R.id.songsRecyclerView,
        R.id.scrollView, R.id.toolbar};
    View[] views = new View[ids.length];
    // The first view that is missing is reported by its resource name.
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException if the root is not a RelativeLayout or if a found view
    // has a different type than its slot.
    return new ActivityPrayerSongBinding((RelativeLayout) rootView, (AdView) views[0],
        (AppBarLayout) views[1], (ImageView) views[2], (RecyclerView) views[3],
        (NestedScrollView) views[4], (MaterialToolbar) views[5]);
  }
}
