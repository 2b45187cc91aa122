package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.quatatra.R;

/**
 * Holds the views of the search screen. Several constructor arguments are accepted but not kept as
 * fields: the header layout, the content card, both bottom banners and the cancel and submit
 * labels. They cannot be reached through this binding.
 */
public final class ActivityMediaTypeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the overlayFrame argument, which bind fills from R.id.prayerSearchContainer.
   */
  @NonNull
  public final FrameLayout prayerSearchContainer;

  /**
   * The parameter order must match the call site exactly. Many arguments share a type, so a swap
   * would still compile and then bind the wrong view.
   */
  public ActivityMediaTypeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView contentCardView, @NonNull ImageView bottomBannerOne,
      @NonNull ImageView bottomBannerTwo, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull SimpleSearchView searchView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout overlayFrame,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.prayerSearchContainer = overlayFrame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Same object as rootView, the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are ignored; the caller attaches the
    // returned root.
    return bind(inflater.inflate(R.layout.activity_media_type, null, false));
  }

  @NonNull
  public static ActivityMediaTypeBinding bind(@NonNull View rootView) {
    // The casts below read views by position: views[0] is adView, views[12] becomes overlayFrame,
    // so reordering ids without the casts binds the wrong views.
    int[] ids = {R.id.adView, R.id.headerLayout, R.id.contentLayout, R.id.contentCardView,
        R.id.bottomBannerOne, R.id.bottomBannerTwo, R.id.frameLayout, R.id.recyclerView,
        R.id.secondRecyclerView, R.id.searchView, R.id.refreshLayout, R.id.toolbar,
        R.id.prayerSearchContainer, R.id.tvCancel, R.id.tvSubmit};
    View[] views = new View[ids.length];
    // The first view that is missing is reported by its resource name.
    for (int i = 0; i < ids.length; i++) {
      // Each id is required, even those whose views are not kept as fields; a layout missing one
      // throws.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName turns the int id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // rootView must itself be a RelativeLayout, and each view must match its cast or this throws
    // ClassCastException.
    return new ActivityMediaTypeBinding((RelativeLayout) rootView, (AdView) views[0],
        (AppBarLayout) views[1], (ConstraintLayout) views[2], (MaterialCardView) views[3],
        (ImageView) views[4], (ImageView) views[5], (FrameLayout) views[6],
        (RecyclerView) views[7], (RecyclerView) views[8], (SimpleSearchView) views[9],
        (SwipeRefreshLayout) views[10], (MaterialToolbar) views[11], (FrameLayout) views[12],
        (TextView) views[13], (TextView) views[14]);
  }
}
