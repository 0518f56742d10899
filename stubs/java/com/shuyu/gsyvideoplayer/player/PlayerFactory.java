// Stand-in for GSYVideoPlayer's PlayerFactory (not served by a registry): remembers which
// playback engine the app chose; the stand-in player plays nothing with it.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
