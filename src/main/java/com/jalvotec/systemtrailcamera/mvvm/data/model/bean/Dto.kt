/*
 * Groups nine read-only strings about a log and the app and phone it came from.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

/**
 * Plain class, so equality is by identity, and every argument is required because none has a
 * default.
 */
class Dto (
val appType:String,
val appVersion:String,
val logCreateTime:String,
val logName:String,
val logType:String,
val logUrl:String,
val mobileModel:String,
val mobileSystemVersion:String,
val systemType:String)
