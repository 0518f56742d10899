/*
 * Runs the barcode view's live scan through a CaptureManager and feeds it every lifecycle, state
 * and permission call, which it needs in order to open and release the camera. A code scanned live
 * goes back to the caller by CaptureManager. A code found in a gallery picture instead goes out
 * through EventBus and this screen closes, so the caller gets no activity result for it. decode
 * turns the picture into pixels and returns null for any failure, which shows the no-code message
 * and leaves the scanner running.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * The QR scanner the add-camera screens start through IntentIntegrator.setCaptureActivity: the
 * camera preview of zxing-android-embedded, whose result goes back to the caller as a scan
 * result. With the extra "pic" it also offers a picture from the gallery; a code read from it is
 * posted as the event "TAG_GET_CODE_FROM_GALLERY", which the camera list and the add-camera screen
 * listen to.
 */
public class CustomScanActivity extends AppCompatActivity {

    /**
     * The request code for the picture picker, so onActivityResult can ignore every other result.
     */
    private static final int PICK_PICTURE = 7001;

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        barcodeView = findViewById(R.id.dbv_custom);
        capture = new CaptureManager(this, barcodeView);
        // Reads the scan options from the starting intent and restores any saved state before
        // decode() starts reading frames.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        findViewById(R.id.iv_scan_back).setOnClickListener(v -> finish());
        TextView album = findViewById(R.id.tv_scan_album);
        // Without the "pic" extra the album link stays hidden and only live scanning is offered.
        if (getIntent().getBooleanExtra("pic", false)) {
            album.setVisibility(View.VISIBLE);
            album.setOnClickListener(v -> {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PICTURE);
            });
        } else {
            album.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a result without a Uri all return without showing
        // anything.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String code = decode(data.getData());
        if (code == null) {
            // The screen stays open with the scanner still running, so the user can scan live or
            // pick another picture.
            findViewById(R.id.tv_scan_no_code).setVisibility(View.VISIBLE);
            return;
        }
        // Only components registered with EventBus at this moment receive the code; after that the
        // screen closes.
        EventBus.getDefault().post(new EventBusTag("TAG_GET_CODE_FROM_GALLERY", code));
        finish();
    }

    /** The text of the QR code in the picture, or null when there is none. */
    private String decode(Uri picture) {
        // try-with-resources closes the stream; a Uri that can't be opened throws and falls to the
        // catch as null.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // One int per pixel, rows packed with a stride of the width; a 640 by 480 picture
            // needs 307,200 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // MultiFormatReader throws when it finds no code, which the catch below turns into
            // null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception noCode) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The capture manager opens the camera on resume and releases it on pause, in step with
        // the activity.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The capture manager asks for the camera permission itself, so the answer is passed on to
        // it.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view consumes the keys it handles (the volume keys switch the torch); every
        // other key falls through to the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
