/*
 * Static helpers shared by the screens: message dialogs and toasts, network and GPS checks, checks
 * for empty server values, and naming and saving JPEG photos. CreateImageName and getFileLocation
 * work as a pair: a name from the first becomes a file under the app's Pictures folder through the
 * second, and saveBitmap writes to that file.
 */
package com.info.preventiveindore.commonFunction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.info.preventiveindore.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonFunction {

    /**
     * Process-wide counter appended to image names; it is read and changed only inside the
     * synchronized CreateImageName.
     */
    private static int imageCounter = 0;

    // true when the value cannot be shown: null, blank, the text "null" or an empty .NET value
    public static boolean checkStringValidity(String value) {
        if (value == null) {
            return true;
        }
        // The value is trimmed first, so "  NULL " counts as empty and returns true, while "0"
        // returns false.
        String s = value.trim();
        return s.isEmpty() || s.equalsIgnoreCase("null") || s.equalsIgnoreCase("anyType{}");
    }

    public static void AboutBox(String msg, Context ctx) {
        showDialog(ctx.getString(R.string.app_name), msg, ctx, false);
    }

    public static void AlertBox(String msg, Context ctx) {
        showDialog("Alert", msg, ctx, false);
    }

    public static void AlertBoxWithFinishActivity(String msg, Context ctx) {
        showDialog("Alert", msg, ctx, true);
    }

    private static void showDialog(String title, String msg, final Context ctx, final boolean finish) {
        // Nothing is shown for an activity that is already finishing, since its window is going
        // away.
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(msg);
        // A finishing dialog can't be cancelled with back or an outside tap, so OK is the only way
        // out, and OK finishes the activity when ctx is one. For any other context the flag only
        // blocks cancelling.
        builder.setCancelable(!finish);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish && ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
            }
        });
        builder.show();
    }

    public static void showMessage(String msg, Context ctx) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean haveInternet(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting also gives
        // false.
        return info != null && info.isConnected();
    }

    public static boolean CheckGpsStatus(Context ctx) {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so with location on in network-only mode this returns
        // false.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isSdPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static synchronized String CreateImageName() {
        // Two names made in the same millisecond differ only by the counter suffix, e.g. ..._1.jpg
        // and ..._2.jpg. The counter restarts at 0 with the process.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        imageCounter++;
        return "IMG_" + time + "_" + imageCounter + ".jpg";
    }

    public static File getFileLocation(Context ctx, String fileName) {
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable. The fallback is a
        // Pictures folder in internal storage, so the same name can map to two places depending on
        // storage state.
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            // Only the folder is created here; the caller or the camera writes the file itself.
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public static void saveBitmap(Bitmap bitmap, Context ctx, String fileName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFileLocation(ctx, fileName));
            // Quality 100 keeps the most detail. An IOException is only logged, so the caller
            // can't tell a failed save from a good one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e("saveBitmap", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("saveBitmap", e.toString());
                }
            }
        }
    }
}
