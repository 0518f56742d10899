/*
 * Decodes numbered ADTS AAC audio frames and plays the resulting 16-bit PCM through an
 * AudioPlayer, optionally passing each frame taken from the buffer to an MP4Merge. onDataReceived
 * fills a sorted concurrent map that the decode thread in run() drains from the lowest sequence
 * number upward. configureAACMediaCodec must succeed first: it sets isInit, and without that
 * onDataReceived never starts playback. Each pass of run feeds one frame to MediaCodec, pulls at
 * most one decoded buffer and plays it unless muted. pause() interrupts the thread, which ends run
 * and releases the codec and player.
 */
package com.jalvotec.systemtrailcamera.live;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentSkipListMap;

import timber.log.Timber;

/**
 * 音频解码线程
 */
public class NewAACDecodeThread extends DecodeThread {
    private static final String TAG = "AACDecodeThread-->";
    /**
     * Created and started in configureAACMediaCodec, used only by the run thread, and set back to
     * null by release.
     */
    private MediaCodec mediaCodec;

    private AudioPlayer mPlayer;
    private MediaFormat audioMediaFormat;
    /**
     * Volatile so the decode thread sees a value set from another thread; run reads it once per
     * frame into a local so the null check and the use see the same object.
     */
    private volatile MP4Merge mp4Merge; //回放合并

    /**
     * 是否开始播放
     */
    public boolean isPlay = false;

    //是否静音 [true,静音，false非静音]
    public boolean isMute = false;

    /**
     * 解码器是否已经初始化
     */
    private boolean isInit = false;

    /**
     * 当前播放到第几帧
     */
    private int currentFrameIndex = 0;

    /**
     * 未解码的音频帧数据，按序号排列
     */
    ConcurrentSkipListMap<Integer, Object> frameData = new ConcurrentSkipListMap<>();

    private byte[] timeData;

    public void setMp4Merge(MP4Merge mp4Merge) {
        this.mp4Merge = mp4Merge;
    }




    /**
     * Stores one received frame under its sequence number and starts playback once the decoder is
     * ready.
     */
    public void onDataReceived(byte[] data, int seq) {

        // Sequence 0 marks a new stream, so frames still buffered from the previous one are
        // dropped.
        if (seq == 0) {
            frameData.clear();
            isPlay = false;
        }
        // Frames of 8 bytes or fewer are ignored entirely.
        if (data.length>8){
            //去掉末尾8个字节
            byte [] newByte=Arrays.copyOfRange(data,0,data.length-8);
            // A repeated sequence number overwrites the frame already stored under it.
            frameData.put(seq, newByte);
        }


        // Trace: after seq 0 the buffer holds 1 frame and isPlay becomes true, run sees fewer than
        // 2 frames and clears it, then seq 1 sets it again and decoding resumes with 2 frames.
        if (!isPlay) {
            if (isInit) {
                isPlay = true;
            }
        }


    }

