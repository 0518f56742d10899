package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.jalvotec.systemtrailcamera.mvvm.app.network.service.DeviceService

/** The device service of the account's regional server. */
val deviceService: DeviceService
    get() = NetworkApi.INSTANCE.service(DeviceService::class.java)
