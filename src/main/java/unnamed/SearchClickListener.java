package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ferfalk.simplesearchview.utils.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the search view: id 0 closes it, 1 clears the text, 2 starts voice input.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int id;
    public final Object searchView;

    public SearchClickListener(int id, Object searchView) {
        this.id = id;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.id;
        if (mode == 0) {
            ((SimpleSearchView) this.searchView).closeSearch();
        } else if (mode == 1) {
            SimpleSearchView simpleSearchView = (SimpleSearchView) this.searchView;
            EditText editText = simpleSearchView.getSearchEditText();
            Intrinsics.checkNotNullExpressionValue(editText, "searchEditText");
            // Clearing the text notifies the listener, if one is set.
            editText.setText((CharSequence) null);
            SimpleSearchView.OnQueryTextListener listener = simpleSearchView.getOnQueryTextListener();
            if (listener != null) {
                listener.onQueryTextCleared();
            }
        } else if (mode == 2) {
            SimpleSearchView simpleSearchView2 = (SimpleSearchView) this.searchView;
            Context context = simpleSearchView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Activity activity = ContextUtils.scanForActivity(context);
            // Voice search needs a hosting Activity; without one the click does nothing.
            if (activity != null) {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                String prompt = simpleSearchView2.getVoiceSearchPrompt();
                // The prompt is added only when it is non-empty, so the recogniser falls back to
                // its default.
                if (!(prompt == null || prompt.length() == 0)) {
                    intent.putExtra("android.speech.extra.PROMPT", simpleSearchView2.getVoiceSearchPrompt());
                }
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                // Only one result is requested. The result comes back with request code 735, and
                // the code that handles the result must match it.
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                activity.startActivityForResult(intent, SimpleSearchView.REQUEST_VOICE_SEARCH);
            }
        } else {
            // Ids other than 0 to 2 throw.
            throw null;
        }
    }
}
