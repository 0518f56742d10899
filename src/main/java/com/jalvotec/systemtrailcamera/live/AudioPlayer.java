/*
 * The format is fixed at construction. init must run before play, and play silently drops data
 * while no track exists. release stops and frees the track so that init can build a new one.
 */
package com.jalvotec.systemtrailcamera.live;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the decoded PCM of the live audio (sample rate, channel and encoding as AudioFormat
 * constants) through a streaming AudioTrack.
 */
public class AudioPlayer {
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private AudioTrack audioTrack;

    public AudioPlayer(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    public void init() {
        // Frees any earlier track first, so calling init twice does not leave a second track
        // playing.
        release();
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                Math.max(bufferSize, 2048), AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    public void play(byte[] data, int offset, int length) {
        if (audioTrack == null || data == null || length <= 0) {
            return;
        }
        // In streaming mode this write blocks until the data is queued to the track.
        audioTrack.write(data, offset, length);
    }

    public void release() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }
}
