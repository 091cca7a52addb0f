/*
 * Part of the services replacement (see ServicesReplacement): the operations for the criminal search (register and DCM criminals).
 * GetPoliceStation (criminal service; CityId) answers the police stations of "common", each row with both key sets: policestationid /
 * policestation (dto.PoliceStationDto) and ps_id / ps_name (DCM.DCMPoliceStationDto). The DCM service has an operation of the same
 * name, and dispatch is by operation name only, so this one answers both.
 * GetAlphabeticCriminalPaging filters the register rows ("criminalSearch"."AlphabeticCriminal") and answers 20 rows from PageRowCount.
 * GetModusOperandi answers the modus operandi of the register rows, once each (MOId = its place, ModusOperandiCode, ModusOperandiName);
 * the alphabetic service (criminal search form) and the criminal service (preventive search) both call it by that name.
 * UpdateCheckedDate stores the checked date and location of a register criminal (CriminalId = alphabetId).
 */
package com.info.preventiveindore.replacement;

import static com.info.preventiveindore.replacement.ServicesReplacement.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CriminalSearchOperations {

    static final int PAGE = 20;

    /** The checked dates and locations sent by UpdateCheckedDate, by criminal id. */
    public static final Map<String, Map<String, String>> CHECKED = new ConcurrentHashMap<>();

    private CriminalSearchOperations() {
    }

    static void register(final ServicesReplacement s) {
        s.soap("GetPoliceStation", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("common", "PoliceStation").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (ServicesReplacement.same(ServicesReplacement.value(values, "CityId"), row.get("CityId").getAsString())) {
                    JsonObject ps = new JsonObject();
                    ps.add("policestationid", row.get("policestationid"));
                    ps.add("policestation", row.get("policestation"));
                    ps.add("ps_id", row.get("policestationid"));
                    ps.add("ps_name", row.get("policestation"));
                    list.add(ps);
                }
            }
            return reply("PoliceStation", list);
        });
        s.soap("GetAlphabeticCriminalPaging", values -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.rows("criminalSearch", "AlphabeticCriminal").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (like(values, "CriminalName", row, "CriminalName") && like(values, "CriminalFatherName", row, "CriminalFatherName")
                        && like(values, "CriminalAddress", row, "Address") && like(values, "Section", row, "Section")
                        && ServicesReplacement.same(ServicesReplacement.value(values, "ModusOperandiCode"), text(row, "ModusOperandiCode"))
                        && like(values, "AadharCardNo", row, "AadharCardNo") && like(values, "PoliceStation", row, "PoliceStation")
                        && like(values, "CrimeNo", row, "CrimeNo")) {
                    found.add(row);
                }
            }
            return reply("AlphabeticCriminal", page(found, ServicesReplacement.value(values, "PageRowCount")));
        });
        s.soap("GetModusOperandi", values -> {
            JsonArray list = new JsonArray();
            Set<String> codes = new HashSet<>();
            for (JsonElement e : s.rows("criminalSearch", "AlphabeticCriminal").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (codes.add(text(row, "ModusOperandiCode"))) {
                    JsonObject mo = new JsonObject();
                    mo.addProperty("MOId", codes.size());
                    mo.add("ModusOperandiCode", row.get("ModusOperandiCode"));
                    mo.add("ModusOperandiName", row.get("ModusOperandiName"));
                    list.add(mo);
                }
            }
            return reply("ModusOperandi", list);
        });
        s.soap("UpdateCheckedDate", values -> {
            String id = ServicesReplacement.value(values, "CriminalId");
            for (JsonElement e : s.rows("criminalSearch", "AlphabeticCriminal").getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "alphabetId").equals(id)) {
                    CHECKED.put(id, values);
                    return "{\"Result\":\"True\"}";
                }
            }
            return "{\"Result\":\"False\",\"Message\":\"No Record Found\"}";
        });
    }

    static boolean like(Map<String, String> values, String name, JsonObject row, String key) {
        return ServicesReplacement.like(ServicesReplacement.value(values, name), text(row, key));
    }

    /** The rows from the offset (empty = 0), at most one page. */
    static JsonArray page(JsonArray rows, String offset) {
        int from = offset.isEmpty() ? 0 : Integer.parseInt(offset);
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + PAGE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** {"Result":"True","<key>":[rows]}, or "False" with "No Record Found" when there are none. */
    static String reply(String key, JsonArray rows) {
        if (rows.size() == 0) {
            return "{\"Result\":\"False\",\"Message\":\"No Record Found\"}";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", "True");
        reply.add(key, rows);
        return reply.toString();
    }
}
