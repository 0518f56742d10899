/*
 * Composes a text command for the current camera, sends it through the phone's SMS app, and keeps
 * a local history of sent commands. onCreate builds the list and the popup in initView. initData
 * then loads the account's mobile number from the server and, on an IO thread, this device's and
 * account's history from CommandDao. initEvent attaches the listeners. Submitting updates the
 * server's number if it changed, opens the SMS composer, then stores the command, trims the
 * history and reloads it. Each reload goes through updateView, and all database subscriptions
 * share one CompositeDisposable that is cleared in onDestroy.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.customview.CommandPopupWindow;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CommandAdapter;
import com.jalvotec.systemtrailcamera.database.CommandDao;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.Command;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

//CHECKSTYLE:OFF
public class OtherCameraCommandActivity extends BaseActivity implements HttpCallBack {
    /**
     * Suffix of the length counter, so a 12-character command reads "12/140". It is used only for
     * the counter text.
     */
    private static final String DEFAULT_MAX_COMMAND_LENGTH = "/140";
    /**
     * Number of history entries shown inline. Longer histories show their first five entries plus
     * the More link.
     */
    private static final int DEFAULT_COMMAND_LENGTH = 5;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_command)
    EditText etCommand;
    @BindView(R.id.tv_command_length)
    TextView tvCommandLength;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_command)
    RecyclerView rvCommand;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private ToastUtil mToastUtil;
    private CommandAdapter mCommandAdapter;
    private List<Command> mCommands;
    private CommandPopupWindow mCommandPopupWindow;
    /**
     * Last number known to the server, set from the getMobile reply or on submit.
     * sendSmsAndSaveData compares the field against it to decide whether to call updateMobile.
     */
    private String mPhoneNumber;

    /**
     * Holds the database subscriptions so onDestroy can cancel any pending callbacks.
     */
    private CompositeDisposable mCompositeDisposable;
    private String mAccount;

    public static void start(Context context) {
        Intent intent = new Intent(context, OtherCameraCommandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_other_camera_command);
        ButterKnife.bind(this);
        // initView must run first: initData's history result goes to updateView, which fills the
        // adapter and popup created there, and initEvent attaches listeners to them.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        mAccount = MyPreference.getInstance().getUserName();
        mToastUtil = new ToastUtil(this.mContext);
        // Created before getHistoryCommand, which adds its subscription to it.
        mCompositeDisposable = new CompositeDisposable();
        getPhoneNumber();
        getHistoryCommand();
    }

    private void initView() {
        getTitleBar2().getTvTitle().setText(R.string.other_camera_general_setting);
        mCommandPopupWindow = new CommandPopupWindow(this.mContext, Collections.<Command>emptyList());
        rvCommand.setLayoutManager(new LinearLayoutManager(this.mContext));
        mCommands = new ArrayList<>();
        mCommandAdapter = new CommandAdapter(mCommands);
        rvCommand.setAdapter(mCommandAdapter);
        tvCommandLength.setText(String.format("0%s", DEFAULT_MAX_COMMAND_LENGTH));
    }

    private void initEvent() {
        etCommand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvCommandLength.setText(MessageFormat.format("{0}{1}", etCommand.getText().toString().length(), DEFAULT_MAX_COMMAND_LENGTH));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // One watcher is shared by all three fields, so any edit checks again whether submitting
        // is allowed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnSubmitEnable();
            }
        };
        etPhoneNumber.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
        etCommand.addTextChangedListener(textWatcher);
        // Inline rows index mCommands, which holds at most the first five entries. Tapping a row
        // copies its command and name into the edit fields.
        mCommandAdapter.setOnItemClickListener((position, view) -> {
            Command command = mCommands.get(position);
            etCommand.setText(command.getCommand());
            etName.setText(command.getName());
        });
        mCommandPopupWindow.setOnItemClickListener(new CommandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The popup indexes its own full list, so entries beyond the first five can be
                // reached here.
                Command command = mCommandPopupWindow.getCommands().get(position);
                etCommand.setText(command.getCommand());
                etName.setText(command.getName());
                mCommandPopupWindow.dismiss();
            }
        });
        // Runs once at start while the fields are empty, so the button starts disabled until all
        // three fields are filled.
        checkBtnSubmitEnable();
    }


    /**
     * 从数据库拿历史命令
     */
    private void getHistoryCommand() {
        // The query runs on an IO thread through subscribeOn, and the list is delivered to
        // updateView on the main thread.
        Disposable subscribe = Observable.create((ObservableOnSubscribe<List<Command>>) emitter -> {//历史数据查询
            emitter.onNext(CommandDao.getInstance(mContext).findAll(CameraManageCurrentCameraMsg.getInstance().getDevId(), mAccount));
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(commands -> updateView(commands));
        mCompositeDisposable.add(subscribe);
    }

    /**
     * 获取手机号码
     */
    private void getPhoneNumber() {
        // The loading indicator stays until getbackresult hides it.
        showLoading();
        CgHttpService.getInstance().getUserMobile(this);
    }

    @OnClick({R.id.btn_submit, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                sendSmsAndSaveData();//保存数据
                break;
            case R.id.tv_more:
                // Anchors the popup under the divider when at least part of it is on screen. If
                // the divider is scrolled away, the title bar is used as the anchor.
                if (checkIsVisible(line)) {//view可见
                    mCommandPopupWindow.showAsDropDown(line);
                } else {
                    mCommandPopupWindow.showAsDropDown(getTitleBar2());
                }
                break;
        }
    }

    /**
     * 检查电话号码，命令和命令名称是否为空
     */
    private void checkBtnSubmitEnable() {
        // Input made only of whitespace counts as empty.
        boolean isDisable = (TextUtils.isEmpty(etCommand.getText().toString().trim())
                || TextUtils.isEmpty(etName.getText().toString().trim())
                || TextUtils.isEmpty(etPhoneNumber.getText().toString().trim()));
        btnSubmit.setEnabled(!isDisable);
    }

    public static Boolean checkIsVisible(View view) {
        Rect rect = new Rect(0, 0, Width, Height);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // getLocalVisibleRect overwrites rect and returns whether any part of the view is visible.
        return view.getLocalVisibleRect(rect);
    }

    /**
     * 更新手机号码-发送短信-数据存放在数据库
     */
    private void sendSmsAndSaveData() {
        String mobile = etPhoneNumber.getText().toString();
        // The number is updated on the server only when it differs from the last known one.
        // mPhoneNumber changes before the reply arrives, and getbackresult acts on that reply only
        // when type is non-zero.
        if (!mobile.equals(mPhoneNumber)) {
            mPhoneNumber = mobile;
            CgHttpService.getInstance().updateMobile(etPhoneNumber.getText().toString(), this);
        }
        // The command is saved whether or not the user actually sends the message in the SMS app.
        sendSms();
        saveCommand();
    }

    private void saveCommand() {
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<List<Command>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Command>> emitter) throws Exception {
                // Built from the edit fields when the subscription runs on the IO thread. The
                // write time records the moment of saving.
                Command command = new Command();
                command.setName(etName.getText().toString());
                command.setCommand(etCommand.getText().toString());
                command.setDid(CameraManageCurrentCameraMsg.getInstance().getDevId());
                command.setWriteTime(System.currentTimeMillis());
                command.setAccount(mAccount);
                // Inserts or updates, then calls deleteOverTwenty for this device and account,
                // then findAll, so the emitted list reflects the trimmed history.
                CommandDao.getInstance(mContext).insertOrUpdate(command);
                CommandDao.getInstance(mContext).deleteOverTwenty(CameraManageCurrentCameraMsg.getInstance().getDevId(), mAccount);
                //查询所有指令
                emitter.onNext(CommandDao.getInstance(mContext).findAll(command.getDid(), mAccount));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<Command>>() {

                    @Override
                    public void accept(List<Command> commands) {
                        updateView(commands);
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * 更新界面
     *
     * @param commands
     */
    private void updateView(List<Command> commands) {
        mCommands.clear();
        // For example, with seven commands the first five go inline and More appears, while the
        // popup receives all seven.
        if (commands.size() > DEFAULT_COMMAND_LENGTH) {
            mCommands.addAll(commands.subList(0, DEFAULT_COMMAND_LENGTH));
            tvMore.setVisibility(View.VISIBLE);
        } else {
            mCommands.addAll(commands);
            tvMore.setVisibility(View.GONE);
        }
        mCommandAdapter.notifyDataSetChanged();
        mCommandPopupWindow.setCommands(commands);
        // Pre-fills the name with the first entry's name. This fires the shared watcher and checks
        // the submit button again.
        if(mCommands.size()>0){
            etName.setText(mCommands.get(0).getName());//最新的一条
        }
    }


    @Override
    public void getbackresult(int type, String result, String url) {
        hideLoading();
        // Any non-zero type is treated as a timeout before the URL is looked at.
        if (type != 0) {
            mToastUtil.showToast(R.string.public_requesttimeout);
            return;
        }
        if (url.equals("CgmailConsumer/cgbanding/getMobile")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("statu");
                // Status "0" in the "statu" field means success. Otherwise errCode and msg are
                // turned into a message by ErrorMsg.
                if ("0".equals(status)) {
                    JSONObject content = jsonObject.optJSONObject("content");
                    String mobile = content.optString("mobile");
                    // An empty value or the literal text "null" becomes "", and the field is
                    // filled only when a number remains.
                    mPhoneNumber = (TextUtils.isEmpty(mobile) || "null".equals(mobile)) ? "" : mobile;
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        etPhoneNumber.setText(mPhoneNumber);
                    }
                } else {
                    String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                    mToastUtil.showToast(this.mContext, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mToastUtil.showToast(R.string.public_requesttimeout);
            }
        }
    }

    private void sendSms() {
        // The smsto URI carries the recipient and "sms_body" carries the command, so the user's
        // SMS app opens with both filled in.
        Uri uri = Uri.parse("smsto: " + etPhoneNumber.getText().toString());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", etCommand.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // Cancels pending database subscriptions so that no result reaches updateView after
            // the views are gone.
            mCompositeDisposable.clear();
        }

    }
}
