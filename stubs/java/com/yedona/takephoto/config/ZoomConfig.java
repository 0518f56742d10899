// Stand-in for the takephoto library's ZoomConfig (com.yedona.takephoto.config), which no registry
// serves: the crop's aspect, output size and output file.
package com.yedona.takephoto.config;

public class ZoomConfig {
    final int aspectX, aspectY, outputX, outputY;
    final String outputPath;

    ZoomConfig(int aspectX, int aspectY, int outputX, int outputY, String outputPath) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        this.outputPath = outputPath;
    }

    public int getAspectX() { return aspectX; }

    public int getAspectY() { return aspectY; }

    public int getOutputX() { return outputX; }

    public int getOutputY() { return outputY; }

    public String getOutputPath() { return outputPath; }
}
