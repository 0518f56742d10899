/*
 * A welcome screen whose enter button opens LoginActivity and closes itself.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalvotec.systemtrailcamera.R;

public class NewShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_show);

        initview();

    }

    public void initview() {

        findViewById(R.id.btn_new_enter).setOnClickListener(v -> {
            // Calling finish removes this screen, so Back from LoginActivity does not return to
            // it.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });

    }
}
