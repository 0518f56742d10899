/*
 * Holds one shared FileDownLoadManager, created lazily under a lock on first use.
 */
@file:JvmName("FileDownLoadManagerKt")

package com.jalvotec.systemtrailcamera.mvvm.data.repository.request

import kotlin.LazyThreadSafetyMode

public val fileDownLoadManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FileDownLoadManager() };
