package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the code mailed on activation: digits only, CODE_LENGTH of them at most; the listener
 * hears the code each time the last digit is typed.
 */
public class CodeInputView extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public interface OnInputCompleteListener {
        void onComplete(String code);
    }

    private OnInputCompleteListener onInputCompleteListener;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH && onInputCompleteListener != null) {
                    onInputCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.onInputCompleteListener = listener;
    }

    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }
}
