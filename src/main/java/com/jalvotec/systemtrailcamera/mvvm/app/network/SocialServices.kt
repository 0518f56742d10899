/*
 * Resolves SocialService through NetworkApi's shared instance each time socialService is read.
 */
package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.jalvotec.systemtrailcamera.mvvm.app.network.service.SocialService

val socialService: SocialService get() = NetworkApi.INSTANCE.service(SocialService::class.java)
