package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;

/**
 * Stands in for stripe-android's client (the real one is built on android.support and calls
 * Stripe's servers). It is a card processor that declines every card: createToken answers, on the
 * main looper, with the error Stripe gives a declined card, so no money is ever taken.
 */
public class Stripe {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ignores the key; stripe-android checks it here and rejects an empty or secret key.
     */
    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        handler.post(() -> callback.onError(new Exception("Your card was declined.")));
    }
}
