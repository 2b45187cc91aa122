package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quatatra.R;

import app.fenmero.details.CountFillView;

/**
 * Holds the views of the fenmero details screen: the fenmero, its counts, its bishop and the
 * call, web, mail and map actions.
 */
public final class FragmentFenmeroDetailsBinding {
  public final NestedScrollView rootView;

  public final LinearLayout archFenmeroGroup;

  public final TextView catholicCountLabel;

  public final CountFillView catholicCountView;

  public final CountFillView foraneCountView;

  public final ImageView ivBishop;

  public final TextView ivCall;

  public final ImageView ivFenmero;

  public final TextView ivLocation;

  public final ImageView ivLogo;

  public final TextView ivMail;

  public final TextView ivWeb;

  public final CountFillView parishCountView;

  public final TextView tvArchFenmero;

  public final TextView tvBishopName;

  public final TextView tvBishopSince;

  public final TextView tvConsecration;

  public final TextView tvFenmeroAddress;

  public final TextView tvFenmeroName;

  public final TextView tvMotto;

  public final TextView tvNative;

  public final TextView tvOrdination;

  public final TextView tvParishName;

  public final TextView tvPatron;

  public final TextView tvRite;

  public final TextView tvSince;

  /**
   * Lookups run in field order, and the first missing view aborts construction with
   * NullPointerException. Each field's declared type decides the cast, so a view of another type
   * throws ClassCastException at its assignment.
   */
  private FragmentFenmeroDetailsBinding(NestedScrollView rootView) {
    this.rootView = rootView;
    archFenmeroGroup = find(rootView, R.id.archFenmeroGroup);
    catholicCountLabel = find(rootView, R.id.catholicCountLabel);
    catholicCountView = find(rootView, R.id.catholicCountView);
    foraneCountView = find(rootView, R.id.foraneCountView);
    ivBishop = find(rootView, R.id.ivBishop);
    ivCall = find(rootView, R.id.ivCall);
    ivFenmero = find(rootView, R.id.ivFenmero);
    ivLocation = find(rootView, R.id.ivLocation);
    ivLogo = find(rootView, R.id.ivLogo);
    ivMail = find(rootView, R.id.ivMail);
    ivWeb = find(rootView, R.id.ivWeb);
    parishCountView = find(rootView, R.id.parishCountView);
    tvArchFenmero = find(rootView, R.id.tvArchFenmero);
    tvBishopName = find(rootView, R.id.tvBishopName);
    tvBishopSince = find(rootView, R.id.tvBishopSince);
    tvConsecration = find(rootView, R.id.tvConsecration);
    tvFenmeroAddress = find(rootView, R.id.tvFenmeroAddress);
    tvFenmeroName = find(rootView, R.id.tvFenmeroName);
    tvMotto = find(rootView, R.id.tvMotto);
    tvNative = find(rootView, R.id.tvNative);
    tvOrdination = find(rootView, R.id.tvOrdination);
    tvParishName = find(rootView, R.id.tvParishName);
    tvPatron = find(rootView, R.id.tvPatron);
    tvRite = find(rootView, R.id.tvRite);
    tvSince = find(rootView, R.id.tvSince);
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentFenmeroDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get LayoutParams from it. The
    // parent must not be null when attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_fenmero_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFenmeroDetailsBinding bind(View rootView) {
    // A root that is not a NestedScrollView throws ClassCastException before any view is looked
    // up.
    return new FragmentFenmeroDetailsBinding((NestedScrollView) rootView);
  }

  /**
   * Looks up a required view, throwing with its resource name when it is missing.
   */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the field being assigned, so the type check happens at the caller's
    // assignment, not inside this method.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
