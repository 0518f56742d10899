/*
 * Streams video from channel 1 of a PPCS session on its own thread, alternating a 4-byte length
 * header with the body it announces. run reads exactly sizeToRead bytes, joining partial reads
 * into one buffer. A whole header sets the next size, while a whole body goes to the callback with
 * a running index and sets the size back to 4; onNextLength reports each new size. pause drops the
 * callback and lets run stop at its next check.
 */
package com.p2p;

import android.util.Log;

import com.p2p.event.RefreshCameraNetworkEvent;
import com.p2p.model.PPCSModel;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.util.P2PLiveBus;
import com.p2p.util.SFByteUtils;

/**
 * 视频读取流
 */
public class SFVideoLiveThread extends LiveThread {
    public int sizeToRead = 4;
    private int[] readSize = {0};
    private SFLiveCallback callback = null;
    private int mSessionId;
    private int gRet;
    public int deviceId;

    private PPCSModel model;

    private boolean needInterrup = false;

    @Override
    public void run() {
        int index = 0;
        while (!Thread.interrupted()) {
            readSize[0] = sizeToRead;
            // A new buffer each pass, since the finished body array is handed to the callback and
            // is not reused.
            byte[] header = new byte[sizeToRead];
            gRet = PPCS_APIs.PPCS_Read(mSessionId, (byte) 1, header, readSize, 6 * 1000);
            int data_len = readSize[0];
            // A read that times out part way (-3) gives the bytes it got: the rest of the header or
            // body is read on into the same buffer.
            while (gRet == -3 && data_len > 0 && data_len < sizeToRead && !needInterrup) {
                byte[] rest = new byte[sizeToRead - data_len];
                readSize[0] = rest.length;
                gRet = PPCS_APIs.PPCS_Read(mSessionId, (byte) 1, rest, readSize, 6 * 1000);
                System.arraycopy(rest, 0, header, data_len, readSize[0]);
                data_len += readSize[0];
            }
            // A short read (nothing, or a part left by a pause or a closed link) also lands here,
            // which is the only way the -3 check below is reached.
            if (gRet == -5 || gRet == -11 || data_len < sizeToRead) {
                Log.e("SFVideoLiveThread", "WFPPCS--------" + "视频流通道----session==>" + P2PUtil.getP2PErrorMessage(gRet));
                if (gRet == -3) {
                    if (needInterrup) {
                        interrupt();
                    }
                }
                // Other failures, such as -5 or a timeout while not paused, keep sizeToRead and
                // retry the whole read, dropping any partial bytes.
                if (gRet == -12 || gRet == -14 || gRet == -13 || gRet == -11) {
                    sizeToRead = 4;
                    interrupt();
                }

            } else {
                if (data_len == 4) {
                    // Example: a header decoding to 1000 makes the next read 1008 bytes. A
                    // negative result or one above 39321600 stops the loop, closes the connection
                    // and posts a -13 event for the device.
                    sizeToRead = SFByteUtils.bytesToInt2(header) + 8;
                    if (sizeToRead < 0 || sizeToRead > 39321600) {
                        Log.e("SFVideoLiveThread", "WFPPCS--------" + "视频流通道----取数据异常 sizeToRead:" + sizeToRead);
                        sizeToRead = 4;
                        interrupt();
                        SFP2PSDK.INSTANCE.closeConnect(model);
                        P2PLiveBus.INSTANCE.with(RefreshCameraNetworkEvent.class).postValue(new RefreshCameraNetworkEvent(String.valueOf(deviceId), -13));
                    }
                } else {
                    sizeToRead = 4;
                    // Copied to a local so the check and the call use one reference even if pause
                    // clears the field meanwhile.
                    SFLiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onCallback(header, index);
                    }
                    index++;
                    if (needInterrup) {
                        interrupt();
                    }
                }
                SFLiveCallback callback = this.callback;
                if (callback != null) {
                    callback.onNextLength(sizeToRead);
                }
            }
        }
    }

    @Override
    public void startLive(int deviceId, int mSessionId, int defaultLength) {
        needInterrup = false;
        this.deviceId = deviceId;
        this.mSessionId = mSessionId;
        // A defaultLength of 4 makes the first read a header; any other value is read as a body of
        // that size.
        this.sizeToRead = defaultLength;
        Log.e("SFVideoLiveThread", "WFPPCS--------" + "开始直播 视频 session---->" + this.mSessionId + "---->" + defaultLength);
        start();
    }

    public void setPPCSModel(PPCSModel model) {
        this.model = model;
    }

    @Override
    public void pause() {
        removeCallback();
        needInterrup = true;
    }

    public void setCallback(SFLiveCallback callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        if (callback != null) {
            callback = null;
        }
    }
}
