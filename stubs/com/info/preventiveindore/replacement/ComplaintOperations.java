/*
 * Part of the services replacement (see ServicesReplacement): the operations for complaints. The
 * complaints and their comments live in this instance's store, seeded from services-data.json
 * ("complaints"."Complaint"); every list, count and search is computed from it. A complaint stored as
 * "Due" whose end date (ComplaintDurationDate, or ComplaintDate + ComplaintDurationDays) has passed
 * counts as "OverDue". Dates arrive as M/d/yyyy; rows also carry them as dd/MM/yyyy (the "...1" keys).
 * The police stations (GetPoliceStation) and the officer picker (GetComplaintOfficer) these screens also
 * call are answered by CriminalSearchOperations and TaskOperations.
 */
package com.info.preventiveindore.replacement;

import static com.info.preventiveindore.replacement.ServicesReplacement.like;
import static com.info.preventiveindore.replacement.ServicesReplacement.list;
import static com.info.preventiveindore.replacement.ServicesReplacement.officerName;
import static com.info.preventiveindore.replacement.ServicesReplacement.same;
import static com.info.preventiveindore.replacement.ServicesReplacement.text;
import static com.info.preventiveindore.replacement.ServicesReplacement.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ComplaintOperations {

    private static final List<String> STATUSES = Arrays.asList("Action Completed", "Action Taken", "Due", "OverDue");

    private final ServicesReplacement s;
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private int lastId;

    private ComplaintOperations(ServicesReplacement s) {
        this.s = s;
        for (JsonElement e : s.rows("complaints", "Complaint").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            lastId = Math.max(lastId, row.get("ComplaintId").getAsInt());
            complaints.add(row);
        }
    }

    static void register(ServicesReplacement s) {
        final ComplaintOperations o = new ComplaintOperations(s);
        s.soap("GetComplaintType", values -> list("ComplaintType", s.rows("complaints", "ComplaintType").getAsJsonArray()));
        s.soap("AddComplaint", o::add);
        s.soap("GetComplaintDetailByJson", values -> o.search(value(values, "SearchComplaintJson")));
        s.soap("GetMobileDynamicDashboard", values -> o.dashboard(value(values, "city_id"), value(values, "AssignToOfficerId")));
        s.soap("GetDynamicDashboardComplaintDetail", values ->
                o.byStatus(value(values, "city_id"), value(values, "Status"), value(values, "AssignToOfficerId")));
        s.soap("UpdateComplaintStatus", values -> o.updateStatus(value(values, "ComplaintId"), value(values, "Status")));
        s.soap("DeleteComplaint", values -> o.delete(value(values, "ComplaintId")));
        s.soap("GetComplaintComment", values -> o.comments(value(values, "ComplaintId")));
        s.soap("AddComplaintComment", o::addComment);
        s.soap("AddComplaintCommentWithPhoto", o::addComment);
        s.soap("GetOfficerWiseCompCount", values -> o.officerCounts(value(values, "cityid")));
    }

    private static String result(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", ok ? "True" : "False");
        reply.addProperty("Message", message);
        return reply.toString();
    }

    private JsonObject find(String module, String table, String idKey, String id) {
        for (JsonElement e : s.rows(module, table).getAsJsonArray()) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized JsonObject complaint(String id) {
        for (JsonObject c : complaints) {
            if (c.get("ComplaintId").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** AddComplaint: ComplaintId "0" adds, another id updates that complaint. */
    private synchronized String add(Map<String, String> v) {
        String id = value(v, "ComplaintId");
        JsonObject c = id.isEmpty() || id.equals("0") ? new JsonObject() : complaint(id);
        if (c == null || value(v, "Complainant").isEmpty()) {
            return result(false, "Complaint not saved");
        }
        if (!c.has("ComplaintId")) {
            c.addProperty("ComplaintId", ++lastId);
            c.addProperty("CreatedDate", format("M/d/yyyy", new Date()));
            complaints.add(c);
        }
        JsonObject station = find("common", "PoliceStation", "policestationid", value(v, "PoliceStationId"));
        JsonObject officer = find("common", "Officer", "OfficerId", value(v, "AssignToOfficerId"));
        JsonObject type = find("complaints", "ComplaintType", "ComplaintTypeId", value(v, "ComplaintTypeId"));
        c.addProperty("PoliceStationId", number(value(v, "PoliceStationId")));
        c.addProperty("PoliceStation", station == null ? "" : station.get("policestation").getAsString());
        c.addProperty("AssignToOfficerId", number(value(v, "AssignToOfficerId")));
        c.addProperty("OfficerName", officer == null ? "" : officerName(officer));
        c.addProperty("ComplaintTypeId", number(value(v, "ComplaintTypeId")));
        c.addProperty("ComplaintType", type == null ? "" : type.get("ComplaintType").getAsString());
        c.addProperty("city_id", number(value(v, "city_id")));
        for (String key : new String[]{"ComplaintTitle", "Complainant", "Criminal", "ComplaintDate", "ComplaintDurationDays",
                "ComplaintImages", "ComplainantMobileNo", "ComplaintDurationDate"}) {
            c.addProperty(key, value(v, key));
        }
        if (!c.has("Status")) { // an edit keeps the status; UpdateComplaintStatus changes it
            c.addProperty("Status", value(v, "Status").isEmpty() ? "Due" : value(v, "Status"));
        }
        String number = value(v, "ComplaintNo");
        c.addProperty("ComplaintNo", number.isEmpty() ? String.format(Locale.US, "CMP-%06d", c.get("ComplaintId").getAsInt()) : number);
        c.addProperty("LastUpdatedDate", format("M/d/yyyy", new Date()));
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", "True");
        reply.addProperty("ComplaintId", c.get("ComplaintId").getAsInt());
        return reply.toString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Date date(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new SimpleDateFormat("M/d/yyyy", Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The end date: the one given, else the complaint date plus the investigation days. */
    private static Date endDate(JsonObject c) {
        Date end = date(c.get("ComplaintDurationDate").getAsString());
        Date start = date(c.get("ComplaintDate").getAsString());
        if (end == null && start != null && number(c.get("ComplaintDurationDays").getAsString()) > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(start);
            cal.add(Calendar.DATE, number(c.get("ComplaintDurationDays").getAsString()));
            end = cal.getTime();
        }
        return end;
    }

    private static String status(JsonObject c) {
        String status = c.get("Status").getAsString();
        Date end = endDate(c);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return status.equalsIgnoreCase("Due") && end != null && end.before(today.getTime()) ? "OverDue" : status;
    }

    /** A complaint as the app reads it (NewComplaintDto / ComplaintRecordDto.ComplaintDetail). */
    private synchronized JsonObject row(JsonObject c) {
        JsonObject row = c.deepCopy();
        row.addProperty("Status", status(c));
        row.addProperty("ComplaintDate1", format("dd/MM/yyyy", date(c.get("ComplaintDate").getAsString())));
        row.addProperty("ComplaintDurationDate1", format("dd/MM/yyyy", endDate(c)));
        int count = 0;
        String last = "";
        for (JsonObject comment : comments) {
            if (comment.get("ComplaintId").getAsString().equals(c.get("ComplaintId").getAsString())) {
                count++;
                last = comment.get("Comment").getAsString();
            }
        }
        row.addProperty("CommentCount", String.valueOf(count));
        row.addProperty("LastComment", last);
        return row;
    }

    /** GetComplaintDetailByJson: the first object of the search array holds the filters. */
    private synchronized String search(String json) {
        JsonArray filters = JsonParser.parseString(json.isEmpty() ? "[{}]" : json).getAsJsonArray();
        JsonObject f = filters.size() == 0 ? new JsonObject() : filters.get(0).getAsJsonObject();
        Date after = date(text(f, "LastUpdatedDate"));
        JsonArray rows = new JsonArray();
        for (JsonObject c : complaints) {
            JsonObject row = row(c);
            if (like(text(f, "complainant"), c.get("Complainant").getAsString())
                    && same(text(f, "PoliceStationId"), c.get("PoliceStationId").getAsString())
                    && same(text(f, "AssignToOfficerId"), c.get("AssignToOfficerId").getAsString())
                    && same(text(f, "ComplaintTypeId"), c.get("ComplaintTypeId").getAsString())
                    && like(text(f, "ComplaintNo"), c.get("ComplaintNo").getAsString())
                    && (text(f, "Status").isEmpty() || text(f, "Status").equalsIgnoreCase(row.get("Status").getAsString()))
                    && (after == null || !date(c.get("LastUpdatedDate").getAsString()).before(after))) {
                rows.add(row);
            }
        }
        return list("ComplaintDetail", rows);
    }

    /** GetMobileDynamicDashboard: counts in the order completed, action taken, due, overdue. */
    private synchronized String dashboard(String cityId, String officerId) {
        int[] counts = new int[STATUSES.size()];
        for (JsonObject c : complaints) {
            if (same(cityId, c.get("city_id").getAsString()) && same(officerId, c.get("AssignToOfficerId").getAsString())) {
                int i = STATUSES.indexOf(status(c));
                if (i >= 0) {
                    counts[i]++;
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("Status", STATUSES.get(i));
            row.addProperty("TotalComplaint", counts[i]);
            rows.add(row);
        }
        return list("ComplaintCount", rows);
    }

    private synchronized String byStatus(String cityId, String status, String officerId) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : complaints) {
            if (same(cityId, c.get("city_id").getAsString()) && same(officerId, c.get("AssignToOfficerId").getAsString())
                    && status(c).equalsIgnoreCase(status)) {
                rows.add(row(c));
            }
        }
        return list("ComplaintDetail", rows);
    }

    private synchronized String updateStatus(String id, String status) {
        JsonObject c = complaint(id);
        if (c == null || !STATUSES.contains(status)) {
            return result(false, "Status not updated");
        }
        c.addProperty("Status", status);
        c.addProperty("LastUpdatedDate", format("M/d/yyyy", new Date()));
        return result(true, "Status updated");
    }

    private synchronized String delete(String id) {
        JsonObject c = complaint(id);
        if (c == null) {
            return result(false, "Delete failed");
        }
        complaints.remove(c);
        comments.removeIf(comment -> comment.get("ComplaintId").getAsString().equals(id));
        return result(true, "Complaint deleted");
    }

    private synchronized String comments(String id) {
        JsonArray rows = new JsonArray();
        for (JsonObject comment : comments) {
            if (comment.get("ComplaintId").getAsString().equals(id)) {
                rows.add(comment);
            }
        }
        return list("ComplaintComment", rows);
    }

    /** AddComplaintComment(WithPhoto): ComplaintId, Comment, LoginId and, with a photo, CommentPhoto. */
    private synchronized String addComment(Map<String, String> v) {
        JsonObject c = complaint(value(v, "ComplaintId"));
        if (c == null || value(v, "Comment").isEmpty()) {
            return result(false, "Comment not saved");
        }
        JsonObject officer = find("common", "Officer", "LoginId", value(v, "LoginId"));
        JsonObject comment = new JsonObject();
        comment.addProperty("ComplaintId", c.get("ComplaintId").getAsInt());
        comment.addProperty("Comment", value(v, "Comment"));
        comment.addProperty("PostedBy", officer == null ? "" : officerName(officer));
        comment.addProperty("CommentDate", format("dd/MM/yyyy HH:mm", new Date()));
        comment.addProperty("CommentPhoto", value(v, "CommentPhoto"));
        comments.add(comment);
        c.addProperty("LastUpdatedDate", format("M/d/yyyy", new Date()));
        return result(true, "Comment saved");
    }

    private synchronized String officerCounts(String cityId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
            JsonObject officer = e.getAsJsonObject();
            if (!same(cityId, officer.get("CityId").getAsString())) {
                continue;
            }
            int count = 0;
            for (JsonObject c : complaints) {
                if (c.get("AssignToOfficerId").getAsString().equals(officer.get("OfficerId").getAsString())) {
                    count++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("OfficerId", officer.get("OfficerId").getAsInt());
            row.addProperty("OfficerName", officerName(officer));
            row.addProperty("Designation", officer.get("Role").getAsString());
            row.addProperty("NoOfComplaint", String.valueOf(count));
            rows.add(row);
        }
        return list("OfficerComplaintCount", rows);
    }
}
