// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by a registry): the library's single
// shared player. Here it keeps the players that were started and pauses, resumes or releases them.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    /**
     * Several players are kept and paused together; the library's single shared player plays one
     * video at a time.
     */
    private static final List<StandardGSYVideoPlayer> PLAYING = new ArrayList<>();

    public static void playing(StandardGSYVideoPlayer player) {
        if (!PLAYING.contains(player)) {
            PLAYING.add(player);
        }
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer player : PLAYING) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer player : PLAYING) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYING)) {
            player.release();
        }
        PLAYING.clear();
    }

    /** Leaves a player's full window if one is open; the stand-in player never opens one. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
