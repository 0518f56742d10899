/*
 * Carries two int lists, cancelFail and cancelSuccess, across a Parcel, each written as its size
 * followed by its elements. createFromParcel reads them back in the same order, so it and
 * writeToParcel must stay in step.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CancelImageBean(
    var cancelFail: ArrayList<Int> = ArrayList(),
    var cancelSuccess: ArrayList<Int> = ArrayList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CancelImageBean> {
        /**
         * Reads a count and then that many ints, for cancelFail first. For example, cancelFail
         * [3,7] with an empty cancelSuccess arrives as ints 2,3,7,0.
         */
        override fun createFromParcel(parcel: Parcel): CancelImageBean {
            val cancelFail = ArrayList<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
            val cancelSuccess = ArrayList<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
            return CancelImageBean(cancelFail, cancelSuccess)
        }

        override fun newArray(size: Int): Array<CancelImageBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If these two blocks were swapped, each list would be read back into the other field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cancelFail.size)
        cancelFail.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(cancelSuccess.size)
        cancelSuccess.forEach {
            parcel.writeInt(it)
        }
    }
}
