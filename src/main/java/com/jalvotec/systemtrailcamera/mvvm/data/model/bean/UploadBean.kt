/*
 * Groups a user id, a user token and a Dto payload into one object.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

class UploadBean(
    val uid: String,
    val userToken: String,
    val dto: Dto )
