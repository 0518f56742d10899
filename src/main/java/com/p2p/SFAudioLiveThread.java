package com.p2p;

import android.util.Log;

import com.p2p.event.RefreshCameraNetworkEvent;
import com.p2p.model.PPCSModel;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.util.P2PLiveBus;
import com.p2p.util.SFByteUtils;

import java.util.Arrays;

/**
 * Reads the audio stream on channel 2 as alternating reads: a 4-byte length header, then a body
 * whose size comes from that header.
 */
public class SFAudioLiveThread extends LiveThread {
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
            // The buffer and the requested size are rebuilt each pass because sizeToRead switches
            // between 4 and the body length.
            readSize[0] = sizeToRead;
            byte[] header = new byte[sizeToRead];
            Arrays.fill(header, (byte) 0);
            gRet = PPCS_APIs.PPCS_Read(mSessionId, (byte) 2, header, readSize, 6 * 1000);
            int data_len = readSize[0];
            // A read that times out part way (-3) gives the bytes it got: the rest of the header or
            // body is read on into the same buffer.
            while (gRet == -3 && data_len > 0 && data_len < sizeToRead && !needInterrup) {
                byte[] rest = new byte[sizeToRead - data_len];
                readSize[0] = rest.length;
                gRet = PPCS_APIs.PPCS_Read(mSessionId, (byte) 2, rest, readSize, 6 * 1000);
                System.arraycopy(rest, 0, header, data_len, readSize[0]);
                data_len += readSize[0];
            }
            // A short read (nothing, or a part left by a pause or a closed link) also lands here,
            // so the -3 check below can only be reached when the header or body is not whole.
            if (gRet == -5 || gRet == -11 || data_len < sizeToRead) {
                Log.e("SFAudioLiveThread", "WFPPCS--------" + "音频流通道--->" + P2PUtil.getP2PErrorMessage(gRet));
                if (gRet == -3) {
                    if (needInterrup) {
                        interrupt();
                    }
                }
                //连接断开，停止读取
                if (gRet == -12 || gRet == -14 || gRet == -13 || gRet == -11) {
                    sizeToRead = 4;
                    interrupt();
                }

            } else {
                // A 4-byte result is treated as a header. A body that is exactly 4 bytes long
                // would also match here.
                if (data_len == 4) {
                    // The header value plus 8 is the next read size. For example, a header of 100
                    // asks for 108 bytes.
                    sizeToRead = SFByteUtils.bytesToInt2(header) + 8;
                    // Sizes out of range end the stream, close the connection and report the
                    // device with code -13.
                    if (sizeToRead < 0 || sizeToRead > 6995450) {
                        Log.e("SFVideoLiveThread", "WFPPCS--------" + "音频流通道----取数据异常 sizeToRead:" + sizeToRead);
                        sizeToRead = 4;
                        interrupt();
                        SFP2PSDK.INSTANCE.closeConnect(model);
                        P2PLiveBus.INSTANCE.with(RefreshCameraNetworkEvent.class).postValue(new RefreshCameraNetworkEvent(String.valueOf(deviceId), -13));
                    }
                } else {
                    // A body was read, so the next read is a header again.
                    sizeToRead = 4;
                    SFLiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onCallback(header, index);
                    }
                    index++;
                    if (needInterrup) {
                        interrupt();
                    }
                }
                // Listeners learn the next read size after every successful read, whether a header
                // or a body came in.
                SFLiveCallback callback = this.callback;
                if (callback != null) {
                    callback.onNextLength(sizeToRead);
                }
            }
        }
    }

    @Override
    public void startLive(int deviceId, int mSessionId, int defaultLength) {
        // Clears any earlier pause so the new run is not stopped after its first frame.
        needInterrup = false;
        this.deviceId = deviceId;
        this.mSessionId = mSessionId;
        this.sizeToRead = defaultLength;
        Log.e("SFAudioLiveThread", "WFPPCS--------" + "开始直播音频----session==>" + this.mSessionId + "---->" + defaultLength);
        start();
    }

    public void setPPCSModel(PPCSModel model) {
        this.model = model;
    }

    @Override
    public void pause() {
        // The callback is dropped first so no frame reaches it after pause. The loop then stops
        // after the next body or after a -3 that leaves a read short.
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
