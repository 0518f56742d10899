/*
 * Java bindings to the native mnncore library that load a model, colorize an image file into an
 * output path, and release the model.
 */
package com.module.ainightimage;

public class MnnImageColorize {
    static {
        System.loadLibrary("mnncore");
    }


    public native double colorizeImage(String input_path, String output_path);

    public native double colorizeImage(String input_path, String output_path, String model_path);


    public native boolean initModel(String model_path);

    public native void releaseModel();

}
