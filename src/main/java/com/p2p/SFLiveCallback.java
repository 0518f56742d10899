package com.p2p;

/**
 * Receives frames from the live read threads along with the size of the next read.
 */
public interface SFLiveCallback {
    /**
     * 回调一帧数据
     *
     * @param data  帧数据
     * @param index 帧序号
     */
    void onCallback(byte[] data, int index);


    /**
     * 改变下一个长度
     */
    void onNextLength(int nextLen);
}