    /*
     * 配置AACMediaCodec
     * */
    public void configureAACMediaCodec() {
        try {
            MediaFormat audioMediaFormat = new MediaFormat();
            // Mono 16 kHz AAC-LC with the ADTS flag set, so each input frame carries its own
            // header; csd-0 supplies the codec config bytes explicitly.
            audioMediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);//媒体类型
            audioMediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);//音频信道数
            audioMediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 16000);//采样率
            audioMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 16000 * 3);//比特
            audioMediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, 1);//用来标记AAC是原始数据， 还是ADTS => 16进制 0, 1
            audioMediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);//编码规则
            audioMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{(byte) 0x14, (byte) 0x8}));
            //音频解码器
            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mediaCodec.configure(audioMediaFormat, null, null, 0);
            // Matches the decoder's output: 16 kHz, mono, 16-bit PCM.
            mPlayer = new AudioPlayer(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mPlayer.init();
            if (mediaCodec == null) {
                return;
            }
            if (mPlayer == null) {
                return;
            }
            mediaCodec.start();
            // Set only after start(); if creating the decoder throws, isInit stays false and
            // onDataReceived never enables playback.
            isInit = true;
            Log.e(TAG, "WFPPCS----音频---创建解码器---成功--------");
        } catch (IOException e) {
            Log.e(TAG, "WFPPCS----音频---创建解码器---失败--------");
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        Timber.d(TAG + "----------AAC解码开始--------: ");
        // Reused on every pass; dequeueOutputBuffer fills in the size of the decoded data.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] audioBuffer;
        // Last frame handed to mp4Merge, so the same array is not added twice.
        byte[] recordedBuffer = null;
        // While isPlay is false this outer loop keeps polling; only an interrupt ends it.
        while (!interrupted()) {
            while (isPlay) {
                //缓存不足两帧时暂停播放
                if (frameData.size() < 2) {
                    isPlay = false;
                    break;
                }
                // Smallest key in the map, or null if the map emptied after the size check.
                Integer firstKey = frameData.ceilingKey(Integer.MIN_VALUE);
                if (firstKey == null) {
                    isPlay = false;
                    break;
                }
                currentFrameIndex = firstKey;
                audioBuffer = (byte[]) frameData.remove(currentFrameIndex);
                if (audioBuffer == null) {
                    isPlay = false;
                    break;
                }

                MP4Merge mp4Merge = this.mp4Merge;
                if (mp4Merge != null) {
                    // Frames are forwarded for merging only once the merger reports its video has
                    // started.
                    if (mp4Merge.isVideoStarted() && audioBuffer != recordedBuffer) {
                        mp4Merge.addAudioData(audioBuffer);
                        recordedBuffer = audioBuffer;
                    }
                }
                // 软丢帧
                while (frameData.size() > 10 && isPlay) {
                    currentFrameIndex = frameData.firstKey();
                    audioBuffer = (byte[]) frameData.remove(currentFrameIndex);
                    Log.e(TAG, "音频------开始丢音频帧--->"+frameData.size());
                }
                try {
                    // The timeout is in microseconds, so this waits up to 5 ms for a free input
                    // buffer.
                    int inIndex = mediaCodec.dequeueInputBuffer(5000); //取出解码器输入数据索引
                    if (inIndex >= 0) {
                        //拿到mediaCodec解码器输入数据缓冲区
                        ByteBuffer buffer = mediaCodec.getInputBuffer(inIndex);
                        // Resets position and limit so the frame is written from the start of the
                        // buffer.
                        buffer.clear();
                        //将音频数据压入到解码器
                        buffer.put(audioBuffer, 0, audioBuffer.length);
                        //将音频数据帧存入解码器
                        mediaCodec.queueInputBuffer(inIndex, 0, audioBuffer.length, 0, 0);
                    } else {
                        // Put back under its own key; it is lower than every remaining key, so it
                        // is the first frame taken on the next pass.
                        frameData.put(currentFrameIndex, audioBuffer);
                        Log.e(TAG, "音频------没有可用输入帧队列   保留数据-----");
                    }
                } catch (Exception e) {
                    // Codec errors are only logged, and the loop moves on to the next frame.
                    e.printStackTrace();
                }
                try {
                    //尝试从mediaCodec解码器中取出解码后的数据
                    int outIndex = mediaCodec.dequeueOutputBuffer(info, 5000);
                    if (outIndex >= 0) {
                        //拿到输出数据缓冲区后取出数据并播放出来
                        ByteBuffer outputBuffers = mediaCodec.getOutputBuffer(outIndex);

                        //解码后的pcm数据
                        byte[] ba = new byte[info.size];
                        outputBuffers.get(ba);
                        outputBuffers.clear();
                        // When muted, the frame is still decoded and released, so the buffer keeps
                        // draining and playback stays in step.
                        if (!isMute) {
                           mPlayer.play(ba, 0, info.size);
                        }
                        // Returns the buffer to the codec; without this the codec runs out of
                        // output buffers.
                        mediaCodec.releaseOutputBuffer(outIndex, false); //释出缓冲区
                    } else {
                        // Negative values include the codec's try-again and format-change codes,
                        // which are only logged here.
                        Log.e(TAG, "音频------取出没有可用帧队列-----:" + outIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on the decode thread after the interrupt, so the codec is torn down by the thread
        // that used it.
        release();
    }

    @Override
    public void play() {
        // Playback still stops again at once if fewer than 2 frames are buffered.
        isPlay = true;
    }

    @Override
    public void pause() {
        isPlay = false;
        // The interrupt ends run and releases the codec and player, so after this, play() on this
        // thread only sets the flag.
        this.interrupt();
    }

    public void release() {
        if (mediaCodec != null) {
            // flush and stop share one try, separate from release, so release is still attempted
            // if either throws.
            try {
                mediaCodec.flush();
                mediaCodec.stop();
            } catch (Exception e) {
                Timber.e("WFPPCS-----音频-----清除缓冲区或停止解码时发生异常--------");
                e.printStackTrace();
            }
            try {
                mediaCodec.release();
            } catch (Exception e) {
                Timber.e("WFPPCS-----音频-----释放已知的解码器出现异常--------");
                e.printStackTrace();
            }
            mediaCodec = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
