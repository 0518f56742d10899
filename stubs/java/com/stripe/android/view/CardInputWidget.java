package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

/**
 * Stands in for stripe-android's card input: three fields (number, expiry "MM/YY", CVC) that make
 * a Card, telling the listener when each is complete.
 */
public class CardInputWidget extends LinearLayout {
    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;
    private CardInputListener listener;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        number = field(context, "1234 1234 1234 1234", 3f);
        expiry = field(context, "MM/YY", 1f);
        cvc = field(context, "CVC", 1f);
        number.setOnFocusChangeListener((v, has) -> focus(has, "focus_card"));
        expiry.setOnFocusChangeListener((v, has) -> focus(has, "focus_expiry"));
        cvc.setOnFocusChangeListener((v, has) -> focus(has, "focus_cvc"));
        number.addTextChangedListener(new Completion() {
            @Override
            void complete() {
                // Fires on every edit once 16 or more digits are typed, whereas stripe-android
                // waits for a full, valid number for the card's brand, so a 15-digit card never
                // completes here.
                if (listener != null && number.getText().toString().replace(" ", "").length() >= 16) listener.onCardComplete();
            }
        });
        expiry.addTextChangedListener(new Completion() {
            @Override
            void complete() {
                if (listener != null && expiry.getText().length() == 5) listener.onExpirationComplete();
            }
        });
        cvc.addTextChangedListener(new Completion() {
            @Override
            void complete() {
                if (listener != null && cvc.getText().length() >= 3) listener.onCvcComplete();
            }
        });
    }

    private EditText field(Context context, String hint, float weight) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_DATETIME);
        e.setSingleLine(true);
        addView(e, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return e;
    }

    private void focus(boolean has, String field) {
        if (has && listener != null) listener.onFocusChange(field);
    }

    public void setCardInputListener(CardInputListener listener) {
        this.listener = listener;
    }

    public void setCardNumberTextWatcher(TextWatcher watcher) {
        number.addTextChangedListener(watcher);
    }

    public void setExpiryDateTextWatcher(TextWatcher watcher) {
        expiry.addTextChangedListener(watcher);
    }

    public void setCvcNumberTextWatcher(TextWatcher watcher) {
        cvc.addTextChangedListener(watcher);
    }

    /** The card typed in, or null while a field is not filled in. */
    public Card getCard() {
        String n = number.getText().toString();
        String[] date = expiry.getText().toString().split("/");
        String c = cvc.getText().toString();
        if (n.isEmpty() || c.isEmpty() || date.length != 2) {
            return null;
        }
        try {
            return new Card(n, Integer.parseInt(date[0].trim()), Integer.parseInt(date[1].trim()), c);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private abstract static class Completion implements TextWatcher {
        abstract void complete();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            complete();
        }
    }
}
