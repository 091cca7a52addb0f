/*
 * Holds an officer list response with the same shape as AssignedOfficerDto: a Result status and a
 * list of name/id pairs. Its nested ComplaintOfficer is a separate class, so entries of the two
 * types cannot be assigned to each other.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class ComplaintOfficerDto {

    /**
     * Result : Success
     */

    private List<ComplaintOfficer> ComplaintOfficer;
    private String Result;

    public List<ComplaintOfficer> getComplaintOfficer() {
        return ComplaintOfficer;
    }

    public void setComplaintOfficer(List<ComplaintOfficer> ComplaintOfficer) {
        this.ComplaintOfficer = ComplaintOfficer;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public static class ComplaintOfficer {
        /**
         * OfficerName : Root
         * OfficerId : 1
         */

        private String OfficerName;
        /**
         * This is an int id, so it reads 0 when the key is absent.
         */
        private int OfficerId;

        public String getOfficerName() {
            return OfficerName;
        }

        public void setOfficerName(String OfficerName) {
            this.OfficerName = OfficerName;
        }

        public int getOfficerId() {
            return OfficerId;
        }

        public void setOfficerId(int OfficerId) {
            this.OfficerId = OfficerId;
        }
    }
}
