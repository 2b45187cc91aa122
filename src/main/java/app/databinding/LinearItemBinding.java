package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatatra.R;

/**
 * Holds the views of a linear item. It has no rootView field. The root, the icon view and the
 * click container are passed in but dropped.
 */
public final class LinearItemBinding {
  @NonNull
  public final TextView hymnMl;

  @NonNull
  public final LinearLayout layoutMary;

  @NonNull
  public final TextView prayerEn;

  @NonNull
  public final TextView prayerMl;

  @NonNull
  public final TextView stationTitle;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivIconView,
      @NonNull TextView titleView, @NonNull LinearLayout containerLayout,
      @NonNull TextView bodyView, @NonNull TextView footerView, @NonNull TextView clickContainer,
      @NonNull TextView actionView) {
    this.hymnMl = titleView;
    this.layoutMary = containerLayout;
    this.prayerEn = bodyView;
    this.prayerMl = footerView;
    this.stationTitle = actionView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hymnMl;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.layoutMary;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.prayerEn;
      TextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.prayerMl;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.stationTitle;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      // The layout has no icon view or click container, which the constructor drops anyway.
      return new LinearItemBinding((LinearLayout) rootView, null, titleView, containerLayout,
          bodyView, footerView, null, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
