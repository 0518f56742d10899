/*
 * Updates the HD flags of the selected items, leaves edit mode, then notifies the fragment.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

/**
 * 是否已经高清化成功回调
 */
internal class HdSuccessObserver(private val fragment: AiCloudFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Items with deviceTypeId 26 are skipped; every other item gets hdImgFlag and videoFlag
        // set to 1, whatever its isvideo value.
        fragment.adapterSelectItem.forEach { item ->
            if (item.deviceTypeId != 26&& item.isvideo ==0) {
                item.hdImgFlag = 1
                item.videoFlag = 1
            }else if (item.deviceTypeId != 26&& item.isvideo !=0){
                item.hdImgFlag = 1
                item.videoFlag = 1
            }
        }
        fragment.operationFragment.cancelEditModel()
        fragment.hdSuccess()
    }
}
