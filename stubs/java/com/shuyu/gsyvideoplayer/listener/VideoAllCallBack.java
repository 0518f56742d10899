// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served by a registry): the player's event
// listener type; the stand-in player sends no events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
