package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a verse card. Every constructor argument is kept in a field of the same name.
 */
public final class VerseCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView verseView;

  @NonNull
  public final TextView headingView;

  @NonNull
  public final TextView footnoteView;

  @NonNull
  public final TextView bookView;

  @NonNull
  public final TextView actionView;

  public VerseCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull TextView verseView, @NonNull TextView headingView,
      @NonNull TextView footnoteView, @NonNull TextView bookView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.verseView = verseView;
    this.headingView = headingView;
    this.footnoteView = footnoteView;
    this.bookView = bookView;
    this.actionView = actionView;
  }
}
