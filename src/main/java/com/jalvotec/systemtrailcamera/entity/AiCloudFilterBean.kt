/*
 * Groups the lists a cloud filter draws its options from: cameras, advised tags, own tags and
 * animals, each starting as an empty ArrayList.
 */
package com.jalvotec.systemtrailcamera.entity

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

class AiCloudFilterBean {

    var cameraList: MutableList<CameraBean> = ArrayList()
    var adviseTagList: MutableList<TagBean> = ArrayList()
    var myTagList: MutableList<TagBean> = ArrayList()
    var animaBeanList: MutableList<AnimaBean> = ArrayList()
}
