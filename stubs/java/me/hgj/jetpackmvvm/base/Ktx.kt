/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm, not served by any registry) global
 * application context: `appContext` and `getAppContext()`. The library takes the Application from
 * a ContentProvider; here it is read from the running process each time, so a new Application
 * (as in each Robolectric test) is always the one returned.
 */
package me.hgj.jetpackmvvm.base

import android.app.Application

/** The running Application. */
val appContext: Application
    get() = Ktx.app

object Ktx {
    val app: Application
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as? Application
            ?: throw IllegalStateException("no Application is running yet")
}
