package app.prayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.quatatra.R;

/**
 * Holds the views of the prayers screen: the list scrolls inside prayerScroll under the type's
 * image.
 */
public final class ActivityPrayersBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView prayerRecycler;

  @NonNull
  public final NestedScrollView prayerScroll;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityPrayersBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView itemImage, @NonNull RecyclerView prayerRecycler,
      @NonNull NestedScrollView prayerScroll, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.itemImage = itemImage;
    this.prayerRecycler = prayerRecycler;
    this.prayerScroll = prayerScroll;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. The view
    // only gets params when it is added, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_prayers, null, false));
  }

  @NonNull
  public static ActivityPrayersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the missing one.
    int id;
    missingId: {
      // Views are checked in field order, adView first, and the first absent one is named in the
      // exception.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.prayerRecycler;
      RecyclerView prayerRecycler = rootView.findViewById(id);
      if (prayerRecycler == null) {
        break missingId;
      }

      id = R.id.prayerScroll;
      NestedScrollView prayerScroll = rootView.findViewById(id);
      if (prayerScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The inflated layout's root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityPrayersBinding((RelativeLayout) rootView, adView, itemImage,
          prayerRecycler, prayerScroll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
