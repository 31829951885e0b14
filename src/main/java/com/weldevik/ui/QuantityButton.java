package com.weldevik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.weldevik.databinding.IncrementDecrementButtonsLayoutBinding;

/**
 * A quantity with a minus and a plus button. The buttons only report the click with the value shown;
 * the owner decides the new value and shows it with setNumber.
 */
public class QuantityButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(QuantityButton view, int oldValue, int newValue);

        void incrementClicked(QuantityButton view, int oldValue);

        void decrementClicked(QuantityButton view, int oldValue);
    }

    private final IncrementDecrementButtonsLayoutBinding binding;
    private OnValueChangeListener onValueChangeListener;
    private String number = "0";

    public QuantityButton(Context context) {
        this(context, null);
    }

    public QuantityButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = IncrementDecrementButtonsLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvQuantity.setText(number);
        binding.tvIncrement.setOnClickListener(v -> {
            if (onValueChangeListener != null) {
                onValueChangeListener.incrementClicked(this, intValue(number));
            }
        });
        binding.tvDecrement.setOnClickListener(v -> {
            if (onValueChangeListener != null) {
                onValueChangeListener.decrementClicked(this, intValue(number));
            }
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        setNumber(number, false);
    }

    /**
     * Shows the number; with notifyListener the listener hears the old and new values as whole
     * numbers (a fractional quantity such as 2.5 counts as 2).
     */
    public void setNumber(String number, boolean notifyListener) {
        String oldNumber = this.number;
        this.number = number;
        binding.tvQuantity.setText(number);
        if (notifyListener && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, intValue(oldNumber), intValue(number));
        }
    }

    private static int intValue(String number) {
        try {
            return (int) Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
