@file:JvmName("NetworkServices")

package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.jalvotec.systemtrailcamera.mvvm.app.network.service.DeviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.TransactionService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.UserService

/** The function form of [deviceService]. */
fun getDeviceService(): DeviceService = deviceService

/** The function form of [userService]. */
fun getUserService(): UserService = userService

/** The function form of [transactionService]. */
fun getTransactionService(): TransactionService = transactionService
