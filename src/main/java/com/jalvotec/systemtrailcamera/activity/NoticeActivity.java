/*
 * Lists the account's notifications and lets the user filter them by camera through a pop-up
 * opened from the title bar. onCreate binds the views and builds the adapter, then sends three
 * requests through DeviceHttpService: the camera list, the notifications for device id 0, and a
 * readNotifi call. Every reply returns through getbackresult, which picks its branch by the
 * request path and updates the shared lists and views. A pick in the pop-up reaches onItemClick,
 * which queries one camera's notifications, or goes back to the device-0 query when the selected
 * camera is picked again.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.NoticeAdapter;
import com.jalvotec.systemtrailcamera.customview.NoticePopWin;
import com.jalvotec.systemtrailcamera.entity.CameraAndMsisdn;
import com.jalvotec.systemtrailcamera.entity.Notice;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class NoticeActivity extends BaseActivity implements HttpCallBack, AdapterView.OnItemClickListener {

    private String TAG = "AboutActivity";

    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private CameraAndMsisdn cameraAndMsisdn;//相机与手机Msisdn
    private NoticeAdapter noticeAdapter;
    /**
     * Last parsed queryNotification reply; it is replaced on every successful parse.
     */
    private Notice notice;
    /**
     * Set to true for device-0 queries and to false once a single camera is chosen.
     */
    private boolean isShowUserCount = true;
    /**
     * Cameras rebuilt from the queryPnameAndMsisdn reply; the pop-up shows them and onItemClick
     * reads them by row position.
     */
    private List<CameraBean> listCameras;
    ImageView moreBtn;
    private NoticePopWin noticePopWin;
    /**
     * Backing list handed to NoticeAdapter; it is cleared and refilled in place so the adapter
     * keeps the same list object.
     */
    List<Notice.ContentBean.ListBean> list;
    /**
     * Device id used as the filter, where 0 means no camera is chosen; it is also handed to
     * NoticePopWin for the current selection.
     */
    private int selectCamera = 0;
    /**
     * Fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.notice_recyclerview)
    RecyclerView noticeRecyclerview;
    @BindView(R.id.lin_notice)
    RelativeLayout linNotice;
    @BindView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up these ids in
        // it.
        setAbContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        Log.e(TAG, "onCreate");
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        // initTop assigns moreBtn and initAapter creates the lists before any request goes out,
        // since the replies write to all of them.
        initTop();

        initAapter();
        queryPnameAndMsisdn();
        queryNotification();
        readNotifi();
    }

    private void readNotifi() {
        deviceHttpService.readNotifi();
    }

    private void initPopWin() {
        // Anchored at the top right of linNotice and pushed down by the title bar's height, so it
        // opens just below the bar.
        noticePopWin = new NoticePopWin(mContext, listCameras, this, selectCamera);
        noticePopWin.showAtLocation(linNotice,
                Gravity.TOP | Gravity.RIGHT, 0, getTitleBar2().getHeight());
    }

    private void initAapter() {
        list = new ArrayList<>();
        listCameras = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(mContext, list);
        noticeRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticeRecyclerview.setItemAnimator(new DefaultItemAnimator());
        noticeRecyclerview.setAdapter(noticeAdapter);
    }

    private void queryNotification() {
        isShowUserCount = true;
        // Device id 0 matches the value selectCamera uses when no camera is chosen; the local time
        // offset is sent with the query.
        int localTimeOffset = DateUtil.getLocalTimeOffset();
        deviceHttpService.queryNotification(0, localTimeOffset);
    }

    private void queryPnameAndMsisdn() {
        deviceHttpService.queryPnameAndMsisdn();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_notification);
        moreBtn = getTitleBar2().getIvTitleRight();
        moreBtn.setImageResource(R.drawable.btn_down);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until at least one camera has arrived; getbackresult also
                // hides the button in that case.
                if (listCameras != null && listCameras.size() > 0) {
                    initPopWin();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getbackresult(int rtnId, String json, String url) {

        // Each block checks its own path, so a reply runs only the block whose path it carries.
        if ("DeviceConsumer/notice/queryNotification".equals(url)) {
            if (rtnId == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<Notice>() {
                }.getType();
                try {
                    // Gson returns null for an empty body, and the method then stops without
                    // touching the views.
                    notice = gson.fromJson(json, type);
                    if (notice == null) {
                        return;
                    }

                    // A status of "0" is success; the list is replaced only when the content holds
                    // at least one row.
                    if ("0".equals(notice.getStatu())) {
                        if (notice != null && notice.getContent() != null && notice.getContent().getList() != null && notice.getContent().getList().size() > 0) {
                            list.clear();
                            list.addAll(notice.getContent().getList());
                            noticeAdapter.notifyDataSetChanged();
                            empty.setVisibility(View.GONE);
                            noticeRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            // A successful reply with no rows shows the empty text in place of the
                            // list.
                            empty.setVisibility(View.VISIBLE);
                            noticeRecyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        // On an error status the list stays visible with its earlier rows, and a
                        // toast appears only if ErrorMsg yields non-empty text.
                        empty.setVisibility(View.GONE);
                        noticeRecyclerview.setVisibility(View.VISIBLE);
                        String msg = ErrorMsg.getErrorMsg(notice.getErrCode(), notice.getMsg());
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the views keep their earlier state.
                    e.printStackTrace();
                }
            } else {
                // A non-zero rtnId means the request itself failed, so a timeout toast is shown.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        if ("DeviceConsumer/device/queryPnameAndMsisdn".equals(url)) {
            if (rtnId == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<CameraAndMsisdn>() {
                }.getType();
                try {
                    cameraAndMsisdn = gson.fromJson(json, type);
                    if (cameraAndMsisdn == null) {
                        return;
                    }
                    if ("0".equals(cameraAndMsisdn.getStatu())) {
                        if (cameraAndMsisdn != null && cameraAndMsisdn.getContent() != null && cameraAndMsisdn.getContent().size() > 0) {
                            listCameras.clear();
                            // Each entry becomes a CameraBean through a JsonObject holding only
                            // devid and pointname, so no other CameraBean field is set. For
                            // example, did 12 and pointname "Gate" give a bean whose getDevid() is
                            // 12.
                            for (CameraAndMsisdn.ContentBean content : cameraAndMsisdn.getContent()) {
                                JsonObject camera = new JsonObject();
                                camera.addProperty("devid", content.getDid());
                                camera.addProperty("pointname", content.getPointname());
                                listCameras.add(gson.fromJson(camera, CameraBean.class));
                            }
                            // The drop-down appears only when at least one camera arrived; every
                            // failure path below hides it.
                            moreBtn.setVisibility(View.VISIBLE);
                        } else {
                            moreBtn.setVisibility(View.GONE);
                        }
                    } else {
                        moreBtn.setVisibility(View.GONE);
                        String msg = ErrorMsg.getErrorMsg(cameraAndMsisdn.getErrCode(), cameraAndMsisdn.getMsg());
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    moreBtn.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                moreBtn.setVisibility(View.GONE);
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        if ("DeviceConsumer/notice/readNotifi".equals(url)) {
            if (rtnId == 0) {
                try {
                    // A reply without "statu" throws JSONException, which the catch below only
                    // logs.
                    JSONObject jsonObject = new JSONObject(json);
                    String statu = jsonObject.getString("statu");
                    if ("0".equals(statu)) {
                        // MainPresenter is told only on status "0".
                        MainPresenter.getInstance().cancleNewNotice();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pop-up closes on every pick, including a position outside listCameras.
        noticePopWin.dismiss();
        if (listCameras == null || listCameras.size() <= position) {
            return;
        }
        // Picking the camera that is already selected clears the filter. For example, with
        // selectCamera 12, tapping camera 12 sets it back to 0, sends the device-0 query and hides
        // every tick icon.
        if (selectCamera == listCameras.get(position).getDevid()) {
            selectCamera = 0;
            isShowUserCount = true;
            queryNotification();
            // getChildCount covers only the rows currently attached to the list, so only those
            // icons are changed.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                ImageView selectIcon = (ImageView) parent.getChildAt(i).findViewById(R.id.select_icon);
                selectIcon.setVisibility(View.GONE);
            }
        } else {
            // Every attached row's tick is hidden first, then only the tapped row's tick is shown,
            // so one row at most is marked.
            isShowUserCount = false;
            int deviceId = listCameras.get(position).getDevid();
            int count = parent.getChildCount();
            final View visibleView = view;
            for (int i = 0; i < count; i++) {
                ImageView selectIcon = (ImageView) parent.getChildAt(i).findViewById(R.id.select_icon);
                selectIcon.setVisibility(View.GONE);
            }
            ImageView selectIcon = (ImageView) visibleView.findViewById(R.id.select_icon);
            selectIcon.setVisibility(View.VISIBLE);
            int localTimeOffset = DateUtil.getLocalTimeOffset();
            // selectCamera changes before the reply arrives, so a failed request still leaves this
            // camera selected.
            selectCamera = listCameras.get(position).getDevid();
            deviceHttpService.queryNotification(deviceId, localTimeOffset);
        }
    }
}
