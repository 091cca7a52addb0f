package com.info.preventiveindore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.info.preventiveindore.activity.LoginActivity;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.replacement.ServicesReplacement;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Starts the services replacement in the test JVM, points UrlUtil at it, and logs users in. */
public final class TestServices {

    /**
     * Set by start() and read by login() and stop(). It is never reset to null, so it keeps the
     * last server after stop().
     */
    public static ServicesReplacement server;

    private TestServices() {
    }

    /**
     * Must run before any screen or login() call, because every UrlUtil endpoint is redirected
     * here.
     */
    public static ServicesReplacement start() throws Exception {
        // Library singletons outlive a test: FileProvider's roots (each test has its own files folder)
        // and the Snackbar queue (a long snackbar of an earlier test would hold back the next one).
        clearStatic(androidx.core.content.FileProvider.class, "sCache");
        clearSnackbars();
        server = new ServicesReplacement(0);
        String url = server.url();
        // UrlUtil fields are static, so every screen's calls go to this one server. Each field
        // keeps the path and the "?op=" or "?WSDL" suffix that its callers expect.
        UrlUtil.URL = url + "criminalwebservice.asmx?op=";
        UrlUtil.URL1 = url + "alphabeticwebservice.asmx?WSDL";
        UrlUtil.URL_DCM = url + "DCMWebService.asmx?WSDL";
        UrlUtil.URL_DSR = url + "dcmwebservice.asmx?op=";
        UrlUtil.URL_ATTANDANCE = url + "trafficattendancewebservice.asmx?op=";
        UrlUtil.UPLOAD_CRIMINAL_IMAGE = url + "UploadCriminalImage.ashx";
        UrlUtil.FACTS_API_URL = UrlUtil.FACTS_API_URL_DSR = UrlUtil.FACTS_API_URL_CRIME = url + "Facts_Api/Api2.php?apicall=";
        UrlUtil.IMAGE_URL = UrlUtil.IMAGE_URL1 = UrlUtil.IMAGE_URL2 = url + "CriminalImage/";
        return server;
    }

    /** Forgets the snackbars shown so far, so that the next one shows at once. */
    public static void clearSnackbars() throws Exception {
        // Class.forName throws ClassNotFoundException if the class is absent, so start() then
        // fails before any server is created.
        clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
    }

    /**
     * A Map field is emptied in place and keeps its object; any other field is set to null.
     * getDeclaredField throws NoSuchFieldException if the field name does not exist.
     */
    private static void clearStatic(Class<?> owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        if (field.get(null) instanceof java.util.Map) {
            ((java.util.Map<?, ?>) field.get(null)).clear();
        } else {
            field.set(null, null);
        }
    }

    /**
     * Null check lets a tearDown run after start() failed before assigning server.
     */
    public static void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Logs the officer with this user name in through GetLogin, as LoginActivity does. */
    public static void login(Context context, String userName) throws Exception {
        // Stays empty if no Officer row has this user name; with duplicate names, the last
        // matching row's password wins.
        String password = "";
        for (JsonElement e : server.rows("common", "Officer").getAsJsonArray()) {
            if (e.getAsJsonObject().get("UserName").getAsString().equals(userName)) {
                password = e.getAsJsonObject().get("Password").getAsString();
            }
        }
        String reply = call(UrlUtil.METHOD_NAME_GET_LOGIN, "UserName", userName, "Password", password);
        // getJSONArray throws JSONException when the reply has no "Login" array, and
        // getJSONObject(0) throws when that array is empty.
        LoginActivity.saveLogin(context, new JSONObject(reply).getJSONArray("Login").getJSONObject(0));
    }

    /** One SOAP call to the criminal service, as the screens make it; name/value pairs. */
    public static String call(String operation, String... values) throws Exception {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, operation);
        // Arguments are read as name/value pairs, e.g. ("UserName", "a", "Password", "b") adds two
        // properties. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < values.length; i += 2) {
            PropertyInfo p = new PropertyInfo();
            p.setName(values[i]);
            p.setValue(values[i + 1]);
            request.addProperty(p);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // ksoap2's .NET mode, matching the .asmx services.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // The SOAPAction header is namespace followed by operation name.
        new HttpTransportSE(UrlUtil.URL).call(UrlUtil.NAMESPACE + operation, envelope);
        return envelope.getResponse().toString();
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms for at most 15 s. Idling the paused main looper each round runs
        // callbacks posted by background threads before the condition is checked.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Clicks the view while the criminal service can't be reached, until the condition holds; then points back. */
    public static void clickOffline(View view, Callable<Boolean> condition) throws Exception {
        String url = UrlUtil.URL;
        // Only the criminal service is redirected, to a loopback port nothing is expected to
        // answer on; other UrlUtil endpoints still reach the server.
        UrlUtil.URL = "http://127.0.0.1:1/criminalwebservice.asmx?op=";
        try {
            view.performClick();
            waitFor(condition);
        } finally {
            // Restored in finally, so a timed-out wait does not leave later tests offline.
            UrlUtil.URL = url;
        }
    }

    /**
     * Taps a picker field under root and, once a showing list dialog has the row that shows this text, taps that row
     * (while a loaded list lacks it, taps the field again).
     */
    public static void pick(View root, int field, String entry) throws Exception {
        root.findViewById(field).performClick();
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ShadowDialog.getLatestDialog can return a dialog already dismissed, so only a
            // showing one counts.
            ListView list = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.spinneritemlist) : null;
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // Each row must be a TextView; its text is compared trimmed. getView with a null
                // convertView builds a fresh row on every poll.
                if (entry.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString().trim())) {
                    shadowOf(list).performItemClick(i);
                    return true;
                }
            }
            if (list != null) {
                // Closing and reopening the picker makes the field load its list again.
                dialog.dismiss();
                root.findViewById(field).performClick();
            }
            return false;
        });
    }
}
