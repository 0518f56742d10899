// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// how the player decodes.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVDecoderStrategy {
    LV_DECODER_STRATEGY_AUTO, LV_DECODER_STRATEGY_FORCE_HARD, LV_DECODER_STRATEGY_FORCE_SOFT
}
