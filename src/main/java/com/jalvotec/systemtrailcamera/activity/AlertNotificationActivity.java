/*
 * Lists alert notifications fetched from the server and lets the user pick one for another screen
 * to act on. onCreate binds the view and builds the HTTP service with this activity as its
 * callback. It then sets the title, attaches an empty adapter and sends a single query. The reply
 * arrives in getbackresult, which replaces the adapter's list wholesale. Tapping an item's "view
 * more" posts that item's id on the default EventBus under a string tag and closes this screen, so
 * a subscriber elsewhere must be registered to receive it.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.AlertNotificationAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlertNotificationActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created empty in initView; its backing list is refilled in place on each successful reply.
     */
    private AlertNotificationAdapter mAdapter;
    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;
    private CommonLoaddingDialog mCommonLoaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_alert_notification);
        ButterKnife.bind(this);
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        // initView runs before initData so the adapter, toast helper and loading dialog exist
        // before the request is sent and its callback touches them.
        initTop();
        initView();
        initData();
    }

    private void initData() {
        // The argument is passed to the service unchanged; the reply is matched in getbackresult
        // by its path, not by this value.
        mDeviceHttpService.queryNotiByType(21);
    }

    private void initView() {
        mToastUtil = new ToastUtil(mContext);
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AlertNotificationAdapter(this, new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnViewMoreClickListener(new AlertNotificationAdapter.OnViewMoreClickListener() {
            @Override
            public void onClick(View v, QueryNotiByTypeBean bean) {
                // The receiver gets only the notification id, and the string tag is the key a
                // subscriber must compare against, so renaming it breaks delivery without any
                // error.
                EventBus.getDefault().post(new EventBusTag("TAG_ALERT_NOTIFICATION", bean.getId()));
                finish();
            }
        });
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.map_gpsalert);
    }


    @Override
    public void getbackresult(int flag, String json, String httrpath) {
        // The dialog is dismissed on every reply, success or failure, before any branching.
        mCommonLoaddingDialog.hideDailog();
        if (flag == 0) {
            // Replies for any other path are ignored without a toast.
            if ("DeviceConsumer/notice/queryNotiByType".equals(httrpath)) {
                // The TypeToken keeps the nested generic types that Gson needs; a plain class
                // literal would lose List<QueryNotiByTypeBean>.
                Type type = new TypeToken<BaseResponse<List<QueryNotiByTypeBean>>>() {
                }.getType();
                BaseResponse<List<QueryNotiByTypeBean>> queryNotiByTypeResponse;
                try {
                    queryNotiByTypeResponse = new Gson().fromJson(json, type);
                } catch (JsonParseException e) {
                    // A malformed body is treated like a null parse result, so the user sees the
                    // timeout toast instead of the app crashing.
                    queryNotiByTypeResponse = null;
                }
                if (queryNotiByTypeResponse != null) {
                    if (queryNotiByTypeResponse.isSuccess()) {
                        // The adapter's own list is cleared and refilled rather than a new adapter
                        // being set; a null content leaves the old rows on screen.
                        if (mAdapter != null && queryNotiByTypeResponse.getContent() != null) {
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(queryNotiByTypeResponse.getContent());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a server-side failure, ErrorMsg turns the error code plus message
                        // into the text to display.
                        mToastUtil.showToast(mContext, ErrorMsg.getErrorMsg(queryNotiByTypeResponse.getErrCode(), queryNotiByTypeResponse.getMsg()));
                    }
                } else {
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        } else {
            // Any non-zero flag is reported as a request timeout, whatever the underlying cause.
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }

    }

}
