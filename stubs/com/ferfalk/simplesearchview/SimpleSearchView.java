// Stand-in for SimpleSearchView (com.ferfalk.simplesearchview, not served): a search bar with
// back, clear and voice buttons, hidden until shown; it reports text changes, submits and clears
// to its OnQueryTextListener and showing and closing to its SearchViewListener.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.SearchClickListener;

public class SimpleSearchView extends FrameLayout {
    public static final int REQUEST_VOICE_SEARCH = 735;
    private final EditText searchEditText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private String voiceSearchPrompt;
    private boolean searchOpen;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(button(android.R.drawable.ic_menu_revert, 0));
        bar.addView(searchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(android.R.drawable.ic_menu_close_clear_cancel, 1));
        View voice = button(android.R.drawable.ic_btn_speak_now, 2);
        voice.setVisibility(context.getPackageManager()
                .queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty() ? GONE : VISIBLE);
        bar.addView(voice);
        addView(bar);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(v.getText().toString())) hideKeyboard();
            return true;
        });
        setVisibility(INVISIBLE);
    }

    private View button(int icon, int action) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setOnClickListener(new SearchClickListener(action, this));
        return button;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public OnQueryTextListener getOnQueryTextListener() {
        return queryTextListener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public String getVoiceSearchPrompt() {
        return voiceSearchPrompt;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch() {
        if (searchOpen) return;
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(searchEditText, 0);
        // Both callbacks run at once here. The library runs the animation one when its show
        // animation ends.
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    /** Clears the text, which the query listener hears as an empty query, and hides the bar. */
    public void closeSearch() {
        if (!searchOpen) return;
        searchOpen = false;
        searchEditText.setText(null);
        hideKeyboard();
        setVisibility(INVISIBLE);
        // Likewise, the closed animation callback runs at once, not after an animation.
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    /** Closes an open search; true when it did, so the host activity stays. */
    public boolean onBackPressed() {
        boolean wasOpen = searchOpen;
        closeSearch();
        return wasOpen;
    }

    private void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }
}
