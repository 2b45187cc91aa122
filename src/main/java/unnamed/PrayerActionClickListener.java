package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import app.analytics.AnalyticsLogger;
import app.prayer.model.PrayerRequest;
import app.prayer.report.PrayerDetailsFragment;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.android.material.snackbar.Snackbar;
import com.quatatra.R;
import com.quatatra.prayer.user_prayers.UserPrayersCardActivity;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                // An empty or missing stored uid counts as signed out, so the user is asked to log
                // in and nothing is swiped or written.
                if ((uid == null ? "" : uid).length() == 0) {
                    cardActivity.requestLogin();
                    return;
                }
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.logSimpleEvent("my_requests");
                Direction right = Direction.Right;
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                // Swipe right over 200 ms with acceleration, then trigger the swipe on the card
                // stack.
                SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting.Builder().setDirection(right).setDuration(200).setInterpolator(interpolator).build();
                cardActivity.getCardLayoutManager().setSwipeAnimationSetting(swipeSetting);
                cardActivity.getCardStackView().swipe();
                // Reads the card at viewPosition. This relies on viewPosition still indexing
                // prayerList after the swipe call.
                String ownerUid = cardActivity.prayerList.get(cardActivity.viewPosition).getUid();
                Intrinsics.checkNotNullParameter(context, "context");
                String currentUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // Only record the prayer when it belongs to another user
                if (!Intrinsics.areEqual(ownerUid, currentUid == null ? "" : currentUid)) {
                    // Two writes follow. The first records the prayer id under this user's
                    // praying_for collection. The second adds this user's uid, display name and
                    // image under the prayer's praying_users and bumps prayee_count by 1.
                    CollectionReference users = cardActivity.getDb().collection("registered_users");
                    Intrinsics.checkNotNullParameter(context, "context");
                    String userUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    DocumentReference userDocument = users.document(userUid == null ? "" : userUid);
                    Intrinsics.checkNotNullExpressionValue(userDocument, "db.collection(\"registere\u2026er.instance.getUid(this))");
                    Pair[] prayerIdPairs = new Pair[1];
                    String prayerIdText = String.valueOf(cardActivity.prayerList.get(cardActivity.viewPosition).getId());
                    prayerIdPairs[0] = new Pair<>("prayerId", prayerIdText);
                    HashMap prayerData = MapsKt.hashMapOf(prayerIdPairs);
                    Long prayerIdValue = cardActivity.prayerList.get(cardActivity.viewPosition).getId();
                    // A missing prayer id becomes the document key "-1".
                    String prayerId = String.valueOf(prayerIdValue != null ? prayerIdValue.longValue() : -1L);
                    userDocument.collection("praying_for").document(prayerId).set(prayerData);
                    DocumentReference prayerDocument = cardActivity.getDb().collection("user_prayers").document(prayerId);
                    Intrinsics.checkNotNullExpressionValue(prayerDocument, "db.collection(\"user_prayers\").document(prayerId)");
                    Pair[] userPairs = new Pair[3];
                    Intrinsics.checkNotNullParameter(context, "context");
                    String storedUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    userPairs[0] = new Pair<>("userId", storedUid == null ? "" : storedUid);
                    Intrinsics.checkNotNullParameter(context, "context");
                    String displayName = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_USER_DISPLAY_NAME", "");
                    userPairs[1] = new Pair<>("displayName", displayName == null ? "" : displayName);
                    Intrinsics.checkNotNullParameter(context, "context");
                    String userImage = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_USER_IMAGE", "");
                    userPairs[2] = new Pair<>("userImage", userImage == null ? "" : userImage);
                    HashMap userData = MapsKt.hashMapOf(userPairs);
                    CollectionReference prayingUsers = prayerDocument.collection("praying_users");
                    Intrinsics.checkNotNullParameter(context, "context");
                    String prayingUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                    prayingUsers.document(prayingUid != null ? prayingUid : "").set(userData);
                    prayerDocument.update("prayee_count", FieldValue.increment(1L));
                }
                // This snackbar appears even when the user's own prayer was skipped.
                Snackbar.make((LinearLayout) cardActivity.findViewById(R.id.likeButton), "Added to your prayers", -1).show();
                return;
            }
            case 1: {
                Context context = (UserPrayersCardActivity) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                if ((uid == null ? "" : uid).length() == 0) {
                    cardActivity.requestLogin();
                    return;
                }
                AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.logSimpleEvent("amen");
                Direction right = Direction.Right;
                Direction left = Direction.Left;
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                // Amen swipes left over 200 ms. The unused right value above has no effect.
                SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting.Builder().setDirection(left).setDuration(200).setInterpolator(interpolator).build();
                cardActivity.getCardLayoutManager().setSwipeAnimationSetting(swipeSetting);
                cardActivity.getCardStackView().swipe();
                String ownerUid = cardActivity.prayerList.get(cardActivity.viewPosition).getUid();
                Intrinsics.checkNotNullParameter(context, "context");
                String currentUid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // Users cannot add amen to their own request. On that path no count changes and no
                // snackbar is shown.
                if (!Intrinsics.areEqual(ownerUid, currentUid != null ? currentUid : "")) {
                    CollectionReference prayers = cardActivity.getDb().collection("user_prayers");
                    Long prayerIdValue = cardActivity.prayerList.get(cardActivity.viewPosition).getId();
                    DocumentReference prayerDocument = prayers.document(String.valueOf(prayerIdValue != null ? prayerIdValue.longValue() : -1L));
                    Intrinsics.checkNotNullExpressionValue(prayerDocument, "db.collection(\"user_pray\u2026on].id ?: -1).toString())");
                    prayerDocument.update("amen_count", FieldValue.increment(1L));
                    Snackbar.make((LinearLayout) cardActivity.findViewById(R.id.amenButton), "Amen", -1).show();
                }
                return;
            }
            case 2: {
                Context context = (UserPrayersCardActivity) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                String uid = context.getSharedPreferences("com_prayerbook_preferences", 0).getString("PREFS_UID", "");
                // A missing uid is treated the same as an empty one.
                if ((uid != null ? uid : "").length() == 0) {
                    UserPrayersCardActivity cardActivity = (UserPrayersCardActivity) this.activity;
                    cardActivity.requestLogin();
                } else {
                    ((UserPrayersCardActivity) this.activity).handleSignedInUser();
                }
                return;
            }
            case 3: {
                UserPrayersCardActivity userPrayersCardActivity = (UserPrayersCardActivity) this.activity;
                PrayerRequest prayerRequest = userPrayersCardActivity.prayerList.get(userPrayersCardActivity.viewPosition);
                Intrinsics.checkNotNullExpressionValue(prayerRequest, "prayerList[viewPosition]");
                UserPrayersCardActivity.handlePrayerRequest((UserPrayersCardActivity) this.activity, prayerRequest);
                return;
            }
            case 4: {
                UserPrayersCardActivity userPrayersCardActivity2 = (UserPrayersCardActivity) this.activity;
                PrayerRequest prayerRequest2 = userPrayersCardActivity2.prayerList.get(userPrayersCardActivity2.viewPosition);
                Intrinsics.checkNotNullExpressionValue(prayerRequest2, "prayerList[viewPosition]");
                Objects.requireNonNull(PrayerDetailsFragment.Companion);
                Intrinsics.checkNotNullParameter(prayerRequest2, "prayerRequest");
                PrayerDetailsFragment detailsFragment = new PrayerDetailsFragment();
                Bundle bundle = new Bundle();
                // The details fragment receives the request through its arguments under the key
                // "prayerRequest".
                bundle.putParcelable("prayerRequest", prayerRequest2);
                detailsFragment.setArguments(bundle);
                detailsFragment.show(((UserPrayersCardActivity) this.activity).getSupportFragmentManager(), detailsFragment.getTag());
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
