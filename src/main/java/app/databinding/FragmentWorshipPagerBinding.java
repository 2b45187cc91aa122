package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatatra.R;

/**
 * Holds two nested bindings, one for each tab, under one root.
 */
public final class FragmentWorshipPagerBinding {
  public final LinearLayout rootView;

  public final SettingsRowBinding worshipJesusLayout;

  public final LinearItemBinding worshipMaryLayout;

  public FragmentWorshipPagerBinding(LinearLayout rootView, SettingsRowBinding firstTab,
      LinearItemBinding secondTab) {
    this.rootView = rootView;
    this.worshipJesusLayout = firstTab;
    this.worshipMaryLayout = secondTab;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWorshipPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent must not be null when attachToParent is true, since it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_worship_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWorshipPagerBinding bind(View rootView) {
    // id moves on only after the first tab is found, so the message names whichever tab view is
    // missing.
    int id = R.id.worshipJesusLayout;
    View firstTab = rootView.findViewById(id);
    if (firstTab != null) {
      id = R.id.worshipMaryLayout;
      View secondTab = rootView.findViewById(id);
      if (secondTab != null) {
        // Each tab view is handed to its own nested binding's bind. The root must be a
        // LinearLayout or the cast throws.
        return new FragmentWorshipPagerBinding((LinearLayout) rootView,
            SettingsRowBinding.bind(firstTab), LinearItemBinding.bind(secondTab));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
