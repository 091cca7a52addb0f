/*
 * Stores and reads the app's session values as strings in one private preferences file; the
 * constants are the keys that callers pass in.
 */
package com.info.preventiveindore.commonFunction;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {

    /**
     * The file name and the key values are what is stored on the device, so changing either makes
     * values saved under the old one unreachable.
     */
    private static final String PREFS_NAME = "IndorePolice";

    public static final String AttendanceStatus = "AttendanceStatus";
    public static final String CityId = "CityId";
    public static final String CourtId = "CourtId";
    public static final String CourtName = "CourtName";
    public static final String CriminalID = "CriminalID";
    public static final String JsonArraySearchCriminal = "JsonArraySearchCriminal";
    public static final String JsonArraySearchTask = "JsonArraySearchTask";
    public static final String JsonArray_Search = "JsonArray_Search";
    public static final String LoginId = "LoginId";
    public static final String LoginValue = "LoginValue";
    public static final String OfficerId = "OfficerId";
    public static final String PoliceStation = "PoliceStation";
    public static final String PoliceStationIdLOGIN = "PoliceStationIdLOGIN";
    public static final String TrafficOfficerId = "TrafficOfficerId";
    public static final String TrafficOfficerName = "TrafficOfficerName";
    public static final String date_sharedpref = "date_sharedpref";
    public static final String fname = "fname";
    public static final String isEdit = "isEdit";
    public static final String is_mask_available = "is_mask_available";
    public static final String lname = "lname";
    public static final String role = "role";

    public static String getSharedPreference(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key comes back as "", so callers can't tell an unset key from one saved as
        // empty. getString throws ClassCastException if the key holds a non-string value.
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public static void setSharedPreference(Context ctx, String key, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory copy at once, so the next get sees the value, and writes to
        // disk in the background. A null value removes the key.
        prefs.edit().putString(key, value).apply();
    }
}
