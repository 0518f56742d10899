/*
 * ArrayList of CameraPlanInfoItem with an added index-based removal helper.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

class CameraPlanInfo : ArrayList<CameraPlanInfoItem>(){
    /**
     * Delegates to removeAt, so removal is always by position and returns the removed item; an
     * out-of-range index throws IndexOutOfBoundsException.
     */
    public fun remove_2(index: Int): CameraPlanInfoItem {
        return this.removeAt(index)
    }
}
