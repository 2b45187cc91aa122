package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import app.analytics.AnalyticsLogger;
import app.prayer.model.PrayerRequest;
import app.prayer.report.PrayerDetailsFragment;
import com.google.android.material.snackbar.Snackbar;
import com.quatatra.R;
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity;

import d0.r.c.j;

import java.util.HashMap;
import java.util.Objects;

/**
 * Card-stack actions for prayer requests: 0 prays for the current card, 1 says amen, 2 checks
 * sign-in, 3 hands the current request on, 4 opens its details.
 */
public final class PrayerActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                Context context = (UserPrayersCardActivity) this.activity;
                j.e(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                // An empty or missing stored uid counts as signed out, so the user is asked to log
                // in and nothing is swiped or written.
                if ((uid == null ? "" : uid).length() == 0) {
                    int defaultValue = UserPrayersCardActivity.DEFAULT_VALUE;
                    cardActivity.requestLogin();
                    return;
                }
                AnalyticsLogger analyticsLogger = AnalyticsLogger.placeholder;
                AnalyticsLogger.logSimpleEvent("my_requests");
                d.n.a.a.b right = d.n.a.a.b.Right;
                new AccelerateInterpolator();
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                // Swipe right over 200 ms with acceleration, then trigger the swipe on the card
                // stack.
                d.n.a.a.f swipeSetting = new d.n.a.a.f(right, 200, interpolator, null);
                int defaultValue = UserPrayersCardActivity.DEFAULT_VALUE;
                cardActivity.getCardLayoutManager().t.k = swipeSetting;
                cardActivity.getCardStackView().t0();
                // Reads the card at viewPosition. This relies on viewPosition still indexing
                // prayerList after the swipe call.
                String ownerUid = cardActivity.prayerList.get(cardActivity.viewPosition).uid;
                j.e(context, "context");
                String currentUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // Only record the prayer when it belongs to another user
                if (!j.a(ownerUid, currentUid == null ? "" : currentUid)) {
                    // Two writes follow. The first records the prayer id under this user's
                    // praying_for collection. The second adds this user's uid, display name and
                    // image under the prayer's praying_users and bumps prayee_count by 1.
                    d.k.d.z.b users = cardActivity.getDb().a("registered_users");
                    j.e(context, "context");
                    String userUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    d.k.d.z.f userDocument = users.g(userUid == null ? "" : userUid);
                    j.d(userDocument, "db.collection(\"registere\u2026er.instance.getUid(this))");
                    d0.h[] prayerIdPairs = new d0.h[1];
                    String prayerIdText = String.valueOf(cardActivity.prayerList.get(cardActivity.viewPosition).id);
                    prayerIdPairs[0] = new d0.h<>("prayerId", prayerIdText);
                    HashMap prayerData = d0.o.k.a(prayerIdPairs);
                    Long prayerIdValue = cardActivity.prayerList.get(cardActivity.viewPosition).id;
                    // A missing prayer id becomes the document key "-1".
                    String prayerId = String.valueOf(prayerIdValue != null ? prayerIdValue.longValue() : -1L);
                    userDocument.a("praying_for").g(prayerId).d(prayerData);
                    d.k.d.z.f prayerDocument = cardActivity.getDb().a("user_prayers").g(prayerId);
                    j.d(prayerDocument, "db.collection(\"user_prayers\").document(prayerId)");
                    d0.h[] userPairs = new d0.h[3];
                    j.e(context, "context");
                    String storedUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    userPairs[0] = new d0.h<>("userId", storedUid == null ? "" : storedUid);
                    j.e(context, "context");
                    String displayName = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_USER_DISPLAY_NAME", "");
                    userPairs[1] = new d0.h<>("displayName", displayName == null ? "" : displayName);
                    j.e(context, "context");
                    String userImage = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_USER_IMAGE", "");
                    userPairs[2] = new d0.h<>("userImage", userImage == null ? "" : userImage);
                    HashMap userData = d0.o.k.a(userPairs);
                    d.k.d.z.b prayingUsers = prayerDocument.a("praying_users");
                    j.e(context, "context");
                    String prayingUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    prayingUsers.g(prayingUid != null ? prayingUid : "").d(userData);
                    prayerDocument.e("prayee_count", d.k.d.z.k.b(1L));
                }
                // This snackbar appears even when the user's own prayer was skipped.
                Snackbar.j((LinearLayout) cardActivity.findCachedViewById(R.id.likeButton), "Added to your prayers", -1).k();
                return;
            }
            case 1: {
                Context context = (UserPrayersCardActivity) this.activity;
                j.e(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                if ((uid == null ? "" : uid).length() == 0) {
                    int defaultValue = UserPrayersCardActivity.DEFAULT_VALUE;
                    cardActivity.requestLogin();
                    return;
                }
                AnalyticsLogger analyticsLogger2 = AnalyticsLogger.placeholder;
                AnalyticsLogger.logSimpleEvent("amen");
                d.n.a.a.b right = d.n.a.a.b.Right;
                new AccelerateInterpolator();
                d.n.a.a.b left = d.n.a.a.b.Left;
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                // Amen swipes left over 200 ms. The unused right value above has no effect.
                d.n.a.a.f swipeSetting = new d.n.a.a.f(left, 200, interpolator, null);
                int defaultValue = UserPrayersCardActivity.DEFAULT_VALUE;
                cardActivity.getCardLayoutManager().t.k = swipeSetting;
                cardActivity.getCardStackView().t0();
                String ownerUid = cardActivity.prayerList.get(cardActivity.viewPosition).uid;
                j.e(context, "context");
                String currentUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // Users cannot add amen to their own request. On that path no count changes and no
                // snackbar is shown.
                if (!j.a(ownerUid, currentUid != null ? currentUid : "")) {
                    d.k.d.z.b prayers = cardActivity.getDb().a("user_prayers");
                    Long prayerIdValue = cardActivity.prayerList.get(cardActivity.viewPosition).id;
                    d.k.d.z.f prayerDocument = prayers.g(String.valueOf(prayerIdValue != null ? prayerIdValue.longValue() : -1L));
                    j.d(prayerDocument, "db.collection(\"user_pray\u2026on].id ?: -1).toString())");
                    prayerDocument.e("amen_count", d.k.d.z.k.b(1L));
                    Snackbar.j((LinearLayout) cardActivity.findCachedViewById(R.id.amenButton), "Amen", -1).k();
                }
                return;
            }
            case 2: {
                Context context = (UserPrayersCardActivity) this.activity;
                j.e(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // A missing uid is treated the same as an empty one.
                if ((uid != null ? uid : "").length() == 0) {
                    UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                    int defaultValue = UserPrayersCardActivity.DEFAULT_VALUE;
                    cardActivity.requestLogin();
                } else {
                    ((UserPrayersCardActivity) this.activity).handleSignedInUser();
                }
                return;
            }
            case 3: {
                UserPrayersCardActivity userPrayersCardActivity = (UserPrayersCardActivity) this.activity;
                PrayerRequest prayerRequest = userPrayersCardActivity.prayerList.get(userPrayersCardActivity.viewPosition);
                j.d(prayerRequest, "prayerList[viewPosition]");
                UserPrayersCardActivity.handlePrayerRequest((UserPrayersCardActivity) this.activity, prayerRequest);
                return;
            }
            case 4: {
                UserPrayersCardActivity userPrayersCardActivity2 = (UserPrayersCardActivity) this.activity;
                PrayerRequest prayerRequest2 = userPrayersCardActivity2.prayerList.get(userPrayersCardActivity2.viewPosition);
                j.d(prayerRequest2, "prayerList[viewPosition]");
                Objects.requireNonNull(PrayerDetailsFragment.Companion);
                j.e(prayerRequest2, "prayerRequest");
                PrayerDetailsFragment detailsFragment = new PrayerDetailsFragment();
                Bundle bundle = new Bundle();
                // The details fragment receives the request through its arguments under the key
                // "prayerRequest".
                bundle.putParcelable("prayerRequest", prayerRequest2);
                detailsFragment.M0(bundle);
                detailsFragment.d1(((UserPrayersCardActivity) this.activity).J(), detailsFragment.E);
                return;
            }
            default:
                throw null;
        }
    }

    public PrayerActionClickListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }
}
