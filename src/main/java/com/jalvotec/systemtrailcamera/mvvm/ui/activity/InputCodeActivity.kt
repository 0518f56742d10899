/*
 * Checks a mailed six-digit code for a changed sign-in address and, once the code passes,
 * completes a third-party sign-in with that address. initView requests the code at once and
 * enables the confirm button only while exactly six characters are typed. The confirm button asks
 * the view model to check the code. A successful check runs otherLogin, whose success leads into
 * getPartServer; that step stores the regional server, adds the default galleries and opens the
 * main screen. The loading indicator shown before otherLogin stays up through both requests and is
 * closed by whichever step ends the chain.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.databinding.ActivityInputCodeBinding
import com.jalvotec.systemtrailcamera.entity.PartServerBean
import com.jalvotec.systemtrailcamera.http.MyHttpRequest
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestChangeEmailViewModel
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.CountryUtils
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import org.json.JSONObject
import org.xutils.http.RequestParams

/**
 * Opened by ActivateEmailActivity when the user edits the e-mail of a Google/Facebook sign-in: a
 * code is mailed to the new address (centre server), and once the typed code checks out the
 * third-party sign-in goes on with that address, as ActivateEmailActivity does for an unchanged one.
 */
class InputCodeActivity : BaseActivity<RequestChangeEmailViewModel, ActivityInputCodeBinding>() {

    /**
     * Address the code is mailed to and checked against; otherLogin also sends it as the account
     * address.
     */
    private var userEmail = ""

    override fun layoutId() = R.layout.activity_input_code

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves the address empty, and the code request below still goes out with
        // it.
        userEmail = intent.getStringExtra("userEmail") ?: ""
        mDatabind.tvEmail.text = userEmail
        mDatabind.btnConfirm.isEnabled = false
        mDatabind.civCode.afterTextChange {
            mDatabind.tvErrorTips.visibility = View.GONE
            // Typing clears any earlier error tip, and the button is enabled only at exactly six
            // characters, so a five- or seven-character entry cannot be confirmed.
            mDatabind.btnConfirm.isEnabled = it.length == 6
        }
        mDatabind.btnConfirm.setOnClickListener {
            // The outcome arrives in mCheckMailCodeResult, which createObserver observes.
            mViewModel.checkMailCode(mDatabind.civCode.text.toString(), userEmail)
        }
        // The code is requested as soon as the screen is built; createObserver watches this
        // request only for errors.
        mViewModel.getCheckMailCode(userEmail)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mGetCheckMailCodeResult.observe(this, Observer {
            // Success needs no action here; only a failure shows a network message.
            parseState(it, {}, { e -> showNetworkMsg(e) })
        })
        mViewModel.mCheckMailCodeResult.observe(this, Observer {
            parseState(it, {
                // Loading stays up until otherLogin fails or getPartServer gets a reply.
                showLoading()
                // Sign-in details come from the launching intent; missing ones default to an empty
                // token, country code EN and loginWay 2.
                otherLogin(intent.getStringExtra("idToken") ?: "", intent.getStringExtra("countryCode") ?: "EN",
                    intent.getIntExtra("loginWay", 2))
            }, {
                // A failed check only shows the error tip, and the next edit of the code hides it
                // again.
                mDatabind.tvErrorTips.visibility = View.VISIBLE
            })
        })
    }

    /** The third-party sign-in with the checked address (the request ActivateEmailActivity sends). */
    private fun otherLogin(idToken: String, countryCode: String, loginWay: Int) {
        val params = RequestParams(Constant.otherLogin)
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY")
        params.addBodyParameter("appType", Constant.APP_TYPE.toString())
        params.addBodyParameter("countryCode", countryCode)
        params.addBodyParameter("idToken", idToken)
        // jetLag carries the device's GMT offset from DateUtil, sent as text.
        params.addBodyParameter("jetLag", DateUtil.getOffsetGMT().toString())
        params.addBodyParameter("langCode", CountryUtils.getLanguage())
        params.addBodyParameter("loginType", "1")
        params.addBodyParameter("loginWay", "$loginWay")
        params.addBodyParameter("phoneToken", MyPreference.getInstance().token)
        params.addBodyParameter("userEmail", userEmail)
        params.addBodyParameter("appVersion", "3.8.0")
        // The parameters go out as a JSON body instead of form fields.
        params.isAsJsonContent = true
        // A resultCode of 0 means the request completed, and only then is the body parsed; a
        // "statu" of "0" in the reply counts as a successful sign-in.
        MyHttpRequest.getInstance().sendToServerPost(Constant.otherLogin, params) { resultCode, result, _ ->
            val res = if (resultCode == 0) JSONObject(result!!) else null
            if (res != null && "0" == res.getString("statu")) {
                val content = res.getJSONObject("content")
                // Token, uid and address are stored before the regional lookup, because
                // getPartServer reads userID back from MyPreference when it adds the galleries.
                MyPreference.getInstance(this).setUserToken(content.getString("userToken"))
                MyPreference.getInstance(this).userID = content.getInt("uid")
                MyPreference.getInstance(this).setUserName(content.getString("userEmail"))
                // The lookup uses the address from the reply, not userEmail.
                getPartServer(content.getString("userEmail"))
            } else {
                dismissLoading()
                // No parsed reply means the request did not complete, which is shown as a timeout;
                // otherwise the server's errCode and msg are mapped to a message.
                if (res == null) showToast(R.string.public_requesttimeout)
                else showToast(ErrorMsg.getErrorMsg(res.getInt("errCode"), res.getString("msg")))
            }
        }
    }

    /** The regional server of the account, then the default galleries and the main screen. */
    private fun getPartServer(email: String) {
        val params = RequestParams(Constant.GET_PART_SERVER)
        params.addBodyParameter("userEmail", email)
        // The same address is sent as both userEmail and userPhone.
        params.addBodyParameter("userPhone", email)
        params.addBodyParameter("appType", Constant.APP_TYPE.toString())
        MyHttpRequest.getInstance().sendToServerPost(Constant.GET_PART_SERVER, params) { resultCode, result, _ ->
            dismissLoading()
            if (resultCode != 0) {
                showToast(R.string.public_requesttimeout)
                return@sendToServerPost
            }
            val bean = Gson().fromJson(result, PartServerBean::class.java)
            if ("0" == bean.statu) {
                MyPreference.getInstance(this).setIsLogin(true)
                MyPreference.getInstance().setNewIP("https://" + bean.content.domainName + "/")
                MyPreference.getInstance().setPartServer("https://" + bean.content.domainName + "/")
                val service = HxgalleryTypeService.getInstance(this)
                val uid = MyPreference.getInstance().userID
                // The default gallery and the AI galleries are created for the stored uid before
                // the main screen opens.
                service.insertDefaultType(uid)
                service.insertAIPhotosGallery(uid)
                service.insertAIVideosGallery(uid)
                service.insertAINightPhotosGallery(uid)
                MainActivity.start(this)
                // Finishing removes this screen, so Back does not return to code entry.
                finish()
            } else {
                showToast(ErrorMsg.getErrorMsg(bean.errCode, bean.msg))
            }
        }
    }
}
