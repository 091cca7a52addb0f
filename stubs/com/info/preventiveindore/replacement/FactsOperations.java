/*
 * Part of the services replacement (see ServicesReplacement): the operations for the Facts API (DSR reports, jail releases).
 * Every reply is {"error":false,"message":...,"user":[rows]}; no match gives "No Records Found" and an empty list.
 * thana: the police stations of "common" as {thana_id, thana_name}.
 * search_DSR (thana, sp, gambhirta, start_date, end_date, crime_number) and search_criminal (crime_number,
 * crime_year, thana): the "facts" DsrReport rows. The sp values are opaque tokens compared as they are;
 * the token facts.SpAll stands for every SP office. gambhirta "0" is all, "1" only the serious reports.
 * search_JailRihai (aaropi_name, band_thana, dhara, band_date, rehai_date, remark): the "facts" JailRehai rows.
 */
package com.info.preventiveindore.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FactsOperations {

    private FactsOperations() {
    }

    static void register(final ServicesReplacement s) {
        s.facts("thana", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("common", "PoliceStation").getAsJsonArray()) {
                JsonObject thana = new JsonObject();
                thana.add("thana_id", e.getAsJsonObject().get("policestationid"));
                thana.add("thana_name", e.getAsJsonObject().get("policestation"));
                list.add(thana);
            }
            return reply(list);
        });
        s.facts("search_DSR", values -> {
            String sp = ServicesReplacement.value(values, "sp");
            if (sp.equals(s.rows("facts", "SpAll").getAsString())) {
                sp = "";
            }
            String start = ServicesReplacement.value(values, "start_date");
            String end = ServicesReplacement.value(values, "end_date");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("facts", "DsrReport").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String date = text(row, "kaymi_date");
                if (ServicesReplacement.same(ServicesReplacement.value(values, "thana"), text(row, "thana"))
                        && ServicesReplacement.same(sp, text(row, "sp"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "gambhirta"), text(row, "gambhirta"))
                        && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0)
                        && ServicesReplacement.like(ServicesReplacement.value(values, "crime_number"), text(row, "crime_no"))) {
                    list.add(row);
                }
            }
            return reply(list);
        });
        s.facts("search_criminal", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("facts", "DsrReport").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (ServicesReplacement.same(ServicesReplacement.value(values, "crime_number"), text(row, "crime_no"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "crime_year"), text(row, "crime_year"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "thana"), text(row, "thana"))) {
                    list.add(row);
                }
            }
            return reply(list);
        });
        s.facts("search_JailRihai", values -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.rows("facts", "JailRehai").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (ServicesReplacement.like(ServicesReplacement.value(values, "aaropi_name"), text(row, "rehai_aaropi_name"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "band_thana"), text(row, "rehai_band_thana_id"))
                        && ServicesReplacement.like(ServicesReplacement.value(values, "dhara"), text(row, "rehai_dhara"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "band_date"), text(row, "rehai_band_date"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "rehai_date"), text(row, "rehai_rehai_date"))
                        && ServicesReplacement.like(ServicesReplacement.value(values, "remark"), text(row, "rehai_remark"))) {
                    list.add(row);
                }
            }
            return reply(list);
        });
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    private static String reply(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("message", list.size() == 0 ? "No Records Found" : "Records Found");
        reply.add("user", list);
        return reply.toString();
    }
}
