/*
 * Base thread for live streams: subclasses supply pause and startLive, and run adds nothing of its
 * own.
 */
package com.p2p;

public abstract class LiveThread extends Thread {

    public abstract void pause();
    public abstract void startLive(int avChannel, int streamLevel, int videoType);

    @Override
    public void run() {
        super.run();
    }
}
