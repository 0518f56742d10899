/*
 * Decodes a live H.265 stream onto a Surface and can copy the same frames into an MP4Merge
 * recording. The receiving side calls newOnDataReceived, which cuts the trailing 8 bytes from each
 * packet and files it in frameData by its index. The run loop takes the lowest index, skips ahead
 * to a 0x40 frame when it falls behind, feeds MediaCodec and renders one output buffer per pass.
 * The two sides share isPlay and state, and decoding only proceeds while isPlay is true and state
 * is START. configureSurface or configureMediaCodec must create the codec and start the thread
 * first, and pause ends the thread.
 */
package com.jalvotec.systemtrailcamera.live;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ConcurrentSkipListMap;

import timber.log.Timber;

/**
 * h265解码器
 */
public class H265DecodeThread extends DecodeThread {

    private static final String TAG = "H265DecodeThread-->";
    private MediaCodec mediaCodec;
    /**
     * Shared with the receiving side: newOnDataReceived sets it true once state is START, and the
     * run loop clears it when fewer than 3 frames are buffered or a frame is unusable.
     */
    public boolean isPlay = false;
    public Surface surface;
    private MediaFormat videoMediaFormat;
    private int liveSize = 3;
    private boolean isInit = false;
    private byte[] nextFrame;
    private byte[] timeData;
    /**
     * Parameter-set prefix taken from the first 0x40 frame by findByFrameHead; it is only filled
     * while null, and it is written ahead of an IDR frame when a recording starts on one.
     */
    private byte[] csd0 = null;
    /**
     * Lifecycle marker set by configureMediaCodec, release, play and pause; the run loop decodes
     * only while it is START, so a release leaves the loop idle until a codec is started again.
     */
    private MediacodecState state = MediacodecState.UNINITIALIZED;
    /**
     * True once the current recording has received its starting key frame; setMp4Merge resets it
     * so each new recording again waits for one.
     */
    private boolean recordingVideoStarted = false;
    /**
     * Volatile because the caller's thread sets it and the decode thread reads it once per frame.
     */
    private volatile MP4Merge mp4Merge;
    public SurfaceTexture surfaceTexture;
    /**
     * Index of the latest frame whose byte 4 is 0x40; -1 means none has been seen since the last
     * reset, and frames are skipped until one arrives.
     */
    private int currentI = -1;

    // 添加当前处理帧序号的记录变量
    private int currentFrameIndex = 0;

    /**
     * 解码器状态
     */
    public enum MediacodecState {
         UNINITIALIZED,
         START,
         STOP,
         RELEASE,
         CONFIGURE,
         PAUSE,
    }

    public void setMp4Merge(MP4Merge mp4Merge) {
        this.mp4Merge = mp4Merge;
        recordingVideoStarted = false;
    }
    /**
     * Sorted by frame index, so the run loop always takes the lowest index next; a concurrent map
     * because newOnDataReceived adds entries on another thread while the run loop removes them. A
     * repeated index replaces the earlier frame.
     */
    ConcurrentSkipListMap<Integer, Object> frameData = new ConcurrentSkipListMap<>();

    public void configureSurface(Surface surface, SurfaceTexture surfaceTexture)
    {
        this.surfaceTexture = surfaceTexture;
        // Only a different Surface object triggers work; passing the current one again leaves the
        // codec running.
        if (this.surface != surface) {
            if (this.surface != null) {
                // The old Surface is released here, so the caller must not reuse it after handing
                // over a new one.
                this.surface.release();//回收旧的Surface
            }
            this.surface = surface;
             if (this.surface.isValid()) {
                Timber.e(  "WFPPCS-----视频-----解码器渲染器变化----有效---->" + getState());
                // The codec was configured with the old Surface, so it is torn down and rebuilt
                // against the new one.
                release(false);
                configureMediaCodec(false);
            } else {
                // Without a valid Surface the codec, if any, is only released, which moves state
                // away from START and leaves the run loop idle until configureMediaCodec runs
                // again.
                release(false);
                Timber.e(  "WFPPCS-----视频-----解码器渲染器变化----无效---->" + getState());
            }
        }
    }

