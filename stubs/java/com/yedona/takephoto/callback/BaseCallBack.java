// Stand-in for the takephoto library's BaseCallBack (com.yedona.takephoto.callback), which no
// registry serves: the result of a pick, capture or crop, with only the members the app overrides.
package com.yedona.takephoto.callback;

import android.net.Uri;

public abstract class BaseCallBack {

    public abstract void onSuccess(Uri uri);

    /** The request came back cancelled or empty; requestCode names the request. */
    public abstract void onFailure(int requestCode);
}
