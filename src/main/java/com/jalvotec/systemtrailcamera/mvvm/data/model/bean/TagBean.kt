/*
 * Tag record that plugs into MultiSelectEntity by supplying tagName as the name the supertype
 * requires.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

class TagBean(val createTime: String,
              val id: Int,
              val tagLanguage: String,
              val tagName: String,
              val tagType: Int,
              val tagUid: Int,
              val updateTime: String):MultiSelectEntity(){
    override val name: String get() = tagName
}