    /**
     * Surface有效才能用来配置初始化并启动MediaCodec
     */
    public void configureMediaCodec(boolean stop)
    {
        try {
            // stop=true is the path taken after a recoverable codec error: the running codec is
            // stopped and released before a fresh one is built.
            if(stop) {
                try {
                    mediaCodec.stop();
                    state = MediacodecState.STOP;
                    Log.e(TAG, "WFPPCS-----视频-----停止解码器成功-------->");
                }catch (Exception e){
                    Log.e(TAG, "WFPPCS-----视频-----停止解码器失败-------->");
                    e.printStackTrace();
                }
                release(false);
            }else {
                // Otherwise an existing codec is released only when state is START or PAUSE.
                if(state == MediacodecState.START || state == MediacodecState.PAUSE ) {
                    release(false);
                }
            }
            try {
                // A new HEVC decoder is configured for 1920x1080 at 30 fps and renders straight to
                // the current surface.
                mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                mediaCodec.configure(mediaFormat, surface, null, 0);
                state = MediacodecState.CONFIGURE;
            }catch (Exception e){
                Log.e(TAG, "WFPPCS-----视频-----配置解码器失败-------->");
                e.printStackTrace();
            }
            try {
                // A failure here releases the codec, so state never stays START after a failed
                // start.
                mediaCodec.start();
                state = MediacodecState.START;
                Log.e(TAG, "WFPPCS-----视频-----启动解码器成功-------->");
             } catch (Exception e) {
                release(false);
                Log.e(TAG, "WFPPCS-----视频-----启动解码器失败-------->");
                e.printStackTrace();
            }
            //启动线程
            if (getState() == Thread.State.NEW)
            {
                H265DecodeThread.this.start();
            }
        } catch (Exception e) {
            Log.e(TAG,"WFPPCS-----视频-----配置和创建解码器时发生其他异常--------");
            e.printStackTrace();
        }
    }

    /**
     * Called by the receiving side for each packet; index sets the decode order in frameData, and
     * index 0 marks a new stream.
     */
    public void newOnDataReceived(byte[] frames, int index) {

        // Index 0 starts a new sequence: buffered frames from the previous one are discarded and
        // the decoder waits again for a 0x40 frame.
        if (index == 0){
            frameData.clear(); // 视频缓存清空
            currentI = -1; // I帧标识初始化
            currentFrameIndex = 0; // 重置当前帧
            isPlay = false; // 本次接收不足直接播放
        }

        // Packets of 8 bytes or fewer are ignored; longer ones are kept only when byte 4, the byte
        // after the 4-byte start code, is 0x02, 0x40 or 0x26.
        if (frames.length > 8)
        {
            // 判断第5个数据是	0x02从P-B帧   0x40从VPS帧  0x26从I帧
            int headData = frames[4];
            if (headData == 0x02 || headData == 0x40 || headData == 0x26 )
            {
                // The last 8 bytes are not passed to the decoder and are cut off before buffering;
                // a 1008-byte packet is stored as 1000 bytes.
                byte[] tempData = Arrays.copyOfRange(frames, 0, frames.length - 8);
                frameData.put(index,tempData);
            }
        }

        // Re-arms decoding after the run loop paused for lack of frames; while state is not START
        // the frames only accumulate.
        if (!isPlay && state == MediacodecState.START){//第一次进入解码器，不处理后续分片视频
            isPlay = true;
        }
    }


