/*
 * Unbinds a camera by sending its serial, the current iccid and the given password through
 * DeviceHttpService, and shows a loading indicator until the response callback runs. On status 0
 * with statu "0", the bean is removed from the adapter and data is requested again. Otherwise an
 * error message is toasted.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.http.DeviceHttpService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.demo.app.ext.showLoadingExt
import org.json.JSONObject

internal class CameraFragmentUnbindDevice(
    private val cameraFragment: CameraFragment,
    private val bean: CameraBean
) : Function1<String?, Unit>
{
    override fun invoke(password: String?) {
        cameraFragment.showLoadingExt()
        DeviceHttpService(
            { status: Int, msg: String?, hekUser: String? ->
                cameraFragment.dismissLoadingExt()
                // A null or non-JSON msg leaves jsonObject null.
                val jsonObject = try { JSONObject(msg) } catch (e: Exception) { null }
                if (status == 0) {
                    // Status 0 alone is not enough; the JSON statu must also be "0", and a null
                    // jsonObject skips the removal.
                    if ("0" == jsonObject?.getString("statu")) {
                        cameraFragment.mAdapter.remove(bean)
                        cameraFragment.requestData()
                    }
                } else {
                    // Without JSON the raw msg is used, and a null or empty result shows no toast.
                    val errorMsgMapping = if (jsonObject != null) ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),jsonObject.getString("msg")) else msg
                    if (errorMsgMapping != null && "" != errorMsgMapping) {
                        cameraFragment.toastUtil.showToast(cameraFragment.requireContext(), errorMsgMapping)
                    }
                }
            },
            cameraFragment.requireContext()
        )
            .unBindDevice(bean.serial, "" + CameraManageCurrentCameraMsg.getInstance().iccid, password)
    }
}
