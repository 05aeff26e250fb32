// Stand-in for the launcher's dialog builder: builds an Android AlertDialog.
package com.pridator.module.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class WMDialog {
    public static class Builder {
        private final AlertDialog.Builder mBuilder;

        public Builder(Activity activity) {
            mBuilder = new AlertDialog.Builder(activity);
        }

        public Builder setOkButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setCancelButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setContent(String content) {
            mBuilder.setMessage(content);
            return this;
        }

        public AlertDialog build() {
            return mBuilder.create();
        }
    }
}
