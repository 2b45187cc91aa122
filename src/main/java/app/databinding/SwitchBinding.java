package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchBinding {
  public final ConstraintLayout rootView;

  public final SwitchMaterial firstSwitch;

  public final SwitchMaterial secondSwitch;

  /**
   * The text views after the switches are accepted but discarded, so they are reachable only
   * through the root.
   */
  public SwitchBinding(ConstraintLayout rootView,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch,
      TextView extraView, MaterialTextView extra1, MaterialTextView extra2) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }
}
