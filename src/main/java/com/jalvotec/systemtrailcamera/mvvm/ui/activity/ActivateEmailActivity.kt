/*
 * Collects an email address, checks its format, and then either finishes a third-party login or
 * hands off to code verification. initView reads the token, country code and login way from the
 * launching intent. If the confirmed email equals the one passed in, otherLogin posts the login
 * and stores the returned token, id and name. It then chains into getPartServer, which stores the
 * sub-server domain, seeds the default gallery types and opens the main screen. Loading is shown
 * before the first request and stays up across both chained requests until a failure branch or the
 * final hand-off dismisses it.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.databinding.ActivityActivateEmailBinding
import com.jalvotec.systemtrailcamera.entity.PartServerBean
import com.jalvotec.systemtrailcamera.http.MyHttpRequest
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.CountryUtils
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.util.startActivity
import org.json.JSONObject
import org.xutils.http.RequestParams

class ActivateEmailActivity : BaseActivity<BaseViewModel, ActivityActivateEmailBinding>() {
    override fun layoutId() = R.layout.activity_activate_email

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.etEmail.requestFocus()
        // The keyboard is posted to open 100 ms after the focus request above rather than in the
        // same frame.
        mDatabind.etEmail.postDelayed({
            KeyboardUtils.showSoftInput()
        }, 100)
        // Missing extras fall back to an empty email and token, country "EN" and login way 2.
        val userEmail = intent.getStringExtra("userEmail")?:""
        val idToken = intent.getStringExtra("idToken")?:""
        val countryCode = intent.getStringExtra("countryCode")?:"EN"
        val loginWay = intent.getIntExtra("loginWay",2)
        mDatabind.etEmail.setText(userEmail)
        // Puts the caret after the prefilled text.
        mDatabind.etEmail.setSelection(userEmail.length)
        mDatabind.etEmail.afterTextChange {
            // Registered after setText, so the prefilled email does not fire it; the button's
            // starting state comes from the layout.
            mDatabind.btnConfirm.isEnabled = !TextUtils.isEmpty(it)
        }
        mDatabind.btnConfirm.setOnClickListener {
            val email = mDatabind.etEmail.text.toString()
            val pat = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
            val mat = pat.matcher(email)
            if (!mat.matches()){
                mDatabind.linEmail.background = getDrawable(R.drawable.bg_shape_10dp_error)
                mDatabind.tvEnterEmail.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (userEmail==email){
                showLoading()
                otherLogin(idToken,countryCode, loginWay,email)
            }else{
                startActivity<InputCodeActivity>(
                    "userEmail" to email,
                    "idToken" to idToken,
                    "countryCode" to countryCode,
                    "loginWay" to loginWay,
                )

            }
        }
    }

    /**
     * Posts the third-party login as a JSON body. On success it stores the session and continues
     * with getPartServer, leaving loading visible; on failure it dismisses loading and shows a
     * message.
     */
    fun otherLogin(
        idToken: String?,
        countryCode: String?,
        loginWay: Int,
        userEmail: String
    ){
        val params = RequestParams(Constant.otherLogin)
        params.addHeader("Authorization","YOUR_AUTHORIZATION_KEY")
        params.addBodyParameter("appType", Constant.APP_TYPE.toString() + "")
        params.addBodyParameter("countryCode", countryCode)
        params.addBodyParameter("idToken", idToken)
        // jetLag carries the device's GMT offset as text.
        params.addBodyParameter("jetLag", DateUtil.getOffsetGMT().toString() + "")
        params.addBodyParameter("langCode", CountryUtils.getLanguage())
        params.addBodyParameter("loginType", "1")
        params.addBodyParameter("loginWay", "$loginWay")
        params.addBodyParameter("phoneToken", MyPreference.getInstance().token)
        params.addBodyParameter("userEmail", userEmail)
        params.addBodyParameter("appVersion", "3.8.0")
        params.isAsJsonContent = true
        MyHttpRequest.getInstance().sendToServerPost(
            Constant.otherLogin,
            params
        ) { resultCode, result, _ ->
            if (resultCode == 0) {
                val res = JSONObject(result!!)
                // A status of "0" means success; any other value carries errCode and msg.
                if ("0" == res.getString("statu")) {
                    //成功获取用户token
                    val resultContent = res.optJSONObject("content")
                    // Token, uid and name are saved before getPartServer runs, which later reads
                    // userID back.
                    MyPreference.getInstance(this).setUserToken(resultContent.getString("userToken")) //用户token
                    MyPreference.getInstance(this).userID = resultContent.getInt("uid") //用户ID
                    MyPreference.getInstance(this)
                        .setUserName(resultContent.getString("userEmail"))
                    // The returned email is sent both as the email and as the phone parameter.
                    getPartServer(
                        resultContent.getString("userEmail"),
                        resultContent.getString("userEmail")
                    )
                } else {
                    // Shown only when the mapped message is non-null and non-empty.
                    val str = ErrorMsg.getErrorMsg(res.getInt("errCode"), res.getString("msg"))
                    dismissLoading()
                    if (str != null && "" != str) {
                        toastUtil.showToast(this@ActivateEmailActivity, str)
                    }
                }
            } else {
                // Any nonzero resultCode is reported as a request timeout.
                dismissLoading()
                toastUtil.showToast(this@ActivateEmailActivity, R.string.public_requesttimeout)
            }
        }
    }

    // 先获取分服务器地址
    private fun getPartServer(
        userEmail: String?,
        userPhone: String
    ) {
        // Asks for this account's sub-server address. Only a "0" status marks the user as logged
        // in and enters the main screen.
        val params = RequestParams(Constant.GET_PART_SERVER)
        params.addBodyParameter("userEmail", userEmail)
        params.addBodyParameter("userPhone", userPhone)
        params.addBodyParameter("appType", Constant.APP_TYPE.toString() + "")
        MyHttpRequest.getInstance().sendToServerPost(
            Constant.GET_PART_SERVER,
            params
        ) { resultCode, result, _ ->
            if (resultCode == 0) {
                // The login flag is set only after the status confirms a sub-server address.
                val `object` = Gson().fromJson(
                    result,
                    PartServerBean::class.java
                )
                if ("0" == `object`.statu) {
                    MyPreference.getInstance(this).setIsLogin(true)
                    MyPreference.getInstance()
                        .setNewIP("https://" + `object`.content.domainName + "/")
                    MyPreference.getInstance()
                        .setPartServer("https://" + `object`.content.domainName + "/")
                    val service = HxgalleryTypeService.getInstance(this)
                    // userID was stored by otherLogin just before this request.
                    val userid = MyPreference.getInstance().userID
                    //向数据库里插入 所有
                    service.insertDefaultType(userid)
                    // Seeds the gallery types for this user, one insert per type.
                    service.insertAIPhotosGallery(userid)
                    //向数据库里插入 AI推荐视频
                    service.insertAIVideosGallery(userid)
                    //向数据库里插入 AI推荐夜视
                    service.insertAINightPhotosGallery(userid)
                    //进入首页
                    dismissLoading()
                    MainActivity.start(this)
                    // Finishing removes this screen, so back does not return to the email form
                    // after login.
                    finish()
                } else {
                    dismissLoading()
                    val str =
                        ErrorMsg.getErrorMsg(`object`.errCode, `object`.msg)
                    if (str != null && "" != str) {
                        toastUtil.showToast(this@ActivateEmailActivity, str)
                    }
                }
            } else {
                toastUtil.showToast(this@ActivateEmailActivity, R.string.public_requesttimeout)
                dismissLoading()
            }
        }
    }
}
