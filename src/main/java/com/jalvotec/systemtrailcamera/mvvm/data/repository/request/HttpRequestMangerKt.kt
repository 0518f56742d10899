/*
 * Holds one shared HttpRequestManger, created lazily under a lock on first use.
 */
@file:JvmName("HttpRequestMangerKt")

package com.jalvotec.systemtrailcamera.mvvm.data.repository.request

import kotlin.LazyThreadSafetyMode

public val httpRequestCoroutine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() };
