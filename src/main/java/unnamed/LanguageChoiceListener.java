package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;
import com.google.android.material.textview.MaterialTextView;
import com.quatatra.R;
import com.quatatra.bible.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * Shared dialog listener; id picks the role. Id 0 is the single-choice item listener that records
 * the tapped index, and id 1 is the confirm button that applies that index.
 */
public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object fragment;
    public final Object unusedFirst;
    public final Object unusedSecond;
    public final Object unusedThird;
    public final Object selectedIndex;
    public final Object languages;
    public final boolean isAppLanguage;

    public LanguageChoiceListener(int id, Object fragment, Object unusedFirst, Object unusedSecond, Object unusedThird, Object selectedIndex, Object languages, boolean isAppLanguage) {
        this.id = id;
        this.fragment = fragment;
        this.unusedFirst = unusedFirst;
        this.unusedSecond = unusedSecond;
        this.unusedThird = unusedThird;
        this.selectedIndex = selectedIndex;
        this.languages = languages;
        this.isAppLanguage = isAppLanguage;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.id;
        // Only stores the choice; nothing is saved until the confirm button runs with id 1.
        if (mode == 0) {
            ((Ref.IntRef) this.selectedIndex).element = which;
        } else if (mode == 1) {
            // -1 means no item was tapped yet, so confirming does nothing and the dialog stays
            // open.
            if (((Ref.IntRef) this.selectedIndex).element != -1) {
                // The flag chooses between the app language and the Bible language. Each branch
                // updates its own label, preference key and analytics event.
                if (this.isAppLanguage) {
                    MaterialTextView materialTextView = (MaterialTextView) ((SettingsFragment) this.fragment).requireView().findViewById(R.id.tvSelectedAppLanguage);
                    Intrinsics.checkNotNullExpressionValue(materialTextView, "tvSelectedAppLanguage");
                    materialTextView.setText((CharSequence) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                    SharedPreferences sharedPreferences = ((SettingsFragment) this.fragment).getPreferences();
                    // With no preferences object the label still changes but the choice is not
                    // saved.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putString("PREFERENCE_APP_LANGUAGE", (String) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                        editor.apply();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("selected_language", (String) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.logEvent("settings_app_language", bundle);
                    // Recreating the activity makes the new app language take effect. Bible
                    // language changes skip this step.
                    Activity activity = ((SettingsFragment) this.fragment).getActivity();
                    if (activity != null) {
                        activity.recreate();
                    }
                } else {
                    MaterialTextView materialTextView2 = (MaterialTextView) ((SettingsFragment) this.fragment).requireView().findViewById(R.id.tvSelectedLanguage);
                    Intrinsics.checkNotNullExpressionValue(materialTextView2, "tvSelectedLanguage");
                    materialTextView2.setText((CharSequence) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                    SharedPreferences sharedPreferences2 = ((SettingsFragment) this.fragment).getPreferences();
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                        Intrinsics.checkNotNullExpressionValue(editor2, "editor");
                        editor2.putString("PREFERENCE_BIBLE_LANGUAGE", (String) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                        editor2.apply();
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("selected_language", (String) ((ArrayList) this.languages).get(((Ref.IntRef) this.selectedIndex).element));
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.logEvent("settings_bible_language", bundle2);
                }
                dialogInterface.dismiss();
            }
        } else {
            // Any id other than 0 or 1 throws, so the constructor accepts only those two.
            throw null;
        }
    }
}
