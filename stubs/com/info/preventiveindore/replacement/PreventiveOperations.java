/*
 * Part of the services replacement (see ServicesReplacement): the operations for preventive-action records.
 * Reference rows: police stations and courts from "common", the preventive actions and booths from
 * "preventive". The records the forms save (AddCriminal, AddCriminalWithAttachment) are kept here, in
 * the shape of CriminalDetailDto.CriminalDetail; a CriminalId that names a stored record updates the fields
 * the call carries.
 * GetCriminalDetailByJson searches them by station, court, action, name, numbers and date ranges, 20 a page.
 */
package com.info.preventiveindore.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PreventiveOperations {

    private static final String[] FIELDS = {"CityId", "PoliceStationId", "CriminalName", "CriminalFatherName", "AadharCardNo",
            "CriminalMobileNo", "CriminalImage", "Age", "Gender", "Address", "CrimeDate", "CrimeNo", "CriminalHistory",
            "PreventiveAction", "PreventiveActionDuration", "CrimeReason", "CriminalCaseNo", "FIRNo", "FileNo",
            "LastWarrantActionInShort", "CriminalHistoryAttachment"};

    private PreventiveOperations() {
    }

    static void register(final ServicesReplacement s) {
        final List<JsonObject> records = new ArrayList<>();

        s.soap("GetPoliceStationByPSId", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("common", "PoliceStation").getAsJsonArray()) {
                JsonObject station = e.getAsJsonObject();
                if (ServicesReplacement.same(ServicesReplacement.value(values, "CityId"), station.get("CityId").getAsString())
                        && ServicesReplacement.same(ServicesReplacement.value(values, "PoliceStationId"), station.get("policestationid").getAsString())) {
                    list.add(station);
                }
            }
            return result("PoliceStation", list);
        });
        s.soap("GetCourtDropdown", values -> result("CourtData", s.rows("common", "Court").getAsJsonArray()));
        s.soap("GetPreventiveAction", values -> result("PreventiveAction", s.rows("preventive", "PreventiveAction").getAsJsonArray()));
        s.soap("GetBooth", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("preventive", "Booth").getAsJsonArray()) {
                if (ServicesReplacement.same(ServicesReplacement.value(values, "PoliceStationId"), e.getAsJsonObject().get("PoliceStationId").getAsString())) {
                    list.add(e);
                }
            }
            return result("Booth", list);
        });

        ServicesReplacement.Operation save = values -> {
            synchronized (records) {
                JsonObject record = null;
                for (JsonObject r : records) {
                    if (r.get("CriminalId").getAsString().equals(ServicesReplacement.value(values, "CriminalId"))) {
                        record = r;
                    }
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("CriminalId", records.size() + 1);
                    records.add(record);
                }
                for (String field : FIELDS) {
                    // AddCriminal has no CriminalHistoryAttachment: a field the call does not carry keeps its stored value.
                    if (values.containsKey(field) || !record.has(field)) {
                        record.addProperty(field, ServicesReplacement.value(values, field));
                    }
                }
                record.addProperty("PoliceStation", name(s, "PoliceStation", "policestationid", "policestation", ServicesReplacement.value(values, "PoliceStationId")));
                record.addProperty("ResidencePS", name(s, "PoliceStation", "policestationid", "policestation", ServicesReplacement.value(values, "ResidencePS")));
                record.addProperty("CourtId", ServicesReplacement.value(values, "LoginCourtId"));
                record.addProperty("CourtName", name(s, "Court", "CourtId", "CourtName", ServicesReplacement.value(values, "LoginCourtId")));
                record.addProperty("CautionMoney", ServicesReplacement.value(values, "JamanatRashi"));
                record.addProperty("PreventiveActionStartDate1", ServicesReplacement.value(values, "PreventiveActionStartDate"));
                record.addProperty("PreventiveActionEndDate1", ServicesReplacement.value(values, "PreventiveActionEndDate"));
                record.addProperty("PrakaranPashDate1", ServicesReplacement.value(values, "PrakaranPashDate"));
                record.addProperty("WarrantJariDate1", ServicesReplacement.value(values, "WarrantJariDate"));
                return "{\"Result\":\"True\",\"CriminalId\":" + record.get("CriminalId") + "}";
            }
        };
        s.soap("AddCriminal", save);
        s.soap("AddCriminalWithAttachment", save);

        s.soap("GetCriminalDetailByJson", values -> {
            JsonObject q = JsonParser.parseString(ServicesReplacement.value(values, "SearchCriminalJson")).getAsJsonArray().get(0).getAsJsonObject();
            JsonArray found = new JsonArray();
            synchronized (records) {
                for (JsonObject r : records) {
                    if (ServicesReplacement.same(text(q, "PoliceStationId"), r.get("PoliceStationId").getAsString())
                            && ServicesReplacement.same(text(q, "CourtId"), r.get("CourtId").getAsString())
                            && ServicesReplacement.same(text(q, "PreventiveAction"), r.get("PreventiveAction").getAsString())
                            && ServicesReplacement.like(text(q, "CriminalName"), r.get("CriminalName").getAsString())
                            && ServicesReplacement.like(text(q, "CriminalFatherName"), r.get("CriminalFatherName").getAsString())
                            && ServicesReplacement.like(text(q, "AadharCardNo"), r.get("AadharCardNo").getAsString())
                            && ServicesReplacement.like(text(q, "CriminalMobileNo"), r.get("CriminalMobileNo").getAsString())
                            && within(r.get("PreventiveActionStartDate1").getAsString(), text(q, "PreventiveActionFromStartDate"), text(q, "PreventiveActionToStartDate"))
                            && within(r.get("PreventiveActionEndDate1").getAsString(), text(q, "PreventiveActionFromEndDate"), text(q, "PreventiveActionToEndDate"))) {
                        found.add(r.deepCopy());
                    }
                }
            }
            if (found.size() == 0) {
                return "{\"Result\":\"False\",\"Message\":\"No Record Found\"}";
            }
            JsonArray page = CriminalSearchOperations.page(found, text(q, "PageRowCount"));
            JsonObject reply = new JsonObject();
            reply.addProperty("Result", "True");
            reply.addProperty("CriminalCount", found.size());
            reply.add("CriminalDetail", page);
            return reply.toString();
        });
    }

    private static String result(String key, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", list.size() > 0 ? "True" : "False");
        reply.add(key, list);
        return reply.toString();
    }

    /** The display name of a "common" row (station, court) by its id; the value itself when no row has it. */
    private static String name(ServicesReplacement s, String rows, String idKey, String nameKey, String id) {
        for (JsonElement e : s.rows("common", rows).getAsJsonArray()) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject().get(nameKey).getAsString();
            }
        }
        return id;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** Dates as the app sends them (M/D/YYYY); an empty bound is open. */
    private static boolean within(String date, String from, String to) throws ParseException {
        if (from.isEmpty() && to.isEmpty()) {
            return true;
        }
        if (date.isEmpty()) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("M/d/yyyy", Locale.US);
        long d = f.parse(date).getTime();
        return (from.isEmpty() || d >= f.parse(from).getTime()) && (to.isEmpty() || d <= f.parse(to).getTime());
    }
}
