/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) function form of the global
 * application context, `getAppContext()`.
 */
@file:JvmName("AppContext")

package me.hgj.jetpackmvvm.base

import android.app.Application

fun getAppContext(): Application = Ktx.app
