package com.stripe.android.model;

/** Stands in for stripe-android's token of a card. */
public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
