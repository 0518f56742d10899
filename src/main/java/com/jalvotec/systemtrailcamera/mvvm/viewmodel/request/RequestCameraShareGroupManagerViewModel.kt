/*
 * Issues the network calls for a camera share group screen: reading and renaming the current user,
 * listing, changing and removing guests of a device group, and switching group message reception.
 * Each method hands a service call to the library request helper, which posts its outcome as a
 * ResultState into the matching MutableLiveData that the UI observes. The user ID and area ID are
 * read from the MyPreference singleton when each call is made.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.UserInfo
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.app.network.userService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareGroupManagerViewModel : BaseViewModel() {

    //访客相关请求结果
    var mGroupMemberResult = MutableLiveData<ResultState<List<CameraShareGroupMember>>>() // 群成员列表（相册访客列表）
    var mDelGroupGuestResult = MutableLiveData<ResultState<Any>>()
    var mDelDeviceGroupResult = MutableLiveData<ResultState<Any>>()

    //取消指定设备的群组消息
    var mChangeGroupSet = MutableLiveData<ResultState<Any>>()

    //用户详情信息
    var tempNickName = ""
    var mUserDetailResult = MutableLiveData<ResultState<UserInfo.ContentBean>>() //请求用户详情信息结果
    var mSetUserDetailResult = MutableLiveData<ResultState<Any>>()

    //获取用户详细信息
    fun getUserDetailInfo() {
        request({
            userService.getUserDetailInfo(MyPreference.getInstance().userID)
        }, mUserDetailResult, true)
    }
    /**
     * 修改用户昵称
     */
    fun setUserDetailInfo(nickName: String) {
        // Kept here because mSetUserDetailResult carries only ResultState<Any>, so the new name is
        // not echoed back through it.
        tempNickName = nickName //暂存要修改的昵称
        // The field key is fixed as "Nick", so this method can only change the nickname.
        request({ userService.setUserDetailInfo("Nick", nickName) }, mSetUserDetailResult, true)
    }

    /**
     * 查询访客列表（查询相册分享的群组成员）
     * @param did Int 设备ID
     * @param groupNum String 分群编号
     */
    fun getGroupGuestList(did: Int, groupNum: String) {
        request({
            // The area ID is converted with toInt() before it is sent, unlike delGroupGuest, which
            // passes masterArea as a string.
            socialService.getGroupGuestList(
                MyPreference.getInstance().areaId.toInt(),
                did,
                groupNum
            )
        }, mGroupMemberResult, true)
    }

    /**
     * 修改访客接口
     * @param bean CameraShareGroupMember
     * @param permiss String
     */
    fun modifyGroupGuest(bean: CameraShareGroupMember, permiss: String) {
        // Uses the overload with success and error lambdas instead of a LiveData, so success does
        // nothing and observers get no state; on error, the code and message go to
        // ErrorMsg.getErrorMsg.
        request({ socialService.modifyGroupGuest(bean.id, permiss) }, {}, { errorResponse: AppException ->
            ErrorMsg.getErrorMsg(errorResponse.errCode, errorResponse.errorMsg)
        })
    }


    /**
     * 删除访客
     */
    fun delGroupGuest(bean: CameraShareGroupMember) {
        request({
            socialService.delGroupGuest(
                Constant.APP_TYPE,
                bean.did,
                bean.groupNum,
                bean.guestEmail,
                "${bean.masterArea}"
            )
        }, mDelGroupGuestResult, true)
    }

    //群组管理，是否接收群消息
    fun changeGroupSet(bean: DeviceGroupVOS, result: Int) {
        request({
            socialService.changeGroupSet(
                bean.groupId,
                result
            )
        }, mChangeGroupSet)
    }

}
