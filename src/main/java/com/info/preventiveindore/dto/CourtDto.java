/*
 * Wraps a Result string and a list of CourtData entries, each a court name with an int id; the
 * list is stored and returned by reference, not copied.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class CourtDto {

    private String Result;
    private List<CourtData> CourtData;

    public List<CourtData> getCourtData() {
        return CourtData;
    }

    public void setCourtData(List<CourtData> courtData) {
        CourtData = courtData;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public static class CourtData {

        private String CourtName;
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int CourtId;

        public String getCourtName() {
            return CourtName;
        }

        public void setCourtName(String courtName) {
            CourtName = courtName;
        }

        public int getCourtId() {
            return CourtId;
        }

        public void setCourtId(int courtId) {
            CourtId = courtId;
        }
    }
}
