/*
 * Handles a location-picker result Intent by copying nonzero latitude and longitude extras into
 * the camera bean, then removes the ghost fragment that carried the request.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import me.hgj.jetpackmvvm.util.GhostFragment
import timber.log.Timber

class CameraFragmentLocationResult(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val bean: CameraBean
) : Function1<Intent?, Unit> {
    override fun invoke(data: Intent?) {
        try {
            if (data != null) {
                val mLatitude = data.getDoubleExtra("mLatitude", 0.0)
                val mLongitude = data.getDoubleExtra("mLongitude", 0.0)
                LogUtils.d("获取到位置信息:$mLatitude:$mLongitude")
                // A missing extra defaults to 0.0, so a zero value counts as no result; for
                // example, latitude 12.5 with longitude 0.0 leaves the bean unchanged.
                if (mLatitude != 0.0 && mLongitude != 0.0) {
                    bean.xvalue = mLatitude
                    bean.yvalue = mLongitude
                }
            }
        } catch (e: Exception) {
            Timber.e("获取位置错误:$e")
        }

        // Runs after the try block, so the ghost fragment is removed even when data is null or
        // reading it fails.
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
