/*
 * inputFilter is an instance field, so callers create an InputFilterUtil to get it, while isEmail
 * is static. The filter walks the incoming text by code point and returns either null, meaning
 * keep it as typed, or a copy without the dropped characters.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.InputFilter;
import android.util.Patterns;

/**
 * What the app lets the user type into names and messages: no emoji (the server stores plain text).
 */
public class InputFilterUtil {

    /** Drops emoji and other pictographs from typed or pasted text. */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        // Stays null until a character is dropped, so text with nothing to drop is accepted
        // unchanged without copying.
        StringBuilder kept = null;
        // Stepping by code point judges a surrogate pair as one character.
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // On the first drop, everything before it is copied; later kept code points
                    // are appended one by one.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        return kept;
    };

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        // Any character outside the Basic Multilingual Plane is dropped, not only emoji, as is any
        // OTHER_SYMBOL character, a lone surrogate, and the two listed code points.
        return Character.isSupplementaryCodePoint(codePoint)
                || type == Character.OTHER_SYMBOL
                || type == Character.SURROGATE
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
