// Stand-in for the launcher's per-request options (the caller's context).
package com.pridator.eagle.core.network;

import android.content.Context;

public class RequestOptions {
    final Context context;

    private RequestOptions(Context context) {
        this.context = context;
    }

    public static RequestOptions create(Context context) {
        return new RequestOptions(context);
    }
}
