package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * Plain stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), a library no registry
 * serves. The library rescales the display density to a design width given in the manifest; the app
 * gives none, so the resources keep the system density here.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
