package com.module.ainightimage;

public final class R {

    private R() {
    }
}
