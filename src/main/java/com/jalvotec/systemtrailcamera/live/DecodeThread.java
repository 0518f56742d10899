/*
 * Base decoding thread; subclasses override run and supply play and pause controls.
 */
package com.jalvotec.systemtrailcamera.live;

/**
 * 解码器
 */
public abstract class DecodeThread extends Thread
{
    @Override
    public void run()
    {
        super.run();
    }

    public abstract void play();

    public abstract void pause();
}
