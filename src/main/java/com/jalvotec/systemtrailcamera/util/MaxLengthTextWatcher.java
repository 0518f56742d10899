/*
 * Enforces a display width limit rather than a character count: after each edit it sums widths and
 * cuts the text at the first character that goes past maxLength.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field to at most maxLength characters, counting a character outside the Latin range (e.g.
 * Chinese) as two, as the camera's display does.
 */
public class MaxLengthTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;

    public MaxLengthTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int width = 0;
        for (int i = 0; i < s.length(); i++) {
            // Characters below 0x80 count 1 and all others 2. Example with maxLength 6: "ab中文"
            // adds up to 1, 2, 4, 6 and stays; typing "x" makes 7, so the text is cut at index 4.
            width += s.charAt(i) < 0x80 ? 1 : 2;
            if (width > maxLength) {
                // Everything from the overflowing character on is removed, even later characters
                // that would fit. The delete triggers the watcher again, which now finds the width
                // within the limit.
                s.delete(i, s.length());
                editText.setSelection(s.length());
                return;
            }
        }
    }
}
