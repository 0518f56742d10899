/*
 * Reads the control channel (channel 0) of a device's PPCS session on its own thread and publishes
 * the bytes on P2PLiveBus. Each pass asks for up to 1024 bytes with a one-second timeout. Whatever
 * arrives is trimmed to its real count and passed to splitByte, which cuts it at each 0x55 0xAA
 * pair and posts each piece as a sticky ReadControlDataEvent. An empty read with a lost-session
 * code closes the connection through SFP2PSDK.
 */
package com.p2p;

import android.util.Log;

import com.p2p.event.ReadControlDataEvent;
import com.p2p.event.RefreshCameraNetworkEvent;
import com.p2p.model.PPCSModel;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.util.P2PLiveBus;
import com.p2p.util.SFByteUtils;

import java.util.Arrays;

public class SFControlReadThread extends Thread {

    public int sizeToRead = 1024;

    private int gRet;

    private PPCSModel model;

    public int deviceId;

    /**
     * In/out argument of PPCS_Read: it is set to the wanted size before the call and holds the
     * count actually read after it.
     */
    private int[] readSize = {0};

    public SFControlReadThread(PPCSModel model) {
        this.model = model;
        deviceId = model.getDid();
    }

    @Override
    public void run() {
        Log.e("SFControlReadThread", "WFPPCS" + "----控制通道读取线程-----"
                + "会话：" + model.getMSessionModel().session + ""
                + "----设备：" + model.getDid());

        while (!Thread.interrupted()) {
            readSize[0] = sizeToRead;
            byte[] header = new byte[sizeToRead];
            Arrays.fill(header, (byte) 0);
            gRet = PPCS_APIs.PPCS_Read(model.getMSessionModel().session, (byte) 0, header, readSize, 1 * 1000);
            // Bytes are handled whenever any came back, whatever gRet says.
            if (readSize[0] != 0) {
                byte[] originalData = new byte[readSize[0]];
                System.arraycopy(header, 0, originalData, 0, readSize[0]);
                splitByte(originalData, readSize[0]);

                Log.e("SFControlReadThread", "WFPPCS"
                        + "___readControlData___success__"
                        + "did=" + model.getDid()
                        + ",sesseion=" + model.getMSessionModel().session
                        + ",data=" + SFByteUtils.toHexStringForLog(originalData));

            } else if (gRet == -12
                    || gRet == -13
                    || gRet == -11
                    || gRet == -14) {

                Log.e("SFControlReadThread", "WFPPCS" + "___readControlData___failed__"
                        + "did=" + model.getDid()
                        + ",sesseion=" + model.getMSessionModel().session
                        + ",ret=" + gRet
                        + ",msg=" + P2PUtil.getP2PErrorMessage(gRet)
                );
                // 断开连接
                SFP2PSDK.INSTANCE.closeConnect(model);
                // Only -12 and -13 post a RefreshCameraNetworkEvent, always with code -13; other
                // codes with no data, such as a plain timeout, just loop to read again.
                if (gRet == -13 || gRet == -12) {
                    P2PLiveBus.INSTANCE.with(RefreshCameraNetworkEvent.class).postValue(new RefreshCameraNetworkEvent(deviceId + "", -13));
                }
            }
        }
    }


    /**
     * 粘包处理：按 0x55 0xAA 帧头拆分数据，每段单独回调；不足 11 字节时整段回调
     *
     * @param originalData 读取到的数据
     * @param readSize     数据长度
     */
    private void splitByte(byte[] originalData, int readSize) {
        // Reads under 11 bytes are posted whole without searching for markers.
        if (originalData.length < 11) {
            P2PLiveBus.INSTANCE.with(ReadControlDataEvent.class).postStickyValue(new ReadControlDataEvent(model.getDid(), originalData));
            return;
        }
        int splitIndex = 0;
        // Starting at 1 keeps a marker at byte 0 from giving an empty piece, and a pair in the
        // last two bytes is not found. Example: 12 bytes with 55 AA at 0 and 7 post bytes 0 to 6
        // here, and bytes 7 to 11 below.
        for (int i = 1; i < readSize - 2; i++) {
            int index = i;
            if ((originalData[index] & 0xFF) == 0x55 && (originalData[index + 1] & 0xFF) == 0xaa) {
                byte[] nData = new byte[index - splitIndex];
                System.arraycopy(originalData, splitIndex, nData, 0, index - splitIndex);
                P2PLiveBus.INSTANCE.with(ReadControlDataEvent.class).postStickyValue(new ReadControlDataEvent(model.getDid(), nData));
                splitIndex = index;
                Log.e("SFControlReadThread", "找到了分割数据------->" + SFByteUtils.toHexStringForLog(nData));
            }
        }
        if (splitIndex == 0) {
            //没有找到指令开头，直接回调数据
            P2PLiveBus.INSTANCE.with(ReadControlDataEvent.class).postStickyValue(new ReadControlDataEvent(model.getDid(), originalData));
        } else {
            //获取最后一次分割
            byte[] nData = new byte[readSize - splitIndex];
            System.arraycopy(originalData, splitIndex, nData, 0, readSize - splitIndex);
            P2PLiveBus.INSTANCE.with(ReadControlDataEvent.class).postStickyValue(new ReadControlDataEvent(model.getDid(), nData));
        }
    }

}
