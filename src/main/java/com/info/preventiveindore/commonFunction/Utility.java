/*
 * Builds an unshown ProgressDialog with the given message that the back key cannot cancel; callers
 * must show and dismiss it themselves.
 */
package com.info.preventiveindore.commonFunction;

import android.app.ProgressDialog;
import android.content.Context;

public class Utility {
    public static ProgressDialog GetDialog(String message, Context context) {

        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        return progress;
    }
}
