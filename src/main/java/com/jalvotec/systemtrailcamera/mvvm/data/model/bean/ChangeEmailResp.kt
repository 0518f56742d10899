/*
 * Holds a user's account and session fields, each with an empty-string or zero default so an
 * instance can be built with no arguments; Serializable allows Java serialization.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class ChangeEmailResp(
    var appVersion: String = "",
    var areaId: Int = 0,
    var customerGroupId: String = "",
    var dateFormat: String = "",
    var existPwd: Int = 0,
    var isCustomer: Int = 0,
    var promotionAccount: String = "",
    var resetFlag: Int = 0,
    var uid: Int = 0,
    var upgrade: Int = 0,
    var userEmail: String = "",
    var userRole: Int = 0,
    var userSig: String = "",
    var userToken: String = "",
    var uuid: String = ""
) : Serializable
