/*
 * The constructor creates the only child, a weighted EditText, and joins it to the single listener
 * in two ways. Every edit, whether typed or made by setQuery, calls onQueryTextChange and then
 * afterTextChanged with the whole text. The search key, or an Enter key press, calls
 * onQueryTextSubmit with getSearchText. setQuery can also submit directly. Until a listener is
 * set, changes and actions are ignored.
 */
package com.weldevik.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A one-line search box that reports each text change and the search action to its listener.
 */
public class WeldevikSearchView extends LinearLayout {

    public interface OnSearchQueryListener {
        void onQueryTextChange(String newText);

        /**
         * The result is returned from the editor action, so true marks the search key as handled.
         */
        boolean onQueryTextSubmit(String query);

        /** Heard after each change of the text, after onQueryTextChange. */
        default void afterTextChanged(String newText) {
        }
    }

    private final AppCompatEditText searchBox;
    private OnSearchQueryListener onSearchQueryListener;

    public WeldevikSearchView(Context context) {
        this(context, null);
    }

    public WeldevikSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchBox = new AppCompatEditText(context);
        // Zero width with weight 1 makes the box take the free width of the row.
        searchBox.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        searchBox.setSingleLine(true);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        // Gives the keyboard a search key, whose action the editor listener below matches.
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchBox);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both callbacks get the same text, taken after the edit is complete.
                if (onSearchQueryListener != null) {
                    onSearchQueryListener.onQueryTextChange(s.toString());
                    onSearchQueryListener.afterTextChanged(s.toString());
                }
            }
        });
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            // event may be null, hence the check. Enter counts only on ACTION_DOWN, so one press
            // and release submits once.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            if (search && onSearchQueryListener != null) {
                return onSearchQueryListener.onQueryTextSubmit(getSearchText());
            }
            // Returning false leaves the action to the editor's default handling.
            return false;
        });
    }

    /** The box as a plain EditText, whose text callers read without a null check. */
    public EditText getSearchBox() {
        return searchBox;
    }

    /** The text in the box, never null. */
    public String getSearchText() {
        return searchBox.getText() == null ? "" : searchBox.getText().toString();
    }

    public CharSequence getHint() {
        return searchBox.getHint();
    }

    public void setHint(CharSequence hint) {
        searchBox.setHint(hint);
    }

    /** Replaces the text (the listener hears the change) and, with submit, runs the search. */
    public void setQuery(CharSequence query, boolean submit) {
        // setText fires afterTextChanged, so the listener hears the new text before any submit
        // below.
        searchBox.setText(query);
        // Puts the cursor after the new text.
        searchBox.setSelection(searchBox.length());
        if (submit && onSearchQueryListener != null) {
            // The result is ignored here, unlike on the editor action path.
            onSearchQueryListener.onQueryTextSubmit(getSearchText());
        }
    }

    public void setOnQueryTextListener(OnSearchQueryListener onSearchQueryListener) {
        // Replaces any earlier listener; null stops all reports.
        this.onSearchQueryListener = onSearchQueryListener;
    }
}
