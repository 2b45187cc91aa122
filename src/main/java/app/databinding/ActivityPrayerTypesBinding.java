package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quatatra.R;

/**
 * Holds the views of a search screen with an extended floating action button. The header layout is
 * accepted but not kept.
 */
public final class ActivityPrayerTypesBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFloatingActionButton;

  @NonNull
  public final FrameLayout prayerSearchContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPrayerType;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Two RecyclerViews and two FrameLayouts share types in this signature, so swapped arguments
   * would still compile but bind the wrong views.
   */
  public ActivityPrayerTypesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull ExtendedFloatingActionButton fab,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull SimpleSearchView searchView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.adView = adView;
    this.extendedFloatingActionButton = fab;
    this.prayerSearchContainer = frameLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.searchView = searchView;
    this.swipeRefreshPrayerType = refreshLayout;
    this.toolbar = toolbar;
    this.overlayFrame = overlayFrame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no LayoutParams here. The caller decides where the root
    // is attached.
    return bind(inflater.inflate(R.layout.activity_prayer_types, null, false));
  }

  @NonNull
  public static ActivityPrayerTypesBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up. After a break out of the labeled block, it names the
    // missing view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The app bar is required here under R.id.appBarLayout, although the binding does not keep
      // it.
      id = R.id.appBarLayout;
      AppBarLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.extendedFloatingActionButton;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.prayerSearchContainer;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // searchRecycler fills secondRecyclerView. Both lists are RecyclerViews, so a swap between
      // these two ids would still compile.
      id = R.id.searchRecycler;
      RecyclerView secondRecyclerView = rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SimpleSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPrayerType;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarContainer fills overlayFrame, the second FrameLayout besides prayerSearchContainer.
      id = R.id.toolbarContainer;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityPrayerTypesBinding((RelativeLayout) rootView, adView, headerLayout, fab,
          frameLayout, recyclerView, secondRecyclerView, searchView, refreshLayout, toolbar,
          overlayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
