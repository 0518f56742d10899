package com.stripe.android;

import com.stripe.android.model.Token;

/** Stands in for stripe-android's callback of a token request. */
public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
