/*
 * Shows the important notice before account cancellation and opens CancelAccountConfirmActivity
 * when its button is tapped.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.jalvotec.systemtrailcamera.R;

/**
 * 帐号注销-重要提示
 */
public class ImportantNoticeActivity extends BaseActivity {

    private Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_important_notice);
        // mContext is pointed at this activity before initTop and the delayed task use it.
        mContext = this;
        initTop();
        btn=findViewById(R.id.btnCancelAccount);
        // The posted task enables the button 5000 ms after creation, on the main thread.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    btn.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 5000);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImportantNoticeActivity.this, CancelAccountConfirmActivity.class));
            }
        });
    }
    private void initTop() {
        getTitleBar2().setTitleText(getString(R.string.account_cacel_important));
    }
}
