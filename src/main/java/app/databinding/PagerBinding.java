package app.databinding;

import android.widget.LinearLayout;

/**
 * Holds two nested bindings, one for each tab, under one root.
 */
public final class PagerBinding {
  public final LinearLayout rootView;

  public final SettingsRowBinding firstTab;

  public final LinearItemBinding secondTab;

  public PagerBinding(LinearLayout rootView, SettingsRowBinding firstTab,
      LinearItemBinding secondTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
  }
}
