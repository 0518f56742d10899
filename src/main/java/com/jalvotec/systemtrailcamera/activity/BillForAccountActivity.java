/*
 * Shows the account's bill records. onCreate binds views, builds the HTTP service with this
 * activity as its callback, sets the title and attaches an empty adapter, then requests the bills.
 * getbackresult handles only the getBillAccount path. It swaps the parsed records into the
 * adapter's list, or shows an error toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.BillForAccountAdapter;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BillForAccountActivity extends BaseActivity implements HttpCallBack {
    private String TAG = "BillListActivity";
    /**
     * Shadows BaseActivity's protected mContext; both end up as this activity, and this class's
     * code uses this private copy.
     */
    private Context mContext;
    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private AbTitleBar mAbTitleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BillForAccountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_bill_for_account);
        ButterKnife.bind(this);
        mContext = this;
        // The toast helper and the adapter are both created before the request below, because the
        // callback uses them.
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        initTop();
        initView();
        //查询账户账单
        deviceHttpService.getBillForAccount();
    }


    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after a successful reply.
        mAdapter = new BillForAccountAdapter(this,new ArrayList<>());
        rv.setAdapter(mAdapter);
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.my_account_bill);
    }


    @Override
    public void getbackresult(int flag, String json, String httrpath) {
        if (flag == 0) {
            if ("TransactionConsumer/bill/getBillAccount".equals(httrpath)) {
                // The TypeToken preserves the nested generic types; without it Gson could not
                // build List<BillForAccountBean>.
                Type type = new TypeToken<BaseResponse<List<BillForAccountBean>>>() {
                }.getType();
                BaseResponse<List<BillForAccountBean>> queryBillForAccount = new Gson().fromJson(json, type);
                if (queryBillForAccount != null) {
                    if (queryBillForAccount.isSuccess()) {
                        // Content replaces the list in place; a null content leaves whatever was
                        // shown before.
                        if (mAdapter != null && queryBillForAccount.getContent() != null) {
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(queryBillForAccount.getContent());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A server-reported failure is shown as text that ErrorMsg maps from the
                        // error code and message.
                        toastUtil.showToast(mContext, ErrorMsg.getErrorMsg(queryBillForAccount.getErrCode(), queryBillForAccount.getMsg()));
                    }
                } else {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        } else {
            // A non-zero flag is treated as a timeout, whatever the path.
            toastUtil.showToast(mContext, R.string.public_requesttimeout);
        }

    }

}
