// Stand-in for the launcher's tip toast: a short Android toast shown on the main thread.
package com.pridator.eagle.core.utilcode.mogo.toast;

import android.widget.Toast;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.eagle.core.utilcode.util.UiThreadHandler;

public class TipToast {
    public static void shortTip(String msg) {
        UiThreadHandler.postDelayed(() -> Toast.makeText(AbsMogoApplication.getApp(), msg,
                Toast.LENGTH_SHORT).show(), 0);
    }
}
