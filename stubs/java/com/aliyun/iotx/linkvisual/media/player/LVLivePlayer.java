// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the live player of a camera's stream. No camera streams here: start() with a data source goes
// through buffering to ready and reports a first frame of a plain grey picture; a snapshot is
// that picture; a recording writes an empty file at the given path. Events come on the main thread.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;

import java.io.File;
import java.io.IOException;

public class LVLivePlayer {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ILVPlayerListener listener;
    private LVPlayerState state = LVPlayerState.STATE_IDLE;
    private String iotId;
    private File recording;
    private boolean released;

    public LVLivePlayer(Context context) {
    }

    /**
     * The view is ignored and nothing is ever drawn into it, while the SDK renders the stream
     * there.
     */
    public void setTextureView(ZoomableTextureView view) {
    }

    /**
     * This setter and the next three ignore their argument, so they change nothing here; the SDK
     * applies them to how the stream is buffered, decoded, scaled and reconnected.
     */
    public void setBufferedFrameCount(int count) {
    }

    public void setDecoderStrategy(LVDecoderStrategy strategy) {
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
    }

    public void setReconnectCount(int count) {
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        this.listener = listener;
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType, int timeoutInSec) {
        this.iotId = iotId;
    }

    public int getStreamConnectType() {
        return 0;
    }

    public void start() {
        if (released) {
            return;
        }
        if (iotId == null || iotId.isEmpty()) {
            final LVPlayerError error = new LVPlayerError(LVPlayerError.SOURCE_ERROR, 0, "no data source");
            main.post(() -> {
                if (listener != null) {
                    listener.onError(error);
                }
            });
            return;
        }
        final long startedAt = System.currentTimeMillis();
        moveTo(LVPlayerState.STATE_BUFFERING);
        main.post(() -> {
            if (state != LVPlayerState.STATE_BUFFERING) {
                return;
            }
            moveTo(LVPlayerState.STATE_READY);
            if (listener != null) {
                listener.onVideoSizeChanged(WIDTH, HEIGHT);
                listener.onRenderedFirstFrame((int) (System.currentTimeMillis() - startedAt));
            }
        });
    }

    public void stop() {
        stopRecordingContent();
        if (state != LVPlayerState.STATE_IDLE) {
            moveTo(LVPlayerState.STATE_IDLE);
        }
    }

    public void reset() {
        stopRecordingContent();
        iotId = null;
        state = LVPlayerState.STATE_IDLE;
    }

    public void release() {
        reset();
        released = true;
        listener = null;
    }

    /** The picture shown now, or null before the first frame. */
    public Bitmap snapShot() {
        if (state != LVPlayerState.STATE_READY) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    public LVPlayerCode startRecordingContent(String path) {
        if (state != LVPlayerState.STATE_READY || recording != null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        if (path == null || path.isEmpty()) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_PARAMETER;
        }
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                return LVPlayerCode.LV_PLAYER_ERROR_IO;
            }
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
        recording = file;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public LVPlayerCode stopRecordingContent() {
        if (recording == null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        recording = null;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    private void moveTo(LVPlayerState next) {
        state = next;
        main.post(() -> {
            if (listener != null) {
                listener.onPlayerStateChange(next);
            }
        });
    }
}