    /**
     * 按照网络字节序（大端）将字节数组转换为long
     */
    public long convertNetworkBytesToLong(byte[] bytes) {
        // Inputs shorter than 8 bytes give 0, which cannot be told apart from an encoded zero.
        if (bytes.length < 8) return 0;

        // 取最后8字节
        byte[] dataTime = new byte[8];
        // Only the trailing 8 bytes are read, the same tail newOnDataReceived cuts off; for a tail
        // 00 00 00 00 00 00 01 00 the result is 256.
        System.arraycopy(bytes, bytes.length - 8, dataTime, 0, 8);

        ByteBuffer buffer = ByteBuffer.wrap(dataTime);
        buffer.order(ByteOrder.BIG_ENDIAN);//设置为大端
        return buffer.getLong();
    }


    @Override
    public void run() {
        Timber.d("H265DecodeThread-->" + "----------H265解码开始------------");
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // Runs until the thread is interrupted, as pause does; while isPlay is false or state is
        // not START it keeps polling without waiting.
        while (!Thread.interrupted())
        {
            // Each pass of this loop decodes at most one buffered frame.
            while (isPlay && state == MediacodecState.START)
            {
                // 缓冲帧不足时暂停播放
                if (frameData.size() < 3) { // 要包含可能的关键帧
                    isPlay = false;
                    break;
                }

                // ceilingKey(Integer.MIN_VALUE) yields the lowest index, that is, the oldest
                // buffered frame.
                Integer firstKey = frameData.ceilingKey(Integer.MIN_VALUE); // 获取最小key
                if (firstKey == null) {
                    isPlay = false;
                    break;
                }
                currentFrameIndex = firstKey;
                // The frame leaves the buffer before decoding; it is only put back when no input
                // buffer is free.
                nextFrame = (byte[]) frameData.remove(currentFrameIndex);

                // 无效数据停止播放
                if (nextFrame == null || nextFrame.length < 8) {
                    Log.e(TAG, "视频------当前帧序数据无效----->"+currentFrameIndex+"----缓冲区大小---->"+ frameData.size());
                    isPlay = false;
                    break;
                }

                //首帧处理
                if (currentI == -1) {//第一次处理数据
                    if (nextFrame[4] == 0x40) {//确保首次输入的数据是I帧
                        currentI = currentFrameIndex;
                        Log.e(TAG, "视频------查找到首个I帧----->"+currentI+"----当前帧序--->"+currentFrameIndex);
                    } else{
                        continue;
                    }
                } else {
                    //非首帧处理，在此检测丢帧
                    if (nextFrame[4] == 0x40) {//检测到I帧
                        currentI = currentFrameIndex;//切换到新的帧序
                    } else if(frameData.size() > 15){
                        //非I帧需要丢帧
                        Log.e(TAG, "视频------需要丢帧并查找I帧----->"+currentI+"----当前帧序--->"+currentFrameIndex+"-----当前缓冲区大小---->"+ frameData.size());
                        // Falling behind: when more than 15 frames remain after a non-0x40 frame,
                        // the loop jumps to the first buffered 0x40 frame; if none is buffered,
                        // the current frame is decoded as usual.
                        frameData.entrySet().stream().limit(frameData.size()).filter(stringMapEntry -> {
                            byte[] data = (byte[]) stringMapEntry.getValue();
                            return data[4] == 0x40;// 找到以0x40开头的帧序
                        }).findFirst()
                                .ifPresent(stringMapEntry -> {
                                    byte[] iFrame = (byte[]) stringMapEntry.getValue();
                                    currentFrameIndex = stringMapEntry.getKey();
                                    currentI = currentFrameIndex;//重置当前帧序
                                    nextFrame = iFrame;//切换到I帧
                                    // The inclusive headMap clear also removes the jumped-to
                                    // frame, since nextFrame now holds it; keys 10 to 30 with 0x40
                                    // at 22 leave 23 to 30.
                                    frameData.headMap(currentI,true).clear();//丢帧
                                    Timber.e( "视频-------丢帧查找I帧----已找到I帧---->" + currentI + "-----当前缓冲区大小---->" + frameData.size());
                        });
                    }
                }

                // 保存VPS/SPS/PPS
                if (nextFrame[4] == 0x40 && csd0 == null) {//寻找关键帧
                    // Only the first 0x40 frame since construction is used, because csd0 is not
                    // cleared when a stream resets at index 0.
                    csd0 = findByFrameHead(nextFrame, nextFrame.length);
                }

                // 合并视频数据为MP4
                MP4Merge mp4Merge = this.mp4Merge;
                if (mp4Merge!=null){
                    // A recording starts either at a 0x40 frame or at a 0x26 IDR frame with csd0
                    // written in front; frames before that start are not written to the file.
                    if (!recordingVideoStarted) {//确保录屏是从完整的一帧数据开始，frameIndex只做校验
                        if (isVideoRecordStartFrame(nextFrame)) {
                            recordingVideoStarted = true;
                            mp4Merge.markVideoStarted();
                            Timber.e("录屏视频从关键帧组开始写入 frameIndex:%s", currentFrameIndex);
                            mp4Merge.addVideoData(nextFrame);
                        }else if (isVideoRecordIdrFrame(nextFrame) && csd0 != null) {
                            recordingVideoStarted = true;
                            mp4Merge.markVideoStarted();
                            Timber.e("录屏视频补充参数组后从IDR帧开始写入 frameIndex:%s", currentFrameIndex);
                            mp4Merge.addVideoData(csd0);
                            mp4Merge.addVideoData(nextFrame);
                        }
                    } else {

                        mp4Merge.addVideoData(nextFrame);

                    }
                }

                try {
                    //获取可输入数据缓冲区对应的编号、ByteBuffer
                    int inputIndex = mediaCodec.dequeueInputBuffer(5000);
                    if (inputIndex >= 0)
                    {
                        ByteBuffer byteBuffer = mediaCodec.getInputBuffer(inputIndex);
                        byteBuffer.clear();
                        byteBuffer.put(nextFrame, 0, nextFrame.length);
                        mediaCodec.queueInputBuffer(inputIndex, 0, nextFrame.length, 0, 0);
                    }
                    //没有可用域，则待处理
                    else
                    {
                        // With no free input buffer the frame goes back under its index, so the
                        // next pass retries it first, and flush discards what the codec has
                        // queued.
                        frameData.put(currentFrameIndex, nextFrame);//缓存数据回筐，不丢当前帧
                        Log.e(TAG, "视频------没有可用输入帧队列   保留数据-----");
                        mediaCodec.flush();//情空输入帧队列缓存
                    }

                } catch (MediaCodec.CodecException codecException) {
                    Log.e(TAG, "WFPPCS-----视频-----输入帧出错-------->" + codecException.isTransient() + "--->" + codecException.isRecoverable());
                } catch (Exception e) {
                    Log.e(TAG, "WFPPCS-----视频-----输入帧出错--------");
                    e.printStackTrace();
                }


                try {
                    // At most one output buffer is drained per input frame.
                    int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 5_000);
                    if (outputIndex >= 0) {
                        // Sleeping 1000 / 15 = 66 ms before rendering caps display at about 15
                        // frames per second; an interrupt during this sleep lands in the
                        // InterruptedException branch.
                        Thread.sleep(1000 / 15);
                        // true renders the buffer to the configured Surface.
                        mediaCodec.releaseOutputBuffer(outputIndex, true);
                    } else {
                        Log.e(TAG, "视频------取出没有可用帧队列-----:" + outputIndex);
                    }
                } catch (MediaCodec.CodecException codecException) {
                    if (codecException.isTransient()) {
                        Log.e(TAG, "WFPPCS-----视频-----视频解码取出异常-------->是暂时的不用理会");
                    }
                    // A recoverable error rebuilds the codec through configureMediaCodec(true),
                    // which stops, releases and recreates it on this thread.
                    if (codecException.isRecoverable()) {
                        configureMediaCodec(true);
                        Log.e(TAG, "WFPPCS-----视频-----视频解码取出异常-------->可恢复的状态");
                    }
                    if (!codecException.isRecoverable() && !codecException.isTransient()) {
                        // Neither transient nor recoverable: state is set to PAUSE first so that
                        // configureMediaCodec(false) releases the old codec before creating a new
                        // one.
                        state = MediacodecState.PAUSE;
                        configureMediaCodec(false);
                        Log.e(TAG, "WFPPCS-----视频-----视频解码取出异常-------->致命问题，需要重置解码器");
                    }
                } catch (InterruptedException e) {
                    // pause() interrupted the sleep, which cleared the flag: set it again so the run loop ends.
                    interrupt();
                } catch (Exception e) {
                    Log.e(TAG, "WFPPCS-----视频-----视频解码取出异常--------");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void play()
    {
        // Only sets flags; it does not create or start the codec, so configureMediaCodec must
        // already have run for frames to decode.
        if (!isPlay)
        {
            this.isPlay = true;
            state = MediacodecState.START;
        }
    }

    @Override
    public void pause()
    {
        state = MediacodecState.PAUSE;
        isPlay = false;
        // Interrupting ends run through the outer loop's Thread.interrupted check; once run
        // returns, the NEW check in configureMediaCodec no longer starts the thread.
        interrupt();
    }

    /**
     * surface=true also releases the Surface when it is still valid. Each codec step logs its own
     * exception and the next step still runs, and mediaCodec is null afterwards.
     */
    public void release(boolean surface)
    {
        if (surface && this.surface.isValid()) {
            this.surface.release();
        }
        if (mediaCodec != null) {
            try {
                // Flush and stop come before release; on success state moves from STOP to RELEASE.
                mediaCodec.flush();
                mediaCodec.stop();
                state = MediacodecState.STOP;
            } catch (Exception e) {
                Timber.e("WFPPCS-----视频-----清除缓存区或停止解码时发生异常--------");
                e.printStackTrace();
            }
            try {
                mediaCodec.release();
                state = MediacodecState.RELEASE;
            } catch (Exception e) {
                Timber.e("WFPPCS-----视频-----释放已知的解码器出现异常--------");
                e.printStackTrace();
            }
            mediaCodec = null;
        }
    }

    /**
     * 截取帧头部的参数集（0x40/0x42/0x44），直到第一个其他类型的起始码
     */
    private byte[] findByFrameHead(byte[] data, int end) {
        // Worked case: data opens 00 00 00 01 40, with 0x42 and 0x44 units next and 00 00 00 01 26
        // at offset 60; the loop stops at i=60 and the first 60 bytes are returned.
        if (end < 5) {
            return null;
        }
        int i;
        // Starting at 1 skips the frame's own start code at offset 0, and the end-4 bound keeps
        // data[i+4] in range; if no start code of another type is found, the method returns null.
        for (i = 1; i < (end - 4); i++) {
            if (data[i] == 0x00
                    && data[i + 1] == 0x00
                    && data[i + 2] == 0x00
                    && data[i + 3] == 0x01
                    && data[i + 4] != 0x40 && data[i + 4] != 0x42 && data[i + 4] != 0x44
            ) {
                break;
            }
        }
        if (i >= end - 4) {
            return null;
        }
        byte[] array = new byte[i];
        System.arraycopy(data, 0, array, 0, i);
        return array;
    }

    /**
     * 判断是否是录屏视频组起点（关键帧组）
     */
    private boolean isVideoRecordStartFrame(byte[] data) {
        // Byte 4 follows the 4-byte start code; arrays shorter than 5 cannot be classified and
        // return false.
        if (null == data || data.length < 5) {
            return false;
        }
        if (data[4] == 0x40) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是录屏视频IDR帧
     */
    private boolean isVideoRecordIdrFrame(byte[] data) {
        if (null == data || data.length < 5) {
            return false;
        }
        // 0x26 frames are the only other recording start point, and only once csd0 is available to
        // write in front.
        if (data[4] == 0x26) {
            return true;
        }
        return false;
    }

}
