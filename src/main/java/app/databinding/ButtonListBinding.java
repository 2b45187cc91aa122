package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding {
  public final ConstraintLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final RecyclerView firstRecycler;

  public final RecyclerView secondRecycler;

  /**
   * The two label arguments are accepted but not kept, so they cannot be reached through this
   * object.
   */
  public ButtonListBinding(ConstraintLayout rootView, Button firstButton,
      Button secondButton, RecyclerView firstRecycler,
      RecyclerView secondRecycler, TextView firstLabel,
      TextView secondLabel) {
    // Only the root, the two buttons and the two lists are stored.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
  }
}
