package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.quatatra.R;

/**
 * Holds the views of a tabbed pager screen with pull to refresh. The header layout passed to the
 * constructor is not kept.
 */
public final class ActivitySolnetixBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * viewPager and tabLayout are stored separately here, so any linking of tabs to pages has to
   * happen elsewhere.
   */
  public ActivitySolnetixBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = refreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolnetixBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes get no LayoutParams until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.activity_solnetix, null, false));
  }

  @NonNull
  public static ActivitySolnetixBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so a break leaves it naming the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The app bar must be found even though only the constructor sees it. A layout without it
      // makes bind throw.
      id = R.id.appBarLayout;
      AppBarLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Views are checked in this order, so when several are missing, the message names the
      // earliest one in this sequence.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySolnetixBinding((RelativeLayout) rootView, adView, headerLayout,
          viewPager, tabLayout, toolbar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
