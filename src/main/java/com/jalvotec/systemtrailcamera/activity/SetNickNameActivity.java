/*
 * Lets the user edit their nickname and save it to the server. initView fills the field from the
 * launching intent and watches each edit against a weighted length limit of 12, rolling an
 * over-long edit back to the last accepted text. The title bar's done button checks the field and
 * the network, then sends the trimmed name through UserHttpService. getbackresult handles the
 * reply: on success it hands the name to UpdateUserTask and closes with RESULT_OK, and otherwise
 * it toasts the mapped error.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.TypeConversion;
import com.jalvotec.systemtrailcamera.util.UpdateUserTask;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import org.json.JSONObject;

public class SetNickNameActivity extends BaseActivity implements HttpCallBack {

    private String TAG = "UserSettingActivity";

    private ToastUtil toastUtil;
    private UserHttpService userHttpService;
    EditText mNickName;
    private CommonLoaddingDialog commonLoaddingDialog;
    private String nickName;
    /**
     * The upper bound for the sum of TypeConversion.charLength over every character of the field.
     */
    protected int mMaxLength = 12;
    protected int mCurrentLength = 0;
    /**
     * The last text that stayed within the limit; any edit that pushes past the limit is replaced
     * by it.
     */
    private String lastText ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_set_nick_name);
        toastUtil = new ToastUtil(mContext);
        userHttpService = new UserHttpService(this,mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // The launching intent must carry an extras bundle; the nickname inside it may be absent
        // or empty, which leaves the field blank.
        nickName = getIntent().getExtras().getString("nickName");

        initTop();
        initView();
    }

    private void initView() {
        mNickName =  findViewById(R.id.nick_name);
        if (nickName != null && !"".equals(nickName)) {
            mNickName.setText(nickName);
        }
        // Seeding lastText with the starting text means an over-long first edit reverts to the
        // original nickname.
        lastText = mNickName.getText().toString();
        // Replaces any filters on the field with InputFilterUtil's filter; the length limit is
        // kept by the watcher below, not by a length filter.
        mNickName.setFilters(new InputFilter[]{new InputFilterUtil().inputFilter});
        mNickName.setSelection(mNickName.getText().toString().length());// 设置光标位置

        mNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mNickName == null) {
                    return;
                }

                // Revert to the last accepted text once the weighted length exceeds the limit
                if (count != 0){
                    // Only insertions (count above 0) are checked, so a deletion goes straight to
                    // the recount and becomes the new lastText.
                    mCurrentLength = 0;
                    for (int i = 0; i < s.length(); i++) {
                        char sss = s.charAt(i);
                        mCurrentLength += TypeConversion.charLength(sss);
                        if (mCurrentLength > mMaxLength) {
                            // The watcher is removed while the text is restored, so setText does
                            // not re-enter onTextChanged.
                            mNickName.removeTextChangedListener(this);
                            mNickName.setText(lastText); // 将要显示的文本内容
                            mNickName.setSelection(lastText.length()); // 设置光标位置
                            mNickName.addTextChangedListener(this);
                            // Lowers mCurrentLength by 2 or by 1, depending on whether the
                            // offending character survives the byte round trip, and returns
                            // without updating lastText.
                            if ((char)(byte)s.charAt(i) !=  s.charAt(i)){
                                mCurrentLength--;
                                mCurrentLength--;
                            }else {
                                mCurrentLength--;
                            }
                            return;
                        }
                    }

                }
                // Recounts the whole text. For example, "ab中" gives 1+1+2 = 4: 'a' keeps its value
                // through (char)(byte), while '中' turns into a different char. Only characters 0
                // to 127 count once.
                mCurrentLength = 0;
                for (char ch : s.toString().toCharArray()) {

                    // Characters outside the single-byte range count twice
                    if ((char) (byte) ch != ch) {
                        mCurrentLength += 2;
                    } else {
                        mCurrentLength++;
                    }

                }

                // Reached only when no character pushed the sum past the limit, so this text
                // becomes the new rollback point.
                lastText = mNickName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Makes the title bar's right text the done button. An empty field or a missing network shows
     * a toast and sends nothing.
     */
    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_set_setting);
        TextView right = getTitleBar2().getTvTitleRight();
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.account_change_done);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mNickName.getText().toString())) {
                    toastUtil.showToast(SetNickNameActivity.this, R.string.gallery_namenull);
                    return;
                }
                if (!WifiUtils.isNetworkAvailable(SetNickNameActivity.this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(SetNickNameActivity.this, R.string.public_nosignl);
                    }
                    return;
                }
                setUserDetailInfo();
            }
        });
    }

    // Sends the trimmed nickname to the server under the "Nick" key
    private void setUserDetailInfo() {
        commonLoaddingDialog.showDailog();
        userHttpService.setUserDetailInfo("Nick",mNickName.getText().toString().trim());
    }

    /**
     * Handles only the modifyUserInfo reply. A transport status of 0 means the reply arrived, and
     * the body's "statu" string "0" means the server accepted the change. A parse failure is only
     * printed, so the loading dialog closes without a message.
     */
    @Override
    public void getbackresult(int statu, String result, String requestUrl) {
        if ("UserConsumer/user/modifyUserInfo".equals(requestUrl)) {
            commonLoaddingDialog.hideDailog();
            if (statu == 0) {//连接正常
                try {
                    JSONObject object = new JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        // Passes the trimmed field text, the same value that was sent, with null
                        // as the first argument.
                        UpdateUserTask.saveUserDetail2Tim(null,mNickName.getText().toString().trim());
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        int errorCode = object.getInt("errCode");
                        String msg = object.getString("msg");
                        String error ;
                        error = ErrorMsg.getErrorMsg(errorCode, msg);
                        // When ErrorMsg yields a null or empty text, no toast is shown.
                        if (error != null && !"".equals(error)) {
                            toastUtil.showToast(mContext, error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//网络错误
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }

    }

    /**
     * Stops any toast still showing when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
