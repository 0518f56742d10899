// Part of the stand-in for the takephoto library (com.yedona.takephoto), which no registry serves:
// a fragment without a view that starts one request of the library and hands its result to the
// callback (the picked or taken picture's Uri, or the request code when nothing came back).
package com.yedona.takephoto.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yedona.takephoto.callback.BaseCallBack;

public class ResultFragment extends Fragment {
    private Intent request;
    private int requestCode;
    private Uri output;
    private BaseCallBack callBack;

    static void start(Activity activity, Intent request, int requestCode, Uri output, BaseCallBack callBack) {
        ResultFragment f = new ResultFragment();
        f.request = request;
        f.requestCode = requestCode;
        f.output = output;
        f.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "takephoto" + requestCode).commitNow();
        f.startActivityForResult(request, requestCode);
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        Uri uri = data != null && data.getData() != null ? data.getData() : output;
        if (resultCode == Activity.RESULT_OK && uri != null) {
            callBack.onSuccess(uri);
        } else {
            callBack.onFailure(requestCode);
        }
    }
}
