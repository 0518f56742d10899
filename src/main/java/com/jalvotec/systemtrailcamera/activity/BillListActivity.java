/*
 * Shows SIM bills, with a title-bar dropdown that narrows the list to one camera. onCreate sends
 * two requests, one for the camera list and one for all bills, and getbackresult tells the replies
 * apart by path. The camera reply fills listCameras with a leading "all" entry; the bill reply
 * fills the ListView or shows the empty view. The dropdown opens only once listCameras has
 * entries. Picking an item there re-queries bills by that entry's SIM id and records the choice in
 * selectCamera, which is handed to the popup each time it opens.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.BillListAdapter;
import com.jalvotec.systemtrailcamera.customview.NoticePopWin;
import com.jalvotec.systemtrailcamera.entity.Bill;
import com.jalvotec.systemtrailcamera.entity.CameraAndMsisdn;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 摄像头出账账单列表
 */
public class BillListActivity extends BaseActivity implements HttpCallBack, AdapterView.OnItemClickListener {
    @BindView(R.id.bill_listview)
    ListView billListview;
    @BindView(R.id.lin_bill)
    RelativeLayout linBill;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * Right-hand title-bar icon, assigned in initTop rather than bound by id.
     */
    ImageView moreBtn;

    /**
     * Holds a devid, not a list position; -100 is the devid given to the "all" entry.
     */
    private int selectCamera = 0; //选中的摄像头编号，默认0，全部摄像头
    private Context mContext; // 上下文
    private DeviceHttpService deviceHttpService; // 网络请求
    private ToastUtil toastUtil; // toastUtils
    private NoticePopWin noticePopWin; // 弹出框
    private CameraAndMsisdn cameraAndMsisdn; //摄像头列表
    private Bill bill; // 账单列表bean
    private List<Bill.ContentBean.SimBillsBean> list; // 账单列表数据
    private BillListAdapter adapter; // 账单列表适配器
    /**
     * Once filled from the camera reply, entry 0 is the synthetic "all" item and the rest are
     * cameras.
     */
    private List<CameraBean> listCameras; // 摄像头列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        initTop();
        // initAapter creates list, listCameras and adapter, which getbackresult writes into, so
        // replies must not be handled before it runs.
        queryPnameAndMsisdn();
        queryBill();
        initAapter();
    }

    /**
     * 查询出账账单
     */
    private void queryBill() {
        int localTimeOffset = DateUtil.getLocalTimeOffset();
        // Passes 0 as the SIM id, the same call made when the "all" entry is chosen; the local
        // time offset from DateUtil is passed along unchanged.
        deviceHttpService.queryBill(0, localTimeOffset);
    }

    /**
     * 获取摄像头列表（去设备生成账单）
     */
    private void queryPnameAndMsisdn() {
        deviceHttpService.queryPnameAndMsisdn();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_state_title);
        moreBtn = getTitleBar2().getIvTitleRight();
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.drawable.btn_down);
        // Taps before the camera list arrives, or after it comes back empty, do nothing.
        moreBtn.setOnClickListener(v -> {
            if (listCameras != null && listCameras.size() > 0) {
                initPopWin();
            }
        });

    }

    private void initPopWin() {
        //自定义的单击事件
        //实例化标题栏弹窗
        noticePopWin = new NoticePopWin(mContext, listCameras, this, selectCamera);
        //显示窗口
        noticePopWin.showAtLocation(linBill, Gravity.TOP | Gravity.END, 0, getTitleBar2().getHeight());
    }

    /**
     * 初始化适配器
     */
    private void initAapter() {
        list = new ArrayList<>();
        listCameras = new ArrayList<>();
        adapter = new BillListAdapter(mContext, list);
        billListview.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toastUtil != null) {
            // Stops any pending toast when the screen leaves the foreground.
            toastUtil.toastStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //关闭pop
        noticePopWin.dismiss();
        // position indexes listCameras, the same list the popup was built with; the size check
        // skips positions outside it.
        if (listCameras != null && listCameras.size() > position) {
            //如果点击的是全部设备或已选中的设备
            if (selectCamera == listCameras.get(position).getDevid() || listCameras.get(position).getDevid() == -100) {
                selectCamera = 0;
                selectCamera = listCameras.get(position).getDevid();
                queryBill();
                // 遍历是否有选中的，有则取消选中
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView select_icon = parent.getChildAt(i).findViewById(R.id.select_icon);
                    select_icon.setVisibility(View.GONE);
                }
            } else {
                // Bills are filtered by the entry's SIM id, while the selection is remembered by
                // its devid.
                int zid = listCameras.get(position).getSimId();
                // 遍历是否有选中的，有则取消选中
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView select_icon = parent.getChildAt(i).findViewById(R.id.select_icon);
                    select_icon.setVisibility(View.GONE);
                }
                //选中选项
                View v = view;
                ImageView select_icon = v.findViewById(R.id.select_icon);
                // After the loop hides all icons, only the tapped row shows its check.
                select_icon.setVisibility(View.VISIBLE);
                int time = DateUtil.getLocalTimeOffset();
                selectCamera = listCameras.get(position).getDevid();
                deviceHttpService.queryBill(zid, time);
            }
        }


    }

    @Override
    public void getbackresult(int flag, String json, String httrpath) {
        // The two path checks run one after the other with no else, and each handles only its own
        // reply.
        if ("DeviceConsumer/device/queryPnameAndMsisdn".equals(httrpath)) {
            if (flag == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<CameraAndMsisdn>() {
                }.getType();
                try {
                    // Exceptions from parsing or from a null result are caught below and only
                    // printed.
                    cameraAndMsisdn = (CameraAndMsisdn) gson.fromJson(json, type);
                    if ("0".equals(cameraAndMsisdn.getStatu())) {
                        //如果摄像头列表不为空
                        if (cameraAndMsisdn.getContent() != null && cameraAndMsisdn.getContent().size() > 0) {
                            listCameras.clear();
                            // “全部”项，Did为-100
                            CameraAndMsisdn.ContentBean everyOne = new CameraAndMsisdn.ContentBean();
                            everyOne.setDid(-100);
                            everyOne.setPointname(getString(R.string.s_noti_all));
                            cameraAndMsisdn.getContent().add(0, everyOne);
                            for (CameraAndMsisdn.ContentBean content : cameraAndMsisdn.getContent()) {
                                // Each entry is copied into a CameraBean through a JsonObject. did
                                // is stored under devid, and simId and pointname keep their names,
                                // so Gson fills CameraBean by matching property names.
                                JsonObject camera = new JsonObject();
                                camera.addProperty("devid", content.getDid());
                                camera.addProperty("simId", content.getSimId());
                                camera.addProperty("pointname", content.getPointname());
                                listCameras.add(gson.fromJson(camera, CameraBean.class));
                            }
                        }
                    } else {
                        String msg = ErrorMsg.getErrorMsg(cameraAndMsisdn.getErrCode(), cameraAndMsisdn.getMsg());
                        // A null or empty mapped message means nothing is shown.
                        if (msg == null || "".equals(msg)) {
                            return;
                        }
                        toastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        if ("TransactionConsumer/bill/queryBill".equals(httrpath)) {
            if (flag == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<Bill>() {
                }.getType();
                try {
                    bill = (Bill) gson.fromJson(json, type);
                    if ("0".equals(bill.getStatu())) {
                        //如果账单不为空
                        if (bill.getContent() != null && bill.getContent().getSimBills().size() > 0) {
                            if (bill.getContent().getNickName() != null) {
                                // The nickname is passed to the adapter only when present;
                                // otherwise the adapter keeps its previous value.
                                adapter.setUserName(bill.getContent().getNickName());
                            }
                            empty.setVisibility(View.GONE); // 隐藏无数据的界面
                            billListview.setVisibility(View.VISIBLE); //展示内容
                            // list is the same object the adapter was built with, so it is
                            // refilled in place rather than replaced.
                            list.clear(); //以后刷新
                            list.addAll(bill.getContent().getSimBills()); //刷新列表
                            adapter.notifyDataSetChanged(); // 刷新数据
                        } else {
                            empty.setVisibility(View.VISIBLE);  // 展示无数据情况
                            billListview.setVisibility(View.GONE); // 隐藏内容
                        }
                    } else if (bill.getErrCode() == ErrorMsg.ERROR_SIM_MAVOCODATA_IS_EMPTY || bill.getErrCode() == ErrorMsg.ERROR_SIM_BILL_LIST_IS_EMPTY) {
                        empty.setVisibility(View.VISIBLE);// 展示无数据情况
                        billListview.setVisibility(View.GONE); // 隐藏内容
                    } else {
                        String msg = ErrorMsg.getErrorMsg(bill.getErrCode(), bill.getMsg());
                        if (msg == null || "".equals(msg)) {
                            return;
                        }
                        toastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any non-zero flag for this path shows the timeout toast.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }
}
