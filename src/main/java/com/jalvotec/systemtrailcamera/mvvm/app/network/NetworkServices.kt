@file:JvmName("NetworkServices")

package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.jalvotec.systemtrailcamera.mvvm.app.network.service.TransactionService

/** The function form of [transactionService]. */
fun getTransactionService(): TransactionService = transactionService
