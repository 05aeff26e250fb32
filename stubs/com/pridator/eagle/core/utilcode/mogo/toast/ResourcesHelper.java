// Stand-in for the launcher's resource helper.
package com.pridator.eagle.core.utilcode.mogo.toast;

import android.content.Context;

public class ResourcesHelper {
    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
