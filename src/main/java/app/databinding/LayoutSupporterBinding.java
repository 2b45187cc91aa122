package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.quatatra.R;

/**
 * Holds the views of a card list item. The chip suggestion and the card view are accepted but not
 * stored as fields.
 */
public final class LayoutSupporterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutUserImage;

  @NonNull
  public final FrameLayout myNameFrame;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView tvMyName;

  /**
   * The subtitleView parameter is a ConstraintLayout and is discarded. The field subtitleView is
   * taken from subtitleView2, the TextView.
   */
  public LayoutSupporterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipSuggestion,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout frameLayout,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout subtitleView,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView2) {
    this.rootView = rootView;
    this.layoutUserImage = containerLayout;
    this.myNameFrame = frameLayout;
    this.userNameText = titleView;
    this.userImage = iconView;
    this.tvMyName = subtitleView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates one supporter row; throws naming the first view that is missing.
   */
  @NonNull
  public static LayoutSupporterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so the row itself is returned rather than the
    // parent. It is then added by hand only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_supporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the lookup tried last, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block at its first null. Success returns from
    // inside, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.tvPraying;
      TextView chipSuggestion = (TextView) root.findViewById(id);
      if (chipSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutUserImage;
      LinearLayout layoutUserImage = (LinearLayout) root.findViewById(id);
      if (layoutUserImage == null) {
        break missingId;
      }

      id = R.id.myNameFrame;
      FrameLayout myNameFrame = (FrameLayout) root.findViewById(id);
      if (myNameFrame == null) {
        break missingId;
      }

      id = R.id.supporterCard;
      MaterialCardView cardView = (MaterialCardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.supporterLayout;
      ConstraintLayout supporterLayout = (ConstraintLayout) root.findViewById(id);
      if (supporterLayout == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = (TextView) root.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) root.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = (TextView) root.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout; any other root fails here with
      // ClassCastException, not with the missing-view message.
      return new LayoutSupporterBinding((ConstraintLayout) root, chipSuggestion, layoutUserImage,
          myNameFrame, cardView, supporterLayout, userNameText, userImage, tvMyName);
    }
    // getResourceName gives the full "package:id/entry" name, so the message names the exact view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
