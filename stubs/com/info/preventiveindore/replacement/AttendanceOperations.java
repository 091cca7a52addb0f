/*
 * Part of the services replacement (see ServicesReplacement): the operations for attendance, duty chart, units.
 * Each request is one JSON text in a single named value, as the app sends it; each reply is JSON text.
 * - MarkAttendance (TrafficPointAttendanceMdl): the officer (OfficerId or TrafficOfficerId) punches in
 *   ("enter") or out ("leave") at a duty point, found by its QRCode, or without one by the nearest point
 *   to Latitude/Longitude. The officer must be on that point's roster and within RadiusMetres of it.
 *   Refusals follow the app's contract: Result "True" with a Msg naming the location or the point.
 * - GetEmployeeAttendance (EmployeeAttendanceMdl: OfficerId, FromDate, ToDate): the punches marked here.
 * - GetUnit (Type): the units. GetDutyChart (DutyChartSearchMdl): the standing daily roster of
 *   services-data.json for each date from AssignFromDateTime to AssignToDateTime, filtered.
 * Dates in requests are MM/dd/yyyy (or M/d/yyyy); dates in replies are dd/MM/yyyy hh:mm:ss a.
 */
package com.info.preventiveindore.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AttendanceOperations {

    private static final String REPLY_DATE = "dd/MM/yyyy";
    private static final String REPLY_TIME = "dd/MM/yyyy hh:mm:ss a";

    /** The punches marked through this replacement, oldest first. */
    private final List<JsonObject> punches = new ArrayList<>();
    private final ServicesReplacement s;

    private AttendanceOperations(ServicesReplacement s) {
        this.s = s;
    }

    static void register(ServicesReplacement s) {
        final AttendanceOperations a = new AttendanceOperations(s);
        s.soap("MarkAttendance", values -> a.mark(model(values, "TrafficPointAttendanceMdl")));
        s.soap("GetEmployeeAttendance", values -> a.employeeAttendance(model(values, "EmployeeAttendanceMdl")));
        s.soap("GetUnit", values -> a.units(ServicesReplacement.value(values, "Type")));
        s.soap("GetDutyChart", values -> a.dutyChart(model(values, "DutyChartSearchMdl")));
    }

    private static JsonObject model(Map<String, String> values, String name) {
        String text = ServicesReplacement.value(values, name);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String reply(String result, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Msg", msg);
        return o.toString();
    }

    private synchronized String mark(JsonObject m) {
        String officerId = text(m, "OfficerId").isEmpty() ? text(m, "TrafficOfficerId") : text(m, "OfficerId");
        JsonObject officer = officer(officerId);
        if (officer == null) {
            return reply("False", "Officer not found");
        }
        double lat = number(text(m, "Latitude"));
        double lng = number(text(m, "Longitude"));
        if (lat == 0.0 && lng == 0.0) {
            return reply("True", "Your location is not available, please turn on location (GPS)");
        }
        String qrCode = text(m, "QRCode");
        JsonObject point = null;
        for (JsonElement e : s.rows("attendance", "DutyPoint").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (qrCode.isEmpty() ? point == null || metres(p, lat, lng) < metres(point, lat, lng) : text(p, "QRCode").equals(qrCode)) {
                point = p;
            }
        }
        if (point == null || !onRoster(officerId, text(point, "TrafficDutyPointId"))) {
            return reply("True", "You are not able to mark attendance on this point");
        }
        if (metres(point, lat, lng) > s.rows("attendance", "RadiusMetres").getAsDouble()) {
            return reply("True", "You are not at the duty point location");
        }
        String now = new SimpleDateFormat(REPLY_TIME, Locale.ENGLISH).format(new Date());
        String mobileTime = mobileTime(text(m, "AttendanceMobileDateTime"), now);
        if (text(m, "AttendanceStatus").equalsIgnoreCase("leave")) {
            for (int i = punches.size() - 1; i >= 0; i--) {
                JsonObject punch = punches.get(i);
                if (text(punch, "OfficerId").equals(officerId) && text(punch, "AttMTimeLeave").isEmpty()) {
                    punch.addProperty("AttLatLeave", String.valueOf(lat));
                    punch.addProperty("AttLongLeave", String.valueOf(lng));
                    punch.addProperty("AttMTimeLeave", mobileTime);
                    punch.addProperty("AttSTimeLeave", now);
                    return reply("True", "Attendance unmarked successfully");
                }
            }
            return reply("False", "Please punch in first");
        }
        JsonObject detail = officerDetail(officerId);
        JsonObject punch = new JsonObject();
        punch.addProperty("OfficerId", officerId);
        punch.addProperty("OfficerName", text(officer, "FirstName") + " " + text(officer, "LastName"));
        punch.addProperty("OfficerMobileNo", text(detail, "OfficerMobileNo"));
        punch.addProperty("Designation", text(detail, "Designation"));
        punch.addProperty("TrafficDutyPoint", text(point, "TrafficDutyPoint"));
        punch.addProperty("TrafficHelpLineNo", text(point, "TrafficHelpLineNo"));
        punch.addProperty("PoliceControlRoomNo", text(point, "PoliceControlRoomNo"));
        punch.addProperty("AttLatEnter", String.valueOf(lat));
        punch.addProperty("AttLongEnter", String.valueOf(lng));
        punch.addProperty("AttMTimeEnter", mobileTime);
        punch.addProperty("AttSTimeEnter", now);
        punch.addProperty("AttLatLeave", "");
        punch.addProperty("AttLongLeave", "");
        punch.addProperty("AttMTimeLeave", "");
        punch.addProperty("AttSTimeLeave", "");
        punches.add(punch);
        return reply("True", "Attendance marked successfully");
    }

    private synchronized String employeeAttendance(JsonObject m) {
        Date from = date(text(m, "FromDate"));
        Date to = date(text(m, "ToDate"));
        JsonArray rows = new JsonArray();
        for (JsonObject punch : punches) {
            Date day = date(text(punch, "AttMTimeEnter"), REPLY_DATE);
            if (ServicesReplacement.same(text(m, "OfficerId"), text(punch, "OfficerId"))
                    && (from == null || !day.before(from)) && (to == null || !day.after(to))) {
                rows.add(punch);
            }
        }
        if (rows.size() == 0) {
            return reply("False", "No Record Found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Result", "True");
        o.add("EmployeeAttendance", rows);
        return o.toString();
    }

    private String units(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "True");
        o.add("Unit", s.rows("attendance", "Unit"));
        return o.toString();
    }

    private String dutyChart(JsonObject m) {
        Date from = date(text(m, "AssignFromDateTime"));
        Date to = date(text(m, "AssignToDateTime"));
        from = from == null ? today() : from;
        to = to == null ? from : to;
        JsonArray rows = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        for (int n = 0; !day.getTime().after(to) && n < 31; n++, day.add(Calendar.DATE, 1)) {
            String date = new SimpleDateFormat(REPLY_DATE, Locale.ENGLISH).format(day.getTime());
            for (JsonElement e : s.rows("attendance", "Duty").getAsJsonArray()) {
                JsonObject duty = e.getAsJsonObject();
                JsonObject point = point(text(duty, "TrafficDutyPointId"));
                if (ServicesReplacement.same(text(m, "TrafficDutyPointId"), text(duty, "TrafficDutyPointId"))
                        && ServicesReplacement.same(text(m, "OfficerId"), text(duty, "OfficerId"))
                        && ServicesReplacement.same(text(m, "ShiftId"), text(duty, "ShiftId"))
                        && ServicesReplacement.same(text(m, "Unit"), unitName(text(point, "UnitId")))) {
                    JsonObject officer = officer(text(duty, "OfficerId"));
                    JsonObject detail = officerDetail(text(duty, "OfficerId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("EmpCode", text(detail, "EmpCode"));
                    row.addProperty("OfficerName", text(officer, "FirstName") + " " + text(officer, "LastName"));
                    row.addProperty("OfficerMobileNo", text(detail, "OfficerMobileNo"));
                    row.addProperty("Designation", text(detail, "Designation"));
                    row.addProperty("TrafficDutyPoint", text(point, "TrafficDutyPoint"));
                    row.addProperty("AssignFromDateTime", date + " " + text(duty, "FromTime"));
                    row.addProperty("AssignToDateTime", date + " " + text(duty, "ToTime"));
                    row.addProperty("TrafficHelpLineNo", text(point, "TrafficHelpLineNo"));
                    row.addProperty("Shift", text(duty, "Shift"));
                    row.addProperty("PoliceControlRoomNo", text(point, "PoliceControlRoomNo"));
                    rows.add(row);
                }
            }
        }
        if (rows.size() == 0) {
            return reply("False", "No Record Found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Result", "True");
        o.add("DutyChart", rows);
        return o.toString();
    }

    private JsonObject officer(String officerId) {
        for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
            if (!officerId.isEmpty() && text(e.getAsJsonObject(), "OfficerId").equals(officerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject officerDetail(String officerId) {
        return find("OfficerDetail", "OfficerId", officerId);
    }

    private JsonObject point(String pointId) {
        return find("DutyPoint", "TrafficDutyPointId", pointId);
    }

    private String unitName(String unitId) {
        return text(find("Unit", "UnitId", unitId), "Unit");
    }

    private JsonObject find(String rows, String key, String value) {
        for (JsonElement e : s.rows("attendance", rows).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private boolean onRoster(String officerId, String pointId) {
        for (JsonElement e : s.rows("attendance", "Duty").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "OfficerId").equals(officerId) && text(e.getAsJsonObject(), "TrafficDutyPointId").equals(pointId)) {
                return true;
            }
        }
        return false;
    }

    /** Distance in metres between a duty point and a location (haversine). */
    private static double metres(JsonObject point, double lat, double lng) {
        double dLat = Math.toRadians(point.get("Latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(point.get("Longitude").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(point.get("Latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double number(String value) {
        try {
            return value.isEmpty() ? 0.0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** The device's time as the app sent it (MM/dd/yyyy HH:mm:ss, possibly with a marker), in reply form. */
    private static String mobileTime(String sent, String otherwise) {
        Date d = date(sent, "MM/dd/yyyy HH:mm:ss");
        return d == null ? otherwise : new SimpleDateFormat(REPLY_TIME, Locale.ENGLISH).format(d);
    }

    private static Date date(String value) {
        return date(value, "MM/dd/yyyy");
    }

    private static Date date(String value, String pattern) {
        try {
            return value.isEmpty() ? null : new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date today() {
        return date(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date()));
    }
}
