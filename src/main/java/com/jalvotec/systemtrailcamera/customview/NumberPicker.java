/*
 * Wraps one platform android.widget.NumberPicker in a FrameLayout and forwards value, range, label
 * and wrap calls straight to it, so the wrapper holds no state of its own. The listener setters
 * adapt the platform callbacks so the caller always receives this wrapper as the picker. Passing
 * null clears the inner listener. The scroll-state constants keep the platform's numbers, since
 * states are passed through unchanged.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Wheel picker of the camera settings: the platform picker inside, with the project's own
 * listener types (old and new value, scroll state 0 idle, 1 touch scroll, 2 fling) and
 * refreshByNewDisplayedValues, which swaps the shown labels and keeps the value in range.
 */
public class NumberPicker extends FrameLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChange(NumberPicker view, int scrollState);
    }

    private final android.widget.NumberPicker picker;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        picker = new android.widget.NumberPicker(context);
        // Keeps the platform picker's inner text field from taking focus, so values change only by
        // scrolling and no soft keyboard opens.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            picker.setOnValueChangedListener(null);
            return;
        }
        // The inner picker p is ignored and "this" is the wrapper, so a listener can compare
        // against the view it was registered on.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public void setOnScrollListener(final OnScrollListener listener) {
        if (listener == null) {
            picker.setOnScrollListener(null);
            return;
        }
        picker.setOnScrollListener((p, state) -> listener.onScrollStateChange(this, state));
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }

    public String[] getDisplayedValues() {
        return picker.getDisplayedValues();
    }

    public void setDisplayedValues(String[] displayedValues) {
        picker.setDisplayedValues(displayedValues);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        picker.setWrapSelectorWheel(wrap);
    }

    /**
     * Shows new labels, one value per label from 0; a value past the new end moves to the last.
     */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        // Example: value 7 and five new labels give range 0..4 and value min(7, 4) = 4; an empty
        // array gives range 0..0.
        int value = picker.getValue();
        // The old labels go first, so a shorter list never meets a larger maximum.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Taking the max with 0 keeps the maximum from going negative when the array is empty.
        picker.setMaxValue(Math.max(displayedValues.length - 1, 0));
        picker.setDisplayedValues(displayedValues);
        // Clamps against getMaxValue rather than the array length, so the value matches the range
        // actually set.
        picker.setValue(Math.min(value, picker.getMaxValue()));
    }
}
