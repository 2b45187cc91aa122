package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatatra.R;

/**
 * Holds the views of one settings row.
 */
public final class SettingsRowBinding {
  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout layoutJesus;

  @NonNull
  public final TextView prayerMl;

  @NonNull
  public final TextView prayerTitle;

  @NonNull
  public final TextView stationTitle;

  @NonNull
  public final TextView tvGoodJob;

  @NonNull
  public final TextView tvHymn;

  @NonNull
  public final TextView tvJapam;

  public SettingsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout memberofLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView hintView,
      @NonNull TextView iconView, @NonNull TextView actionView) {
    this.endLayout = memberofLayout;
    this.layoutJesus = contentLayout;
    this.prayerMl = titleView;
    this.prayerTitle = subtitleView;
    this.stationTitle = valueView;
    this.tvGoodJob = hintView;
    this.tvHymn = iconView;
    this.tvJapam = actionView;
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endLayout;
      LinearLayout memberofLayout = rootView.findViewById(id);
      if (memberofLayout == null) {
        break missingId;
      }

      id = R.id.layoutJesus;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.prayerMl;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.prayerTitle;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.stationTitle;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.tvGoodJob;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.tvHymn;
      TextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvJapam;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      return new SettingsRowBinding((LinearLayout) rootView, memberofLayout, contentLayout,
          titleView, subtitleView, valueView, hintView, iconView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
