/*
 * Once inflation finishes, this view collects every EditText beneath it, walking the tree depth
 * first in child order. That single list sets the order for focus moves, for the text getOtp joins
 * and for getEditTextAtIndex. Each box gets a listener that passes every text change to the one
 * optional watcher and, when the box reaches its LengthFilter limit, gives focus to the next box.
 * The list stays empty until onFinishInflate runs, and until then clear and getOtp work on no
 * boxes and getEditTextAtIndex returns null.
 */
package com.weldevik.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A code entered in several boxes: the EditTexts placed inside this view in the layout, in order
 * (one box when the layout places none). Filling a box that has a maximum length moves the focus
 * to the next one.
 */
public class CustomOtpView extends LinearLayout {

    public interface CustomViewTextWatcher {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Filled once in onFinishInflate, in the order collectBoxes visits the tree.
     */
    private final List<EditText> boxes = new ArrayList<>();
    /**
     * One receiver shared by all boxes. The listeners read it at each change, so it may be set
     * before or after inflation, and null simply stops forwarding.
     */
    private CustomViewTextWatcher watcher;

    public CustomOtpView(Context context) {
        this(context, null);
    }

    public CustomOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Nested groups are searched too, so boxes wrapped in inner containers still join the
        // list.
        collectBoxes(this);
        if (boxes.isEmpty()) {
            AppCompatEditText box = new AppCompatEditText(getContext());
            box.setSingleLine(true);
            // Zero width with weight 1 lets the lone box take the free width of the row.
            box.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(box);
            boxes.add(box);
        }
        for (int i = 0; i < boxes.size(); i++) {
            // A final copy of i so each listener knows its own box and the one after it.
            final int index = i;
            boxes.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (watcher != null) {
                        watcher.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A result of 0 means the box has no LengthFilter, so focus never moves. With
                    // four boxes limited to 1, a digit typed in box 0 gives 1 >= 1 and box 1 takes
                    // focus, while box 3 keeps focus because 4 < 4 fails.
                    int max = maxLength(boxes.get(index));
                    if (max > 0 && s.length() >= max && index + 1 < boxes.size()) {
                        boxes.get(index + 1).requestFocus();
                    }
                }
            });
        }
    }

    /**
     * An EditText is added without searching inside it, and a group's children are visited by
     * index, so the list follows the layout order.
     */
    private void collectBoxes(View view) {
        if (view instanceof EditText) {
            boxes.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectBoxes(group.getChildAt(i));
            }
        }
    }

    /**
     * Returns the limit of the first LengthFilter in the box's filters, which is how
     * android:maxLength is applied, or 0 when there is none.
     */
    private static int maxLength(EditText box) {
        for (InputFilter filter : box.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }

    public void setWatcher(CustomViewTextWatcher watcher) {
        this.watcher = watcher;
    }

    /** Empties every box. */
    public void clear() {
        for (EditText box : boxes) {
            // Each setText fires the box's listener, so the watcher hears every clear, and a
            // length of 0 never reaches a positive limit, so focus stays put.
            box.setText("");
        }
    }

    /** The boxes' texts joined in order. */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            // Empty boxes add nothing: boxes "1", "", "3" give "13".
            if (box.getText() != null) {
                otp.append(box.getText().toString());
            }
        }
        return otp.toString();
    }

    @Nullable
    public EditText getEditTextAtIndex(int index) {
        // An index such as -1 or boxes.size() returns null instead of throwing.
        return index >= 0 && index < boxes.size() ? boxes.get(index) : null;
    }
}
