package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.jalvotec.systemtrailcamera.mvvm.app.network.service.DeviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.UserService

/** The device service of the account's regional server. */
val deviceService: DeviceService
    get() = NetworkApi.INSTANCE.service(DeviceService::class.java)

/** The user service of the account's regional server. */
val userService: UserService
    get() = NetworkApi.INSTANCE.service(UserService::class.java)
