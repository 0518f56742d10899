/*
 * Wraps the xUtils HTTP client so callers pass a path or full URL plus parameters and get their
 * results through HttpCallBack.getbackresult, as a code, a body string and the desurl they passed.
 * A path without a scheme gets Constant.getIp() in front of it. Only the single-request POST adds
 * the stored token, the headers and the SSL socket factory. The batch methods start one request
 * per list item, and each request gets its own RCB or DownloadFile holding its index and the batch
 * size; those callbacks decide which outcomes reach the caller. One shared instance is created
 * lazily by getInstance.
 */
package com.jalvotec.systemtrailcamera.http;

import android.text.TextUtils;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.util.AppUtils;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.HttpLogUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyHttpRequest {
    private static MyHttpRequest myHttpRequest;
    private static final String TAG = "MyHttpRequest";

    /**
     * Returns the shared instance and creates it on the first call; the class keeps only static
     * fields, so every caller reuses the same object.
     */
    public static MyHttpRequest getInstance(){
        if(myHttpRequest==null){
            myHttpRequest = new MyHttpRequest();
        }
        return myHttpRequest;
    }
    /**
     * Single POST with no caching. The stored userToken is added only when the caller left
     * userToken empty, so a token the caller set wins; if the stored token is empty as well, no
     * userToken is sent.
     */
    public void sendToServerPost(String desurl,RequestParams params,HttpCallBack classObject){
        params.setCacheMaxAge(0);
        if(TextUtils.isEmpty(params.getStringParameter("userToken"))){
            String token= MyPreference.getInstance(MyApplication.getInstance()).getUserToken();
            if(!TextUtils.isEmpty(token)){
                params.addBodyParameter("userToken",token);
            }
        }

        // The default Authorization header is added only when the caller set no headers at all, so
        // a caller that set any header keeps it; appType, acceptLang and appVersion are added in
        // both cases.
        if (params.getHeaders().size()<=0){
            params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        }
        params.addHeader("appType","1");
        params.addHeader("acceptLang",MyPreference.getInstance().getLanguage());
        params.addHeader("appVersion", AppUtils.getVersionName());
        if (!desurl.contains("http://") && !desurl.contains("https://")) {
            params.setUri(Constant.getIp() + desurl);
        }
        // If getting the SSL context throws, the stack trace is printed and the request still goes
        // out without the custom socket factory.
        try {
            if (SSLContextUtils.getSSLContext()!=null){
                params.setSslSocketFactory(SSLContextUtils.getSSLContext().getSocketFactory());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RCB gets desurl rather than the final URI, so the callback receives the same string the
        // caller passed and can tell requests apart.
        x.http().post(params,new MyHttpRequest.RCB(params,desurl,classObject));
    }

    /**
     * Sends one multipart POST per id, each with that id and the uid. All requests start at once,
     * and RCB's index/size pair decides which outcomes are reported; an empty ids list sends
     * nothing and never calls back.
     */
    public void sendToServerPost(String desurl,int uid,ArrayList<Integer> ids,HttpCallBack classObject){
        RequestParams params = null;
        for(int i =0;i<ids.size();i++){
            params = new RequestParams(desurl);
            params.setMultipart(true);
            params.addBodyParameter("id",String.valueOf(ids.get(i)));
            params.addBodyParameter("uid",String.valueOf(uid));
            if (!desurl.contains("http://") && !desurl.contains("https://")) {
                params.setUri(Constant.getIp() + desurl);
            }
            x.http().post(params,new MyHttpRequest.RCB(desurl,i,ids.size(),classObject));
        }
    }

    /**
     * Multipart upload of one file under the field "file", together with did and uid. RCB is built
     * with params so the log helpers can see the request.
     */
    public void upload(String deurl,int did, int uid, String path,HttpCallBack classObject) {
        RequestParams params = new RequestParams(deurl);
        params.setMultipart(true);
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("uid",String.valueOf(uid));
        params.addBodyParameter("file",new File(path));
        if (!deurl.contains("http://") && !deurl.contains("https://")) {
            params.setUri(Constant.getIp() +deurl);
        }
        x.http().post(params,new MyHttpRequest.RCB(params,deurl,classObject));
    }

    /**
     * Like upload, but one request per path in froms. With 3 paths the callbacks hold indexes 0, 1
     * and 2 and size 3, so only index 2 reports success.
     */
    public void uploadFiles(String deurl,int did, int uid, ArrayList<String> froms,HttpCallBack classObject) {
        RequestParams params = null;
        for (int i = 0; i < froms.size(); i++){
            params = new RequestParams(deurl);
            params.setMultipart(true);
            params.addBodyParameter("did", String.valueOf(did));
            params.addBodyParameter("uid",String.valueOf(uid));
            params.addBodyParameter("file",new File(froms.get(i)));

            if (!deurl.contains("http://") && !deurl.contains("https://")) {
                params.setUri(Constant.getIp() +deurl);
            }
            x.http().post(params,new MyHttpRequest.RCB(deurl,i,froms.size(),classObject));
        }

    }

   /**
    * GET download: save is the source path or URL and tag is the file path the result is written
    * to. desurl is only echoed back, with code 0 on success and -1 on error or cancel. classObject
    * must be an HttpCallBack, or the cast in each handler throws ClassCastException.
    */
   public void download(String desurl,String save,String tag,Object classObject){
        RequestParams params = new RequestParams(save);
        params.setSaveFilePath(tag);
       if (!save.contains("http://") && !save.contains("https://")) {
           params.setUri(Constant.getIp() +save);
       }
       HttpLogUtils.formatRequestParams(params);
       x.http().get(params,new Callback.ProgressCallback<File>(){
           @Override
           public void onWaiting() {

           }

           @Override
           public void onStarted() {

           }

           @Override
           public void onLoading(long total, long current, boolean isDownloading) {

           }

           @Override
           public void onSuccess(File result) {
               ((HttpCallBack)classObject).getbackresult(0,"",desurl);
           }

           @Override
           public void onError(Throwable ex, boolean isOnCallback) {
               ((HttpCallBack)classObject).getbackresult(-1,"",desurl);
           }

           @Override
           public void onCancelled(Callback.CancelledException cex) {
               ((HttpCallBack)classObject).getbackresult(-1,"",desurl);
           }

           @Override
           public void onFinished() {

           }

       });
   }

    /**
     * Batch download: save.get(i) is written to tag.get(i), so tag needs at least as many entries
     * as save. Unlike the single download, the entries get no server prefix, and no token or
     * headers are added.
     */
    public void download(String deurl,List<String> save,List<String> tag,Object classObject){
        RequestParams params = null;
        for(int i=0;i<save.size();i++){
            params = new RequestParams(save.get(i));
            params.setSaveFilePath(tag.get(i));
            params.setAutoRename(true);
            HttpLogUtils.formatRequestParams(params);
            x.http().post(params,new MyHttpRequest.DownloadFile(deurl,i,save.size(),classObject));
       }
    }

    /**
     * GET with no caching and an 8 000 ms connect timeout. It adds no token, headers or server
     * prefix, so the URI already in params is used as it is.
     */
    public void sendToServerGet(String desurl, RequestParams params, HttpCallBack classObject){
        params.setCacheMaxAge(0);
        params.setConnectTimeout(8*1000);
        HttpLogUtils.formatRequestParams(params);
        x.http().get(params,new MyHttpRequest.RCB(params,desurl,classObject));
    }

    /**
     * Maps xUtils string callbacks to getbackresult codes: 0 with the body on success, -1 on
     * failure or cancel, and, in a batch, -2 with the text "currenIndex" when any request but the
     * last one fails.
     */
    public class RCB implements Callback.CommonCallback<String>{
        String desurl;
        RequestParams params;
        HttpCallBack object;
        int currenIndex;
        /**
         * size stays 0 for single requests; the handlers use that to tell a single call from a
         * batch.
         */
        int size=0;
        public RCB(String desurl, HttpCallBack object) {
            this.object = object;
            this.desurl = desurl;
        }
        public RCB(RequestParams params, String desurl, HttpCallBack object) {
            this.object = object;
            this.desurl = desurl;
            this.params=params;
        }

        public RCB(String desurl, int currenIndex, int size, HttpCallBack classObject) {
            this.desurl = desurl;
            this.currenIndex = currenIndex;
            this.size = size;
            this.object = classObject;
        }

        @Override
        public void onSuccess(String result) {
            // in a batch only the last request reports back
            if(this.size>0){
                // With size 3, only index 2 reports 0, and successes at indexes 0 and 1 are
                // dropped. So the last request's success is reported even if earlier ones failed.
                if(this.currenIndex==this.size-1){
                    object.getbackresult(0,result,desurl);
                }
            }else {
                object.getbackresult(0,result,desurl);
            }
            // For batch RCBs params was never set, so null is passed to the log helper.
            HttpLogUtils.printSuccess(params,result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if(this.size>0){
                // Worked example with size 3: a failure at index 0 or 1 reports -2, and a failure
                // at index 2 reports -1.
                if(this.currenIndex<this.size-1){
                    object.getbackresult(-2,"currenIndex",desurl);
                }else {
                    object.getbackresult(-1,"",desurl);
                }
            }else {
                object.getbackresult(-1,"",desurl);
            }
            HttpLogUtils.printFailureLog(params,ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            // A cancel reports -1 whatever its position in a batch, and nothing is logged.
            object.getbackresult(-1,"",desurl);
        }

        @Override
        public void onFinished() {
        }
    }

    /**
     * Progress callback for batch downloads. Only the last item reports success, as 0 with its
     * index as text (size 2 gives "1"). Every error or cancel reports -1 at once, so one batch can
     * report several failures.
     */
    class DownloadFile implements Callback.ProgressCallback<File> {
        String desurl;
        int currenIndex;
        int size=0;
        Object object;

        public DownloadFile(String desurl) {
            this.desurl = desurl;
        }

        public DownloadFile(String desurl, int currenIndex, int size, Object classObject) {
            this.desurl = desurl;
            this.currenIndex = currenIndex;
            this.size = size;
            this.object = classObject;
        }

        @Override
        public void onSuccess(File result) {
            // size 0 means a lone download; it still reports 0 with "0", the default index.
            if(this.size>0){
                if(this.currenIndex==this.size-1){
                    ((HttpCallBack)object).getbackresult(0,""+ this.currenIndex,desurl);
                }
            }else {
                ((HttpCallBack)object).getbackresult(0,""+ this.currenIndex,desurl);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ((HttpCallBack)object).getbackresult(-1,"",desurl);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            ((HttpCallBack)object).getbackresult(-1,"",desurl);
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {

        }
    }
}
