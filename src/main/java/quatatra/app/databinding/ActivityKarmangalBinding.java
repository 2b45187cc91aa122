package quatatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;

/**
 * Holds the views of a bookmark list screen. The header layout is taken by the constructor but not
 * kept, so callers cannot reach it through this binding.
 */
public final class ActivityKarmangalBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView karmangalItemsRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityKarmangalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.karmangalItemsRecycler = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKarmangalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are not applied until the view is
    // attached.
    return bind(inflater.inflate(R.layout.activity_karmangal, null, false));
  }

  @NonNull
  public static ActivityKarmangalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the check, so a break reports the first view that is
    // missing.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.karmangalItemsRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException.
      return new ActivityKarmangalBinding((RelativeLayout) rootView, adView, headerLayout,
          recyclerView, toolbar);
    }
    // The full resource name, such as com.quatatra:id/toolbar, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
