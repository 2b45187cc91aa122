package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.R;

/**
 * Holds a list and its title text under one root.
 */
public final class FragmentYoutubeDetailsBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView ytPlayerRecycler;

  public final TextView titleText;

  public FragmentYoutubeDetailsBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.ytPlayerRecycler = recyclerView;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentYoutubeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams during inflation. It must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_youtube_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentYoutubeDetailsBinding bind(View rootView) {
    // id keeps the last id tried, so after a break it names the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.ytPlayerRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvVideosTitle fills titleText.
      id = R.id.tvVideosTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentYoutubeDetailsBinding((ConstraintLayout) rootView, recyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
