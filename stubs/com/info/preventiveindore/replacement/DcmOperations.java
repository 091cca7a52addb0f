/*
 * Part of the services replacement (see ServicesReplacement): the operations for DCM crime and criminal records, from the "dcm" rows
 * of services-data.json. GetDCMCrime and GetDCMCriminal filter the records and answer 20 rows from PageRowCount; dates in requests
 * are M/d/yyyy. The lists GetVidhan, GetCrimeType (of a Vidhan), GetVidhanVargikaran, GetAreaOfCrime and GetDropdownByType (Type)
 * answer the reference rows. The DCM service's GetPoliceStation is answered by CriminalSearchOperations (same operation name).
 */
package com.info.preventiveindore.replacement;

import static com.info.preventiveindore.replacement.CriminalSearchOperations.like;
import static com.info.preventiveindore.replacement.CriminalSearchOperations.page;
import static com.info.preventiveindore.replacement.CriminalSearchOperations.reply;
import static com.info.preventiveindore.replacement.ServicesReplacement.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class DcmOperations {

    private DcmOperations() {
    }

    static void register(final ServicesReplacement s) {
        s.soap("GetDCMCrime", values -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.rows("dcm", "DCMCrime").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (like(values, "CriminalName", row, "DSRCriminalName") && like(values, "ApplicantName", row, "DSRComplainantName")
                        && like(values, "ApplicantFatherName", row, "DSRComplainantFatherName")
                        && ServicesReplacement.same(ServicesReplacement.value(values, "PoliceStationId"), text(row, "DSRPS_Id"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "CrimeNo"), text(row, "DSRCrimeNo"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "CrimeYear"), text(row, "DSRCrimeYear"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "Vidhan"), text(row, "DSRVidhan"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "VidhanVargikaran"), text(row, "DSRVidhanClass"))
                        && like(values, "Section", row, "DSRMainSection")
                        && ServicesReplacement.same(ServicesReplacement.value(values, "CrimeType"), text(row, "DSRCrimeType"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "IsGiraftar"), text(row, "DSRIsGiraftar"))
                        && between(text(row, "DSRKayamiDate"), "M/d/yyyy", values, "KayamiDate", "KayamiDate")) {
                    found.add(row);
                }
            }
            return reply("DCMCrime", page(found, ServicesReplacement.value(values, "PageRowCount")));
        });
        s.soap("GetDCMCriminal", values -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.rows("dcm", "DCMCriminal").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (like(values, "AreaofCrime", row, "AreaOfCrime") && like(values, "CriminalName", row, "DSRCriminalName")
                        && like(values, "FatherName", row, "DSRCriminalFatherName") && like(values, "CrimeNo", row, "DSRCrimeNo")
                        && ServicesReplacement.same(ServicesReplacement.value(values, "ArrestPoliceStationId"), text(row, "ARRThanaId"))
                        && ServicesReplacement.same(ServicesReplacement.value(values, "ResidentPoliceStationId"), text(row, "RESThanaId"))
                        && between(text(row, "JailinDate"), "dd/MM/yyyy", values, "JailInFromDate", "JailInToDate")
                        && between(text(row, "JailoutDate"), "dd/MM/yyyy", values, "JailOutFromDate", "JailOutToDate")
                        && like(values, "Texture", row, "Texture") && like(values, "Hulia", row, "Hulia")
                        && like(values, "BodyIdentificationMark", row, "BodyIdentificationMark") && like(values, "Height", row, "Height")
                        && like(values, "Eye", row, "Eye") && like(values, "Complexion", row, "Complexion") && like(values, "Hair", row, "Hair")) {
                    found.add(row);
                }
            }
            return reply("DCMCriminal", page(found, ServicesReplacement.value(values, "PageRowCount")));
        });
        s.soap("GetVidhan", values -> reply("Vidhan", s.rows("dcm", "Vidhan").getAsJsonArray()));
        s.soap("GetVidhanVargikaran", values -> reply("VidhanVargikaran", s.rows("dcm", "VidhanVargikaran").getAsJsonArray()));
        s.soap("GetAreaOfCrime", values -> reply("AreaOfCrime", s.rows("dcm", "AreaOfCrime").getAsJsonArray()));
        s.soap("GetCrimeType", values -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.rows("dcm", "CrimeType").getAsJsonArray()) {
                if (ServicesReplacement.same(ServicesReplacement.value(values, "Vidhan"), text(e.getAsJsonObject(), "Vidhan"))) {
                    JsonObject type = new JsonObject();
                    type.add("CrimeType", e.getAsJsonObject().get("CrimeType"));
                    found.add(type);
                }
            }
            return reply("CrimeType", found);
        });
        s.soap("GetDropdownByType", values -> {
            JsonArray found = new JsonArray();
            JsonElement types = s.rows("dcm", "Dropdown").getAsJsonObject().get(ServicesReplacement.value(values, "Type"));
            if (types != null) {
                for (JsonElement e : types.getAsJsonArray()) {
                    JsonObject type = new JsonObject();
                    type.add("Type", e);
                    found.add(type);
                }
            }
            return reply("Type", found);
        });
    }

    /** Whether the row's date lies in the request's from..to range (M/d/yyyy; an empty end is open). */
    private static boolean between(String rowDate, String rowFormat, Map<String, String> values, String from, String to) throws ParseException {
        String f = ServicesReplacement.value(values, from), t = ServicesReplacement.value(values, to);
        if (f.isEmpty() && t.isEmpty()) {
            return true;
        }
        if (rowDate.isEmpty()) {
            return false;
        }
        SimpleDateFormat request = new SimpleDateFormat("M/d/yyyy");
        Date date = new SimpleDateFormat(rowFormat).parse(rowDate);
        return (f.isEmpty() || !date.before(request.parse(f))) && (t.isEmpty() || !date.after(request.parse(t)));
    }
}
