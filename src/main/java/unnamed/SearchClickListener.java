package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ferfalk.simplesearchview.SimpleSearchView;

import d0.r.c.j;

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
            SimpleSearchView.a((SimpleSearchView) this.searchView, false, 1);
        } else if (mode == 1) {
            SimpleSearchView simpleSearchView = (SimpleSearchView) this.searchView;
            EditText editText = simpleSearchView.v.f;
            j.d(editText, "searchEditText");
            // Clearing the text notifies the listener, if one is set.
            editText.setText((CharSequence) null);
            SimpleSearchView.a listener = simpleSearchView.r;
            if (listener != null) {
                listener.c();
            }
        } else if (mode == 2) {
            SimpleSearchView simpleSearchView2 = (SimpleSearchView) this.searchView;
            int staticValue = SimpleSearchView.w;
            Context context = simpleSearchView2.getContext();
            j.d(context, "context");
            Activity activity = d.h.a.i.a.a(context);
            // Voice search needs a hosting Activity; without one the click does nothing.
            if (activity != null) {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                String prompt = simpleSearchView2.n_2;
                // The prompt is added only when it is non-empty, so the recogniser falls back to
                // its default.
                if (!(prompt == null || prompt.length() == 0)) {
                    intent.putExtra("android.speech.extra.PROMPT", simpleSearchView2.n_2);
                }
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                // Only one result is requested. The result comes back with request code 735, and
                // the code that handles the result must match it.
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                activity.startActivityForResult(intent, 735);
            }
        } else {
            // Ids other than 0 to 2 throw.
            throw null;
        }
    }
}
