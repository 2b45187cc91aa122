package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.R;

/**
 * Holds the views of a verse card. Every constructor argument is kept in a field of the same name.
 */
public final class LayoutSolnetixCommonBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView normalCard;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvAudienceWording;

  @NonNull
  public final TextView tvPriest;

  @NonNull
  public final TextView tvPriestWording;

  @NonNull
  public final TextView tvSuContent;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Arguments are stored by position, not by name. cardView goes to normalCard, titleView to
   * tvAudience, verseView to tvAudienceWording, headingView to tvPriest, footnoteView to
   * tvPriestWording, bookView to tvSuContent and actionView to tvSubHeading. The six TextViews
   * share one type, so a swapped argument still compiles.
   */
  public LayoutSolnetixCommonBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull TextView verseView, @NonNull TextView headingView,
      @NonNull TextView footnoteView, @NonNull TextView bookView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.normalCard = cardView;
    this.tvAudience = titleView;
    this.tvAudienceWording = verseView;
    this.tvPriest = headingView;
    this.tvPriestWording = footnoteView;
    this.tvSuContent = bookView;
    this.tvSubHeading = actionView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolnetixCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation and is used for addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_solnetix_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolnetixCommonBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break out of the block reports exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.normalCard;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvAudience;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAudienceWording;
      TextView verseView = rootView.findViewById(id);
      if (verseView == null) {
        break missingId;
      }

      id = R.id.tvPriest;
      TextView headingView = rootView.findViewById(id);
      if (headingView == null) {
        break missingId;
      }

      id = R.id.tvPriestWording;
      TextView footnoteView = rootView.findViewById(id);
      if (footnoteView == null) {
        break missingId;
      }

      id = R.id.tvSuContent;
      TextView bookView = rootView.findViewById(id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      // The argument order must follow the constructor's positional mapping, not the local
      // variable names.
      return new LayoutSolnetixCommonBinding((ConstraintLayout) rootView, cardView, titleView,
          verseView, headingView, footnoteView, bookView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
