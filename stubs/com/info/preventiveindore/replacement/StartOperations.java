/*
 * Part of the services replacement (see ServicesReplacement): the login (GetLogin) against the
 * officers of services-data.json. Request: UserName, Password. Reply: {"Result":"True","Login":[row]}
 * with the officer's row less its password, or {"Result":"False","Message":...}.
 */
package com.info.preventiveindore.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartOperations {

    private StartOperations() {
    }

    static void register(final ServicesReplacement s) {
        s.soap("GetLogin", values -> {
            for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
                JsonObject officer = e.getAsJsonObject();
                if (officer.get("UserName").getAsString().equalsIgnoreCase(ServicesReplacement.value(values, "UserName"))
                        && officer.get("Password").getAsString().equals(values.get("Password"))) {
                    JsonObject login = officer.deepCopy();
                    login.remove("Password");
                    login.addProperty("PoliceStation", policeStationName(s, officer.get("PoliceStationId").getAsInt()));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("Result", "True");
                    reply.add("Login", new JsonArray());
                    reply.getAsJsonArray("Login").add(login);
                    return reply.toString();
                }
            }
            return "{\"Result\":\"False\",\"Message\":\"Please Check User Name And Password.\"}";
        });
    }

    static String policeStationName(ServicesReplacement s, int id) {
        for (JsonElement e : s.rows("common", "PoliceStation").getAsJsonArray()) {
            if (e.getAsJsonObject().get("policestationid").getAsInt() == id) {
                return e.getAsJsonObject().get("policestation").getAsString();
            }
        }
        return "";
    }
}
