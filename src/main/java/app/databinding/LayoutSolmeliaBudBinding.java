package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds the views of one rosary bead: the bead with its number, and the start and end markers.
 */
public final class LayoutSolmeliaBudBinding {
  public final ConstraintLayout rootView;

  public final TextView ivBud;

  public final ImageView ivStartMainBud;

  public final ImageView ivEndMainBud;

  public LayoutSolmeliaBudBinding(ConstraintLayout rootView, TextView ivBud,
      ImageView ivStartMainBud, ImageView ivEndMainBud) {
    this.rootView = rootView;
    this.ivBud = ivBud;
    this.ivStartMainBud = ivStartMainBud;
    this.ivEndMainBud = ivEndMainBud;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSolmeliaBudBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent must not be null when attachToParent is true, since it is then used for addView.
    View root = inflater.inflate(R.layout.layout_solmelia_bud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSolmeliaBudBinding bind(View rootView) {
    // A break leaves id naming the first of the three views that was not found.
    int id;
    missingId: {
      // ivBud is looked up as a TextView, so the layout must declare a TextView or a subclass of
      // it under this id.
      id = R.id.ivBud;
      TextView ivBud = rootView.findViewById(id);
      if (ivBud == null) {
        break missingId;
      }

      id = R.id.ivStartMainBud;
      ImageView ivStartMainBud = rootView.findViewById(id);
      if (ivStartMainBud == null) {
        break missingId;
      }

      id = R.id.ivEndMainBud;
      ImageView ivEndMainBud = rootView.findViewById(id);
      if (ivEndMainBud == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutSolmeliaBudBinding((ConstraintLayout) rootView, ivBud, ivStartMainBud,
          ivEndMainBud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
