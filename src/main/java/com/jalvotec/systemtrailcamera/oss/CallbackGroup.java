/*
 * Holds a first-in, first-out list of Runnables; running the group pops and runs them one at a
 * time until none are left. Each callback therefore runs at most once, and callbacks added during
 * the run also run.
 */
package com.jalvotec.systemtrailcamera.oss;

import java.util.ArrayList;
import java.util.List;

public class CallbackGroup implements Runnable {
    private List<Runnable> list = new ArrayList<>();

    public synchronized void add(Runnable callback) {
        list.add(callback);
    }

    public synchronized Runnable pop() {
        if (!list.isEmpty()) {
            Runnable runnable = list.get(0);
            list.remove(0);
            return runnable;
        } else {
            return null;
        }
    }

    @Override public void run() {
        Runnable runnable = pop();
        while (runnable != null) {
            runnable.run();
            runnable = pop();
        }
    }
}
