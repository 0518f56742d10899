// Stand-in for ezy.arch.router.Request (the ezy.arch router library, not served by any registry):
// one navigation request, with the members the project's RouteInterceptor reads.
package ezy.arch.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Request {
    public final Context context;
    public final Uri uri;
    public final Intent intent = new Intent();
    public final Bundle extras = new Bundle();
    public Bundle options;
    public int requestCode = -1;
    public int enterAnim;
    public int exitAnim;

    public Request(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
