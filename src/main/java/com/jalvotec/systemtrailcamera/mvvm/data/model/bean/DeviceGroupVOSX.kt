/*
 * Empty serializable type that fills the list inside DeviceGroupVOS.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

class DeviceGroupVOSX : java.io.Serializable
