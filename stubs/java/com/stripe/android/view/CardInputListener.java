package com.stripe.android.view;

/** Stands in for stripe-android's listener of the card input widget. */
public interface CardInputListener {
    void onFocusChange(String focusField);

    void onCardComplete();

    void onExpirationComplete();

    void onCvcComplete();

    void onPostalCodeComplete();
}
