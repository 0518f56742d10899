package com.jalvotec.systemtrailcamera.activity;

/**
 * The QR scanner the SIM-binding step (BindSimFirstFragment) starts through
 * IntentIntegrator.setCaptureActivity: the same capture screen as CustomScanActivity, whose scan
 * result goes back to the caller.
 */
public class CustomScanActivity2 extends CustomScanActivity {
}
