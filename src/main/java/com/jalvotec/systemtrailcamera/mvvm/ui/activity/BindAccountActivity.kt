/*
 * Shows which third-party sign-ins (Google as open type 2, Facebook as open type 3) are bound to
 * the user's account, and lets the user bind or unbind each one. Binding runs the provider's
 * login, exchanges its credential for a Firebase sign-in, and force-refreshes the Firebase ID
 * token, which goes to the view model's bindAce. The bind list is fetched on every resume and
 * after each successful unbind. The observer of that list sets facebookBind and googleBind, and
 * the click handlers read those flags to choose between binding and unbinding.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.UnbindAccountDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityBindAccountBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestBindAccountViewModel
import com.jalvotec.systemtrailcamera.util.WifiUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

class BindAccountActivity :
    BaseActivity<RequestBindAccountViewModel, ActivityBindAccountBinding>() {

    private lateinit var auth: FirebaseAuth

    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to tell
     * that result apart from others.
     */
    private val GOOGLE_SIGN_IN = 9001

    private lateinit var callbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun layoutId(): Int = R.layout.activity_bind_account

    /**
     * Set only by the bind-list observer; the tap handlers read it to choose between the bind flow
     * and the unbind dialog.
     */
    var facebookBind = false
    var googleBind = false
    override fun initView(savedInstanceState: Bundle?) {
        // 配置谷歌登录
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        // 使用 GoogleSignIn 获取 GoogleSignInClient
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // 初始化 Firebase Auth 实例
        auth = FirebaseAuth.getInstance()
        // Must exist before initClick registers the Facebook callback with it, and before
        // onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create()
        initTop()
        initClick()
        WifiUtils.clearBindProcessToNetwork(this)
    }

    private fun initClick() {

        // Same permission set that the direct LoginManager call below requests.
        mDatabind.loginBtnFacebook.setPermissions("email", "public_profile")
        mDatabind.loginBtnFacebook.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            // Both Facebook paths report here; a null result or token still reaches
            // handleFacebookAccessToken, which then builds the credential from an empty string.
            override fun onSuccess(loginResult: LoginResult?) {
                Timber.e("facebook:onSuccess:\$loginResult")
                handleFacebookAccessToken(loginResult?.accessToken)
            }

            override fun onCancel() {
                Timber.e("facebook:onCancel")
                dismissLoading()
            }

            override fun onError(exception: FacebookException) {
                Timber.e(exception, "facebook:onError")
                dismissLoading()
            }
        })
        mDatabind.tvBindFb.setOnClickListener {
            if (facebookBind) {
                unbindAccount(3)
            } else {
                // Loading is shown before either Facebook path, and a bind or unbind result, a
                // cancelled or failed login, or a sign-in failure dismisses it.
                showLoading()
                // With a current, unexpired token, LoginManager is called directly; otherwise the
                // login button's own click starts the login, and its result arrives in the
                // callback registered above.
                val accessToken = AccessToken.getCurrentAccessToken()
                if (accessToken != null && !accessToken.isExpired) {
                    LoginManager.getInstance().logInWithReadPermissions(
                        this@BindAccountActivity,
                        listOf("email", "public_profile")
                    )
                    // Returning here keeps the login button from also being clicked, so only one
                    // login starts.
                    return@setOnClickListener
                }
                mDatabind.loginBtnFacebook.performClick()
            }
        }
        mDatabind.tvBindGoogle.setOnClickListener {
            if (googleBind) {
                unbindAccount(2)
            } else {
                // No loading indicator is shown on this path, but failures in
                // firebaseAuthWithGoogle still call dismissLoading.
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the labels follow bind changes made
        // elsewhere.
        mViewModel.getBindList()
    }

    private fun initTop() {
        getTitleBar(this)?.setTitleText(getString(R.string.account_security_trd))
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mBindAccountResult.observe(this) { resultState ->
            parseState(resultState, {
                // Both flags are cleared before the list is scanned, so a provider missing from
                // the list reads as unbound. For example, a list holding only openType 3 leaves
                // googleBind false and sets facebookBind true.
                facebookBind = false
                googleBind = false
                it?.forEach { bean ->
                    when (bean.openType) {
                        2 -> {
                            googleBind = true
                        }
                        3 -> {
                            facebookBind = true
                        }
                    }
                }
                if (it.isNullOrEmpty()) {
                    googleBind = false
                    facebookBind = false
                }
                // A bound provider shows the unbind label in text_state_color_2; an unbound one
                // shows the bind label in text_state_color_1.
                when (facebookBind) {
                    true -> {
                        mDatabind.tvBindFb.text = getString(R.string.account_unbind)
                        mDatabind.tvBindFb.setTextColor(getColor(R.color.text_state_color_2))
                    }
                    else -> {
                        mDatabind.tvBindFb.text = getString(R.string.account_bind)
                        mDatabind.tvBindFb.setTextColor(getColor(R.color.text_state_color_1))
                    }
                }
                when (googleBind) {
                    true -> {
                        mDatabind.tvBindGoogle.text = getString(R.string.account_unbind)
                        mDatabind.tvBindGoogle.setTextColor(getColor(R.color.text_state_color_2))
                    }
                    else -> {
                        mDatabind.tvBindGoogle.text = getString(R.string.account_bind)
                        mDatabind.tvBindGoogle.setTextColor(getColor(R.color.text_state_color_1))
                    }
                }
            }, {
                showNetworkMsg(it)
            })
        }
        mViewModel.mUnbindResult.observe(this) {
            parseState(it, {
                dismissLoading()
                // After an unbind succeeds, the list is reloaded so that the flags and labels
                // reset through the observer above.
                mViewModel.getBindList()
            }, {
                dismissLoading()
                showNetworkMsg(it)
            })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the Facebook callback manager first, whatever its request
        // code, so Facebook login results reach the registered FacebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN) {
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Reading result on a failed task throws; the catch below only prints the stack
                // trace, and nothing else happens.
                val account = task.result
                Timber.e("firebase AuthWithGoogle:%s", account.id)
                Timber.e("firebase AuthWithGoogle idToken:%s", if (account.idToken != null) "<redacted>" else null)
                // A missing ID token is passed on as an empty string.
                firebaseAuthWithGoogle(account.idToken ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // 使用 Google 登录凭证登录 Firebase
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // On success, the Firebase ID token is force-refreshed and sent to bindAce with type 2.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // 登录成功，获取用户信息
                    auth.currentUser?.getIdToken(true)
                        ?.addOnCompleteListener(this@BindAccountActivity) { taskToken ->
                            if (taskToken.isSuccessful) {
                                mViewModel.bindAce(taskToken.result.token ?: "", 2)
                            } else {
                                dismissLoading()
                                Timber.e(taskToken.exception, "firebase getIdToken:failure")
                            }
                            // Runs after the token attempt whether or not it succeeded, so both
                            // Firebase and the Google client are signed out before the next bind
                            // tap.
                            auth.signOut()
                            googleSignInClient.signOut()
                        }

                } else {
                    // 登录失败
                    dismissLoading()
                    Timber.e(task.exception, "firebase signInWithCredential:failure")
                }
            }
    }


    //region facebook
    private fun handleFacebookAccessToken(token: AccessToken?) {
        // A null token or null token string becomes an empty credential token.
        val credential = FacebookAuthProvider.getCredential(token?.token ?: "")

        // Unlike the Google flow, this path does not sign out of Firebase afterwards; a failed
        // sign-in or token refresh is logged as an error and ends the loading state.
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Timber.e("firebase facebook signInWithCredential:success")
                //强制刷新令牌,获取firebase令牌
                auth.currentUser?.getIdToken(true)
                    ?.addOnCompleteListener(this@BindAccountActivity) { taskToken ->
                        if (taskToken.isSuccessful) {
                            // Type 3 marks the bind request as Facebook, matching the openType the
                            // bind-list observer maps to facebookBind.
                            mViewModel.bindAce(taskToken.result.token ?: "", 3)
                        } else {
                            dismissLoading()
                            Timber.e(taskToken.exception, "firebase facebook getIdToken:failure")
                        }
                    }
            } else {
                dismissLoading()
                Timber.e(task.exception, "firebase facebook signInWithCredential:failure")
            }
        }

    }


    //endregion
    private fun unbindAccount(openType: Int) {
        // The lambda given to the dialog is the only place this screen calls unbindAce, passing
        // the open type chosen by the tapped row: 2 for Google, 3 for Facebook.
        UnbindAccountDialog(this, null, {
            mViewModel.unbindAce(openType)
        }).show()
    }
}
