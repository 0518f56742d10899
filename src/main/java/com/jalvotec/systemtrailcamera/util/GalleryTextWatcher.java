/*
 * Truncates the watched field to maxLength characters after every edit and moves the cursor to the
 * end.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a name field (album, camera, user name) to at most maxLength characters: typing past it is
 * cut off.
 */
public class GalleryTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;

    public GalleryTextWatcher(EditText editText, int maxLength) {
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
        // Length counts UTF-16 chars, so a character outside the Basic Multilingual Plane uses
        // two. The delete triggers this method again, but that pass finds the text within the
        // limit and does nothing.
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            // After the cut the old cursor position may lie past the end, so the cursor is placed
            // at the new end.
            editText.setSelection(s.length());
        }
    }
}
