package com.jalvotec.systemtrailcamera.entity

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

/**
 * Each list starts empty rather than null, so callers can iterate without null checks before data
 * arrives.
 */
class AiCloudFilterBean {

    var cameraList: List<CameraBean> = ArrayList()
    var adviseTagList: List<TagBean> = ArrayList()
    var myTagList: List<TagBean> = ArrayList()
    var animaBeanList: List<AnimaBean> = ArrayList()
}
