/*
 * Fills the inherited web page's intent from the activation answer: the answer's url and a fixed
 * title, then lets the parent screen build itself from them.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.FirstActivateBean;

/**
 * The page that explains a SIM card's arrears (DataPlanActivity's "learn more" on an activation
 * answer, passed whole as the extra "msg"): the web page of UserAgreeActivity at the answer's url.
 */
public class SimArrearageWebViewActivity extends UserAgreeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FirstActivateBean.ContentBean msg = (FirstActivateBean.ContentBean) getIntent().getSerializableExtra("msg");
        // A missing answer leaves url null instead of throwing; both extras go in before
        // super.onCreate so they are already in the intent when the parent's onCreate runs.
        getIntent().putExtra("url", msg == null ? null : msg.getUrl());
        getIntent().putExtra("title", R.string.plan_learn_more);
        super.onCreate(savedInstanceState);
    }
}
