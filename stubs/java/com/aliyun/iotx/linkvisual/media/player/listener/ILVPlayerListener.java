// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the events of the live player.
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {
    void onError(LVPlayerError error);

    void onPlayerStateChange(LVPlayerState state);

    void onRenderedFirstFrame(int elapsedTimeInMs);

    void onVideoSizeChanged(int width, int height);

    void onSeiInfoUpdate(byte[] buffer, int bufferSize, long timestampUs);

    void onStandardSeiInfoUpdate(byte[] buffer, int bufferSize, long timestampUs);

    void onVideoJitterBufferEmpty();
}
