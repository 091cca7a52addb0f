package com.info.preventiveindore.dto;

/**
 * Officer-wise counts (GetOfficerWiseCompCount's "OfficerComplaintCount" array, and the officer-wise task
 * counts): one row per officer. Field names match the response keys.
 */
public class OfficerWiseComplaintDto {

    /**
     * Only this nested type carries data; the outer class has none.
     */
    public static class ComplaintOfficer {

        private int OfficerId;
        private String OfficerName;
        private String Designation;
        /**
         * A count held as text, e.g. "3", shown as is.
         */
        private String NoOfComplaint;

        public int getOfficerId() {
            return OfficerId;
        }

        public String getOfficerName() {
            return OfficerName;
        }

        public String getDesignation() {
            return Designation;
        }

        public String getNoOfComplaint() {
            return NoOfComplaint;
        }
    }
}
