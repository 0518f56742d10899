/*
 * Suspending wrapper that asks the P2P SDK to close every open connection.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.p2p.SFP2PSDK

suspend fun closeAllConnect(){
        //关闭所有连接
        SFP2PSDK.closeAllConnect()
}
