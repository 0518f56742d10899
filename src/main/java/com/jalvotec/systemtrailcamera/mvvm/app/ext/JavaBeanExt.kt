/*
 * Copies fields from network beans into the shared current-camera and current-AP-device instances
 * returned by getInstance(). Each function is declared on the target class but ignores its
 * receiver and writes into getInstance(), so calling it on any object updates the same shared
 * instance. A null bean leaves that instance unchanged. Only the fields assigned here are
 * overwritten, so any other field keeps a value stored by an earlier call.
 */
package com.jalvotec.systemtrailcamera.mvvm.app.ext

import com.jalvotec.systemtrailcamera.entity.Camera
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device

import java.util.ArrayList

/**
 * 将 Bean 数据写入当前相机/设备单例
 */
fun CameraManageCurrentCameraMsg.apply(it: CameraBean?) {
    // Inside this block, unqualified names such as serial or fid resolve to the bean's properties,
    // not the target's.
    it?.apply {
        CameraManageCurrentCameraMsg.getInstance().let { camera ->
            camera.nickName = pointname
            camera.phoneNumber = deviceMobile
            camera.serial = serial
            camera.devId = devid
            camera.fid = fid
            // Coordinates are stored as text by string concatenation, so a null xvalue or yvalue
            // would become the string "null".
            camera.latitude = "" + xvalue
            camera.longitude = "" + yvalue
            camera.sysOrLocal = Camera.LoginCamera
            camera.deviceType = deviceType
            camera.deviceModelId = deviceModelId
            camera.online = online
            camera.simId = simId
            camera.simStatus = simStatus
            camera.simNetworkStatus = simNetworkStatus
            camera.simNumber = iccid
            camera.simFlow = simFlow
            camera.cycleDays = cycleDays
            camera.dataStyle = dataStyle
            camera.sharePermiss = sharePermiss
            camera.shareSwitch = shareSwitch
            camera.shareType = shareType
            camera.autoSettle = autoSettle
            camera.masterIp = masterIp
            camera.iccid = iccid

            // Real-time is true only when info exists with flag 0 and value "0000". For example,
            // flag 0 with "0001", or a null info, gives false.
            camera.isRealTime = this.info?.let {
                it.remoteControlflag == 0 && it.remoteControlvalue == "0000"
            } ?: run { false }

            camera.syP2p = syP2p
            camera.lastImgUrl = lastImgUrl
        }
    }
}

/**
 * Smaller mapping for Device beans, where serial and devId come from dserial and id. Fields such
 * as phoneNumber or online are left as an earlier call set them.
 */
fun CameraManageCurrentCameraMsg.apply(it: Device?) {
    it?.apply {
        CameraManageCurrentCameraMsg.getInstance().let { camera ->
            camera.nickName = pointname
            camera.serial = dserial
            camera.devId = id
            camera.fid = fid
            camera.latitude = "" + xvalue
            camera.longitude = "" + yvalue
            camera.sysOrLocal = Camera.LoginCamera
            camera.sharePermiss = sharePermiss
            camera.shareSwitch = shareSwitch
            camera.autoSettle = autoSettle
        }
    }
}

/**
 * Same pattern for AP devices: the receiver is ignored, and the bean's network, Wi-Fi and
 * sub-device fields go into CurrentApDeviceInfo.getInstance().
 */
fun CurrentApDeviceInfo.apply(it: ApDeviceBean?) {
    it?.apply {
        CurrentApDeviceInfo.getInstance().let { camera ->
            camera.accessKey = accessKey
            camera.areaId = areaId
            camera.cameraCount = cameraCount
            camera.deviceName = deviceName
            camera.devicePlan = devicePlan
            camera.did = did
            camera.gpsAddress = gpsAddress
            camera.setIsMaster(isMaster)
            camera.linkStatus = linkStatus
            camera.macAddress = macAddress
            camera.macAddress5g = macAddress5g
            camera.modelImg = modelImg
            camera.networkType = networkType
            camera.signalStrength = signalStrength
            camera.ssid24g = ssid24g
            camera.ssid5g = ssid5g
            camera.ssidPassword24g = ssidPassword24g
            camera.ssidPassword5g = ssidPassword5g
            camera.subDeviceList = subDeviceList
            camera.subDevices = subDevices as ArrayList<ApDeviceBean>
            camera.uid = uid
        }
    }
}
