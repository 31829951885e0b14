package com.weldevik.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A suggestions box that can be set to offer its suggestions whatever the length of the text.
 */
public class WeldevikSuggestionsView extends AppCompatAutoCompleteTextView {

    private boolean showAlways = false;

    public WeldevikSuggestionsView(Context context) {
        super(context);
    }

    public WeldevikSuggestionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WeldevikSuggestionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With showAlways, suggestions are filtered and shown even for empty or short text. */
    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    @Override
    public boolean enoughToFilter() {
        return showAlways || super.enoughToFilter();
    }
}
